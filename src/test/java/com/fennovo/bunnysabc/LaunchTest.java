/*
 * Checks the splash delay: after 1.9 s of idling no activity has started and the splash is still
 * open, and 0.1 s later MainActivity has started and the splash is finishing.
 */
package com.fennovo.bunnysabc;

import com.fennovo.bunnysabc.activity.LaunchViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppHost {

    @Test
    public void splashOpensMainAfterTwoSeconds() {
        LaunchViewActivity splash = Robolectric.buildActivity(LaunchViewActivity.class).setup().get();
        idle(1900);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        idle(100);
        nextStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
