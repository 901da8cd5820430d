/*
 * Exercises MainActivity's home tab, with its free and paid grids of six lessons each and its
 * three-slide banner, once logged out and once as a buyer. Logged out, the free links open their
 * screens directly, while the paid "more" link, a paid lesson and the head's right icon all lead
 * to login. With a token, a pull-to-refresh after a purchase shows the bought lesson as bought.
 * That lesson then opens its details, while an unbought one opens payment with the token.
 */
package com.fennovo.bunnysabc;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.fennovo.bunnysabc.activity.CourseDetailsActivity;
import com.fennovo.bunnysabc.activity.MineCourseActivity;
import com.fennovo.bunnysabc.activity.PayOrderInfoActivity;
import com.fennovo.bunnysabc.activity.ReportActivity;
import com.fennovo.bunnysabc.activity.ShowCourseTypeActivity;
import com.fennovo.bunnysabc.activity.ShowFreeVideoListFromIndexActivity;
import com.fennovo.bunnysabc.activity.UserLoginActivity;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab of MainActivity. */
public class IndexFragmentTest extends AppHost {

    @Test
    public void homeWithoutTokenLoadsAndLinks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView free = main.findViewById(R.id.gv_free_index);
        GridView cost = main.findViewById(R.id.gv_cost_index);
        // The grids and the banner fill from separate requests, so all three counts are awaited
        // together before any text is read.
        waitUntil(() -> free.getCount() == 6 && cost.getCount() == 6
                && ((ViewGroup) main.findViewById(R.id.banner)).getChildCount() == 3);
        String shown = texts(main.findViewById(R.id.fl_main_content));
        // A free lesson and a paid lesson each show their price under the title with two decimals,
        // ¥0.00 for the free one and ¥9.90 for the paid one.
        assertTrue(shown, shown.contains("字母歌\n¥0.00\n") && shown.contains("字母A的发音\n¥9.90\n"));

        tap(main.findViewById(R.id.tv_free_more));
        Intent more = nextStarted(ShowFreeVideoListFromIndexActivity.class);
        assertEquals("free", more.getStringExtra("type"));
        assertEquals("1", more.getStringExtra("cid"));
        // Position 1 of the free grid opens vid 2 as a free lesson.
        free.performItemClick(free.getChildAt(1), 1, 1);
        Intent details = nextStarted(CourseDetailsActivity.class);
        assertEquals("2", details.getStringExtra("vid"));
        assertEquals("free", details.getStringExtra("type"));
        idle(500);
        tap(main.findViewById(R.id.tv_index_into_comment));
        nextStarted(ReportActivity.class);
        // The login-gated links.
        idle(500);
        tap(main.findViewById(R.id.tv_cost_more));
        nextStarted(UserLoginActivity.class);
        // Logged out, a paid lesson goes to login rather than to payment, just like the paid
        // "more" link before it.
        cost.performItemClick(cost.getChildAt(0), 0, 0);
        nextStarted(UserLoginActivity.class);
        idle(500);
        tap(main.findViewById(R.id.iv_head_right_view));
        nextStarted(UserLoginActivity.class);
        // The update dialog first, so the share sheet is the latest dialog.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        idle(500);
        tap(main.findViewById(R.id.tv_index_share));
        // The share sheet is read from the latest alert dialog's window, and it must open with its
        // title followed by its first target.
        String sheet = texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.startsWith("分享到\n微信\n"));
    }

    @Test
    public void refreshShowsWhatWasBoughtAndLinksWithToken() throws Exception {
        // The token returned here is the one the payment intent must carry later on.
        String token = buyer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView cost = main.findViewById(R.id.gv_cost_index);
        waitUntil(() -> cost.getCount() == 6);
        // Lesson 10 is bought after the first load: a pull reloads the grid with it.
        post("/api/wxpay/sign", "token=" + token + "&type=1&vid=10");
        synchronized (server) {
            // The sign request creates the newest order, and marking it paid by hand under the
            // server's lock makes lesson 10 count as bought without a payment step.
            server.orders.get(server.orders.size() - 1).paid = true;
        }
        drag(main.findViewById(R.id.swipeToLoadLayout), 100, 400);
        idle(1000);
        // Status 1 at position 1 marks lesson 10 as bought, so this wait ends only once the pull's
        // reload has replaced the first load.
        waitUntil(() -> ((LessonBean) cost.getAdapter().getItem(1)).getStatus() == 1);
        cost.performItemClick(cost.getChildAt(1), 1, 1);
        Intent details = nextStarted(CourseDetailsActivity.class);
        assertEquals("10", details.getStringExtra("vid"));
        assertEquals("cost", details.getStringExtra("type"));
        idle(500);
        // Position 0 is lesson 9, which is still unbought, so the tap opens payment with vid 9 and
        // the buyer's token.
        cost.performItemClick(cost.getChildAt(0), 0, 0);
        Intent pay = nextStarted(PayOrderInfoActivity.class);
        assertEquals(token, pay.getStringExtra("token"));
        assertEquals("9", pay.getStringExtra("vid"));
        idle(500);
        // With a token, the paid "more" link opens the category screen as cost, and the head's
        // right icon opens the learner's courses instead of login.
        tap(main.findViewById(R.id.tv_cost_more));
        assertEquals("cost", nextStarted(ShowCourseTypeActivity.class).getStringExtra("type"));
        idle(500);
        tap(main.findViewById(R.id.iv_head_right_view));
        nextStarted(MineCourseActivity.class);
    }
}
