/*
 * Covers the lesson-list screens that share the gv_cost_list grid and the swipe layout, mostly
 * through two helpers. pagesAndTaps pages through paid category 2 as the buyer of lesson 10, and
 * freeTap checks that a free lesson opens its details. A tap opens details for a free or bought
 * lesson and otherwise the buy dialog, which is found by the fragment tag NICE_DIALOG; buyDialog
 * follows that dialog to its cancel and to payment. Lists are compared as space-joined vid strings
 * built by vids and range. empty checks the text a screen shows when its category has no lessons.
 */
package com.fennovo.bunnysabc;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennovo.bunnysabc.activity.CourseDetailsActivity;
import com.fennovo.bunnysabc.activity.PayOrderInfoActivity;
import com.fennovo.bunnysabc.activity.ShowClassifyVideoListActivity;
import com.fennovo.bunnysabc.activity.ShowClassifyVideoListFromIndexActivity;
import com.fennovo.bunnysabc.activity.ShowClassifyVideoNewListActivity;
import com.fennovo.bunnysabc.activity.ShowCourseListActivity;
import com.fennovo.bunnysabc.activity.ShowFreeVideoListFromIndexActivity;
import com.fennovo.bunnysabc.activity.TestDemoActivity;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The lesson lists, and the buy dialog their taps open. */
public class LessonListTest extends AppHost {

    @Test
    public void lessonsOfACategory() throws Exception {
        // The title bar shows the videoTypeName extra, and with lessons present the no-course text
        // stays gone.
        FragmentActivity list = pagesAndTaps(ShowCourseListActivity.class, "cid", "2", "imgUrl", "x", "videoTypeName", "自然拼读 初级");
        assertEquals("自然拼读 初级", ((TextView) list.findViewById(R.id.tv_head_title)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_course).getVisibility());
        freeTap(ShowCourseListActivity.class, "cid", "1", "imgUrl", "x", "videoTypeName", "免费体验课");
    }

    @Test
    public void lessonsFromHome() throws Exception {
        pagesAndTaps(ShowClassifyVideoListFromIndexActivity.class, "type", "cost", "cid", "2", "imgUrl", "x", "videoTypeName", "自然拼读 初级");
        freeTap(ShowClassifyVideoListFromIndexActivity.class, "type", "free", "cid", "1", "imgUrl", "x", "videoTypeName", "免费体验课");
    }

    @Test
    public void freeLessons() throws Exception {
        // This screen is opened as cost with cid 2 for the paging run and as free with cid 1 for
        // the free tap.
        pagesAndTaps(ShowFreeVideoListFromIndexActivity.class, "type", "cost", "cid", "2");
        FragmentActivity list = freeTap(ShowFreeVideoListFromIndexActivity.class, "type", "free", "cid", "1");
        GridView grid = list.findViewById(R.id.gv_cost_list);
        // All 8 are on page 1: a pull-up adds no page 2, a pull-down gives the 8 again.
        for (boolean up : new boolean[] {true, false}) {
            pull(list, up);
            // The sleep gives the server request real time to answer, and the short idle then runs
            // on the main looper whatever that answer posted.
            Thread.sleep(300);
            idle(10);
            assertEquals(range(1, 8), vids(grid));
        }
    }

    @Test
    public void lessonsNewList() throws Exception {
        pagesAndTaps(ShowClassifyVideoNewListActivity.class, "cid", "2", "videoTypeName", "自然拼读 初级");
        freeTap(ShowClassifyVideoNewListActivity.class, "cid", "1", "videoTypeName", "免费体验课");
    }

    @Test
    public void lessonsWithHeader() throws Exception {
        FragmentActivity list = pagesAndTaps(TestDemoActivity.class, "type", "cost", "cid", "2", "imgUrl", server.baseUrl() + "/img/category-2.png", "videoTypeName", "自然拼读 初级");
        // Its buy dialog (open from the tap on lesson 9) names the lesson's type above the lesson.
        assertEquals("自然拼读 初级\n字母A的发音\n¥9.90元\n取消\n购买\n", texts(dialog(list).getWindow().getDecorView()));
        assertEquals("自然拼读 初级", ((TextView) list.findViewById(R.id.tv_type_title)).getText().toString());
        // The rating follows the category's level: category 2 gives 1, category 3 gives 3 and
        // category 4 gives 5.
        assertEquals(1f, ((RatingBar) list.findViewById(R.id.rb_view)).getRating(), 0);
        // The title bar fades in as the header image scrolls away.
        View bar = list.findViewById(R.id.nac_layout);
        list.findViewById(R.id.swipe_target).scrollTo(0, 0);
        assertEquals(0f, bar.getAlpha(), 0);
        list.findViewById(R.id.swipe_target).scrollTo(0, list.findViewById(R.id.nac_image).getHeight() / 2);
        // At the top the bar is fully transparent, and after scrolling by half the header image's
        // height its alpha is 0.5.
        assertEquals(0.5f, bar.getAlpha(), 0.01f);
        freeTap(TestDemoActivity.class, "type", "free", "cid", "1", "imgUrl", server.baseUrl() + "/img/category-1.png", "videoTypeName", "免费体验课");

        FragmentActivity classify = open(ShowClassifyVideoListActivity.class, "type", "cost", "cid", "3", "imgUrl", server.baseUrl() + "/img/category-3.png", "videoTypeName", "儿歌律动 中级");
        assertEquals(3f, ((RatingBar) classify.findViewById(R.id.rb_view)).getRating(), 0);
        GridView grid = classify.findViewById(R.id.gv_cost_list);
        // Category 3 holds five lessons, and the buyer set up by pagesAndTaps owns only lesson 10,
        // so position 0 opens the buy dialog even when no item view is passed to the click.
        waitUntil(() -> grid.getCount() == 5);
        grid.performItemClick(null, 0, 0);
        assertNotNull(dialog(classify));
        FragmentActivity advanced = open(ShowClassifyVideoListActivity.class, "type", "cost", "cid", "4", "imgUrl", server.baseUrl() + "/img/category-4.png", "videoTypeName", "绘本阅读 高级");
        assertEquals(5f, ((RatingBar) advanced.findViewById(R.id.rb_view)).getRating(), 0);
    }

    /** The header screens' base: its progress dialog shows, and a destroyed screen is no one's context. */
    @Test
    public void headerScreensBase() {
        // The progress dialog is shown from the first screen, and then a second header screen runs
        // through its whole lifecycle; afterwards getContext on the first screen must still return
        // that screen.
        ActivityController<TestDemoActivity> first = Robolectric.buildActivity(TestDemoActivity.class, intent(TestDemoActivity.class, "type", "free", "cid", "1")).setup();
        first.get().showProgress("加载中…");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Robolectric.buildActivity(ShowClassifyVideoNewListActivity.class, intent(ShowClassifyVideoNewListActivity.class, "cid", "1")).setup().pause().stop().destroy();
        assertSame(first.get(), first.get().getContext());
    }

    @Test
    public void buyDialog() throws Exception {
        String token = buyer();
        FragmentActivity list = open(ShowCourseListActivity.class, "cid", "3", "imgUrl", "x", "videoTypeName", "儿歌律动 中级");
        GridView grid = list.findViewById(R.id.gv_cost_list);
        waitUntil(() -> grid.getCount() == 5);
        grid.performItemClick(null, 2, 2);
        Dialog dialog = dialog(list);
        assertEquals("一闪一闪小星星\n经典儿歌学发音。\n¥12.90元\n取消\n购买\n", texts(dialog.getWindow().getDecorView()));
        // The cover goes to Glide, which keeps its request on the view.
        assertNotNull(dialog.findViewById(R.id.iv_dialog_course_bg).getTag());
        tap(dialog.findViewById(R.id.tv_dialog_cancle));
        // Cancel removes the dialog fragment, so a lookup by its tag finds nothing.
        assertNull(list.getSupportFragmentManager().findFragmentByTag(NICE_DIALOG));

        grid.performItemClick(null, 2, 2);
        // Confirm also removes the dialog, and it starts payment with the buyer's token and the
        // tapped lesson's vid, which is 36 for position 2 of category 3.
        tap(dialog(list).findViewById(R.id.tv_dialog_confirm));
        Intent pay = nextStarted(PayOrderInfoActivity.class);
        assertEquals(token, pay.getStringExtra("token"));
        assertEquals("36", pay.getStringExtra("vid"));
        assertNull(list.getSupportFragmentManager().findFragmentByTag(NICE_DIALOG));
    }

    @Test
    public void emptyTextWhenNoLessons() throws Exception {
        // Category 9 has no lessons at all, and category 2 has no free ones, so all three screens
        // land on their empty state.
        empty(open(ShowCourseListActivity.class, "cid", "9", "imgUrl", "x", "videoTypeName", "x"));
        empty(open(ShowClassifyVideoListFromIndexActivity.class, "type", "free", "cid", "2", "imgUrl", "x", "videoTypeName", "自然拼读 初级"));
        empty(open(ShowFreeVideoListFromIndexActivity.class, "type", "free", "cid", "2"));
    }

    /**
     * The fragment-manager tag under which the buy dialog is looked up.
     */
    private static final String NICE_DIALOG = "com.othershe.nicedialog.NiceDialog";

    /**
     * Category 2 (25 paid lessons, pages of 10, 10, 5) for a buyer of lesson 10: page after page is
     * appended, a return to the screen or a pull-down gives page 1 again; an unbought lesson opens
     * the buy dialog, the bought one its details.
     */
    private static FragmentActivity pagesAndTaps(Class<? extends FragmentActivity> screen, String... extras) throws Exception {
        buyer(10);
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen, intent(screen, extras)).setup();
        FragmentActivity list = controller.get();
        GridView grid = list.findViewById(R.id.gv_cost_list);
        // Page 1 of category 2 holds vids 9 to 18, and each pull-up appends the next page: 19 to
        // 28 first, then 29 to 33.
        waitUntil(() -> vids(grid).equals(range(9, 18)));
        pull(list, true);
        waitUntil(() -> vids(grid).equals(range(9, 28)));
        pull(list, true);
        waitUntil(() -> vids(grid).equals(range(9, 33)));
        // Back on the screen: page 1 again, and paging goes on from it.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> vids(grid).equals(range(9, 18)));
        pull(list, true);
        waitUntil(() -> vids(grid).equals(range(9, 28)));
        // A pull-down drops the appended pages and leaves page 1 alone.
        pull(list, false);
        waitUntil(() -> vids(grid).equals(range(9, 18)));

        // Position 1 is vid 10, which this buyer owns, so it opens details as cost, while position
        // 0 is vid 9, which is unbought, so it opens the dialog.
        grid.performItemClick(null, 1, 1);
        Intent details = nextStarted(CourseDetailsActivity.class);
        assertEquals("10", details.getStringExtra("vid"));
        assertEquals("cost", details.getStringExtra("type"));
        grid.performItemClick(null, 0, 0);
        assertNotNull(dialog(list));
        return list;
    }

    /** A free lesson opens its details as free. */
    private static FragmentActivity freeTap(Class<? extends FragmentActivity> screen, String... extras) throws Exception {
        FragmentActivity list = open(screen, extras);
        GridView grid = list.findViewById(R.id.gv_cost_list);
        // Category 1 holds free vids 1 to 8 on a single page, and position 2 is vid 3.
        waitUntil(() -> vids(grid).equals(range(1, 8)));
        grid.performItemClick(null, 2, 2);
        Intent details = nextStarted(CourseDetailsActivity.class);
        assertEquals("3", details.getStringExtra("vid"));
        assertEquals("free", details.getStringExtra("type"));
        return list;
    }

    /**
     * Waits until the no-course text becomes visible, because it appears only after the server's
     * empty answer.
     */
    private static void empty(FragmentActivity list) throws Exception {
        waitUntil(() -> list.findViewById(R.id.tv_no_course).getVisibility() == View.VISIBLE);
        assertEquals("暂无课程", ((TextView) list.findViewById(R.id.tv_no_course)).getText().toString());
        assertEquals(0, ((GridView) list.findViewById(R.id.gv_cost_list)).getCount());
    }

    private static FragmentActivity open(Class<? extends FragmentActivity> screen, String... extras) {
        return Robolectric.buildActivity(screen, intent(screen, extras)).setup().get();
    }

    private static Intent intent(Class<? extends FragmentActivity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras alternate name and value, so index i is a name and i + 1 its value, and callers
        // must pass an even count.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** A pull-up from the bottom of the list, or a pull-down from its top; the reload runs 1 s later. */
    private static void pull(FragmentActivity list, boolean up) {
        ScrollView scroll = list.findViewById(R.id.swipe_target);
        // A pull-up first scrolls to the content's height so the drag starts from the bottom,
        // while a pull-down scrolls to the top; each drag then runs over y values between 100 and
        // 400 in the pull's direction.
        scroll.scrollTo(0, up ? scroll.getChildAt(0).getHeight() : 0);
        drag(list.findViewById(R.id.swipeToLoadLayout), up ? 400 : 100, up ? 100 : 400);
        idle(1000);
    }

    private static Dialog dialog(FragmentActivity list) {
        // The short idle lets the dialog fragment's pending transaction commit, so that the lookup
        // by tag can find it.
        idle(10);
        return ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag(NICE_DIALOG)).getDialog();
    }

    /**
     * Writes each item's vid followed by a space, the same format range builds, so a whole list
     * can be compared as one string.
     */
    private static String vids(GridView grid) {
        StringBuilder vids = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            vids.append(((LessonBean) grid.getItemAtPosition(i)).getVid()).append(' ');
        }
        return vids.toString();
    }

    /**
     * Includes both ends: range(9, 11) gives "9 10 11 " with a trailing space.
     */
    private static String range(int from, int to) {
        StringBuilder vids = new StringBuilder();
        for (int vid = from; vid <= to; vid++) {
            vids.append(vid).append(' ');
        }
        return vids.toString();
    }
}
