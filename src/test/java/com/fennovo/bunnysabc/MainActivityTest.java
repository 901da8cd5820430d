/*
 * Drives MainActivity under Robolectric against the local API server. One test taps each of the
 * three tab bar children and checks which fragment fills fl_main_content. The other two check the
 * update dialog, whose appearance depends on how the installed versionCode compares with the
 * newest version /api/app/checkUpdate returns. Each test builds its own activity with setup().
 */
package com.fennovo.bunnysabc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.fennovo.bunnysabc.fragment.IndexFragment;
import com.fennovo.bunnysabc.fragment.MineInfoFragment;
import com.fennovo.bunnysabc.fragment.ShowCourseTypeFragment;
import com.jpeng.jptabbar.JPTabBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's tabs and update check. */
public class MainActivityTest extends AppHost {

    @Test
    public void tabsSwitchTheFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JPTabBar bar = main.getTabbar();
        assertSame(main.findViewById(R.id.tabbar), bar);
        // The tab labels are read in view order and joined with newlines, so this pins both the
        // three labels and their order; the home tab is selected right after setup.
        assertEquals("首页\n课程\n我的\n", texts(bar));
        assertTrue(shown(main) instanceof IndexFragment);
        // Each tap queues a fragment replacement; shown() idles before the lookup so that the
        // transaction has run.
        tap(bar.getChildAt(1));
        assertTrue(shown(main) instanceof ShowCourseTypeFragment);
        tap(bar.getChildAt(2));
        assertTrue(shown(main) instanceof MineInfoFragment);
        tap(bar.getChildAt(0));
        assertTrue(shown(main) instanceof IndexFragment);
    }

    @Test
    public void newerVersionOffersItsDownloadLink() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog appears only after the network answer of the update check arrives, so poll
        // until Robolectric has recorded an alert dialog.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The server answers with the seeded entry of the highest versionCode for the requested
        // type, and the dialog starts with that entry's version name and update notes.
        assertTrue(texts(dialog.getWindow().getDecorView()).startsWith("发现新版本 1.1.0\n新增绘本阅读课程"));
        // checkUpdate prefixes a download link that starts with "/" with the request's Host. That
        // is why the expected URL is built from server.baseUrl().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "/download/bunnysabc-1.1.0.apk", view.getDataString());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The package's versionCode is raised before the activity starts, so that the installed
        // version equals the newest one the server reports and no dialog is due.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update check is sent before the home tab's requests: its answer is in when theirs is.
        GridView cost = main.findViewById(R.id.gv_cost_index);
        // An absence cannot be awaited, so wait for a later answer (the cost grid filling), then
        // sleep and idle to give a late dialog a chance to show before asserting there is none.
        waitUntil(() -> cost.getCount() > 0);
        Thread.sleep(300);
        idle(10);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Idles 10 ms so that pending fragment transactions are committed, then returns the fragment
     * that currently occupies the main content container.
     */
    private static Fragment shown(MainActivity main) {
        idle(10);
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }
}
