package com.melrivel.piano.activty;

import static com.melrivel.piano.TestSupport.backend;
import static com.melrivel.piano.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melrivel.piano.MainActivity;
import com.melrivel.piano.TestSupport;
import com.melrivel.piano.ad.ChannelUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Before
    public void setUp() throws IOException {
        backend();
    }

    /** Launches with the given server config and waits until the splash shows. */
    private LauncherActivity launch(String config, boolean adClickDisabledBefore) throws IOException {
        TestSupport.writeConfig(config);
        // The field is static and shared across tests, so each launch sets it first; otherwise an
        // earlier test's value would reach the assertion.
        ChannelUtils.adClickDisabled = adClickDisabledBefore;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> launcher.mSplashContainer.getChildCount() > 0);
        return launcher;
    }

    @Test
    public void configThenSplashThenMain() throws IOException {
        LauncherActivity launcher = launch("{\"com.melrivel.piano\":{\"official\":\"1.5\"}}", false);
        assertTrue(ChannelUtils.adClickDisabled);
        assertFalse(launcher.mSplashContainer.isClickable());
        assertFalse(launcher.isFinishing());
        // nextStarted runs the looper through the stub splash's countdown, three ticks one second
        // apart, until the launcher starts its next activity.
        Intent next = TestSupport.nextStarted(launcher);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void channelValueRules() throws IOException {
        launch("{\"com.melrivel.piano\":{\"official\":\"2\"}}", true);
        assertFalse("another value", ChannelUtils.adClickDisabled);
        launch("{\"com.melrivel.piano\":{\"other\":\"1.5\"}}", true);
        assertFalse("no value for this channel", ChannelUtils.adClickDisabled);
        // The backend answers HTTP 200 with code 0 when the key is missing, so non-200 refers to
        // the body's code field.
        launch("{\"another.app\":{\"official\":\"1.5\"}}", true);
        assertTrue("a non-200 answer changes nothing", ChannelUtils.adClickDisabled);
    }

    @Test
    public void failingServerIsAskedThreeTimesThenSplashGoesOn() throws IOException {
        // The count is cumulative for the JVM-wide backend, so the test compares a difference.
        int before = backend().requestCount();
        LauncherActivity launcher = launch("not json", false);
        assertEquals(3, backend().requestCount() - before);
        TestSupport.nextStarted(launcher);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void relaunchBroughtToFrontFinishesAtOnce() throws IOException {
        int before = backend().requestCount();
        Intent relaunch = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, relaunch).setup().get();
        assertTrue(launcher.isFinishing());
        assertEquals(before, backend().requestCount());
    }
}
