/*
 * Opens the lesson-details screen straight from an intent carrying the vid and type extras, as the
 * lesson lists do, and checks both answers the server can give. A free lesson has its video URI
 * set and started, shows its title and description, and its back arrow finishes the screen. A paid
 * lesson the buyer has not bought shows the server's message as a toast and never gets a video.
 */
package com.fennovo.bunnysabc;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import com.fennovo.bunnysabc.activity.CourseDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Lesson details, as the lists open them (vid, type). */
public class CourseDetailsTest extends AppHost {

    @Test
    public void detailsShownAndVideoStarted() throws Exception {
        Activity details = open("3", "free");
        VideoView video = details.findViewById(R.id.vv_details);
        // The URI is set only once the server answers, so the check polls for it instead of
        // asserting right after setup.
        waitUntil(() -> shadowOf(video).getVideoURIString() != null);
        assertEquals(server.baseUrl() + "/video/3.mp4", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals("课程详情\n认识颜色\n红黄蓝绿，一起说颜色。\n", texts(details.getWindow().getDecorView()));
        tap(details.findViewById(R.id.iv_head_back));
        assertEquals(true, details.isFinishing());
    }

    @Test
    public void unboughtPaidLessonShowsTheServersMessage() throws Exception {
        buyer();
        Activity details = open("12", "cost");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该课程尚未购买，请先购买", latestToast());
        // A null URI shows that the refusal stopped the screen before any video was set.
        assertNull(shadowOf((VideoView) details.findViewById(R.id.vv_details)).getVideoURIString());
    }

    /**
     * Both extras go in as strings, so vid "3" with type "free" asks the server for free lesson 3.
     */
    private static Activity open(String vid, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("vid", vid).putExtra("type", type);
        return Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
    }
}
