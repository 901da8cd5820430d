/*
 * Drives the category list in its two hosts, the second tab of MainActivity and the standalone
 * ShowCourseTypeActivity, and checks where a row tap leads. Logged out, a tap on a paid row opens
 * login. After logIn the same kind of tap opens a lesson list whose extras carry the row's cid,
 * name and image URL. Every step first waits for the list's text to equal CATEGORIES, because the
 * rows arrive from the server asynchronously.
 */
package com.fennovo.bunnysabc;

import android.content.Intent;
import android.widget.ListView;

import com.fennovo.bunnysabc.activity.ShowClassifyVideoListFromIndexActivity;
import com.fennovo.bunnysabc.activity.ShowCourseListActivity;
import com.fennovo.bunnysabc.activity.ShowCourseTypeActivity;
import com.fennovo.bunnysabc.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The category tab (ShowCourseTypeFragment) and the category screen (ShowCourseTypeActivity). */
public class CourseTypeTest extends AppHost {

    /**
     * The first line is the list's pull-to-refresh header, so the data rows sit at child positions
     * 1 to 4, and the tap checks show that position n carries cid n.
     */
    private static final String CATEGORIES = "下拉刷新\n免费体验课\n自然拼读 初级\n儿歌律动 中级\n绘本阅读 高级\n";

    @Test
    public void categoryTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getTabbar().getChildAt(1));
        ListView list = main.findViewById(R.id.lv_course_type);
        waitUntil(() -> CATEGORIES.equals(texts(list)));
        list.performItemClick(list.getChildAt(2), 2, 2);
        nextStarted(UserLoginActivity.class);

        logIn("13812345678");
        // The tab is left and entered again after login before the next tap, and the list view is
        // then looked up afresh instead of reusing the earlier reference.
        tap(main.getTabbar().getChildAt(0));
        tap(main.getTabbar().getChildAt(1));
        ListView again = main.findViewById(R.id.lv_course_type);
        waitUntil(() -> CATEGORIES.equals(texts(again)));
        again.performItemClick(again.getChildAt(3), 3, 3);
        Intent lessons = nextStarted(ShowCourseListActivity.class);
        assertEquals("3", lessons.getStringExtra("cid"));
        assertEquals("儿歌律动 中级", lessons.getStringExtra("videoTypeName"));
        assertEquals(server.baseUrl() + "/img/category-3.png", lessons.getStringExtra("imgUrl"));
        // A pull reloads the categories in place of the old ones (the server answers once unlocked).
        synchronized (server) {
            drag(again, 100, 400);
            // Row 0 is the header: while the server is held, its text has switched to the
            // refreshing state and the old rows are still listed below it.
            assertEquals("正在刷新…", texts(again).split("\n")[0]);
        }
        waitUntil(() -> CATEGORIES.equals(texts(again)));
    }

    @Test
    public void categoryScreen() throws Exception {
        ListView cost = open("cost");
        cost.performItemClick(cost.getChildAt(2), 2, 2);
        nextStarted(UserLoginActivity.class);

        // The free screen opens the lesson list even when logged out, and it passes its type along
        // with the row's cid, name and image.
        ListView free = open("free");
        free.performItemClick(free.getChildAt(1), 1, 1);
        Intent lessons = nextStarted(ShowClassifyVideoListFromIndexActivity.class);
        assertEquals("free", lessons.getStringExtra("type"));
        assertEquals("1", lessons.getStringExtra("cid"));
        assertEquals("免费体验课", lessons.getStringExtra("videoTypeName"));
        assertEquals(server.baseUrl() + "/img/category-1.png", lessons.getStringExtra("imgUrl"));

        logIn("13812345678");
        ListView loggedIn = open("cost");
        // Once logged in, the cost screen's position 4 opens the list with cid "4" instead of
        // sending the user to login.
        loggedIn.performItemClick(loggedIn.getChildAt(4), 4, 4);
        lessons = nextStarted(ShowClassifyVideoListFromIndexActivity.class);
        assertEquals("cost", lessons.getStringExtra("type"));
        assertEquals("4", lessons.getStringExtra("cid"));
    }

    /**
     * Builds the category screen for the given type and returns its list only after the header and
     * all four rows are shown, so callers can tap by position at once.
     */
    private static ListView open(String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowCourseTypeActivity.class).putExtra("type", type);
        ListView list = Robolectric.buildActivity(ShowCourseTypeActivity.class, intent).setup().get().findViewById(R.id.lv_course_type);
        waitUntil(() -> CATEGORIES.equals(texts(list)));
        return list;
    }
}
