/*
 * Checks MineCourseActivity, reached the way a user reaches it from the Mine tab, against the
 * orders the local server keeps. With no orders, the grid is empty and the no-data page shows.
 * With twelve ordered lessons, the grid loads ten, grows to twelve on a pull-up and falls back to
 * ten on a pull-down refresh. Tapping a row may open CourseDetailsActivity.
 */
package com.fennovo.bunnysabc;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.fennovo.bunnysabc.activity.CourseDetailsActivity;
import com.fennovo.bunnysabc.activity.MineCourseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My courses, from the Mine tab's row. */
public class MineCourseTest extends AppHost {

    /**
     * Builds MainActivity, switches to the third (Mine) tab and taps the my-courses row. It then
     * starts MineCourseActivity from the intent that tap produced, so that whatever extras the row
     * sets reach the activity.
     */
    private static MineCourseActivity fromMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) main.getTabbar()).getChildAt(2));
        tap(main.findViewById(R.id.ll_mine_course));
        return Robolectric.buildActivity(MineCourseActivity.class, nextStarted(MineCourseActivity.class)).setup().get();
    }

    @Test
    public void ordersArePagedRefreshedAndTapped() throws Exception {
        // A user with no orders gets an empty list, and the no-data page must be visible.
        buyer();
        MineCourseActivity none = fromMine();
        waitUntil(() -> none.findViewById(R.id.nodata_page).isShown());
        assertEquals(0, ((GridView) none.findViewById(R.id.gv_cost_list)).getCount());

        // Each /api/wxpay/sign call creates an unpaid order for vids 10 to 20. The server lists
        // each ordered lesson once, in order of creation, paid or not. Together with the earlier
        // vid 9 order that comes first in the list, there are 12 rows.
        String token = buyer(9);
        for (int vid = 10; vid <= 20; vid++) {
            post("/api/wxpay/sign", "token=" + token + "&type=1&vid=" + vid);
        }
        MineCourseActivity courses = fromMine();
        assertEquals("我的课程", ((TextView) courses.findViewById(R.id.tv_head_title)).getText().toString());
        GridView grid = courses.findViewById(R.id.gv_cost_list);
        // myOrderList uses a limit of 10 when none is given, so the first load shows 10 of the 12
        // rows.
        waitUntil(() -> grid.getCount() == 10);
        assertFalse(courses.findViewById(R.id.nodata_page).isShown());

        // Scrolling to the end and dragging upward triggers load-more, which fetches page 2 with
        // the remaining 2 rows.
        courses.findViewById(R.id.swipe_target).scrollTo(0, 100000);
        drag(courses.findViewById(R.id.swipeToLoadLayout), 400, 100);
        idle(1000);
        waitUntil(() -> grid.getCount() == 12);
        // Back at the top, a downward drag refreshes: page 1 is reloaded and replaces the list, so
        // the count drops to 10.
        courses.findViewById(R.id.swipe_target).scrollTo(0, 0);
        drag(courses.findViewById(R.id.swipeToLoadLayout), 100, 400);
        idle(1000);
        waitUntil(() -> grid.getCount() == 10);

        // Earlier intents are cleared so that the null check below sees only what the second row's
        // tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent details = nextStarted(CourseDetailsActivity.class);
        // The details intent carries the vid as a string and "cost" as the type.
        assertEquals("9", details.getStringExtra("vid"));
        assertEquals("cost", details.getStringExtra("type"));
    }
}
