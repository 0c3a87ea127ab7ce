/*
 * Robolectric tests for the SunTV video screen, reading its videoView field through
 * ShadowVideoView. Because the shadow never prepares media, each test calls the prepared,
 * completion or error listener that SunTV registered. It then checks the placeholder view, the
 * toasts and the shadow's recorded video state. Touch handling is tested separately: only a down
 * event stops the video and opens the menu.
 */
package com.altaro.suntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** ShadowVideoView never prepares media, so the tests call the listeners that SunTV set. */
@RunWith(RobolectricTestRunner.class)
public class SunTVTest {
    private SunTV tv;
    private ShadowVideoView video;

    @Before
    public void start() {
        tv = Robolectric.setupActivity(SunTV.class);
        // Taken after setup so that the URI and listeners set during creation are visible.
        video = shadowOf(tv.videoView);
    }

    @Test
    public void playsTheStreamInLandscapeOncePrepared() {
        assertEquals("rtsp://stream.example:1935/live/bant1", video.getVideoURIString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, tv.getRequestedOrientation());
        assertEquals(View.VISIBLE, tv.findViewById(R.id.placeholder).getVisibility());

        // The listeners receive null as the MediaPlayer; the assertions below show they work
        // without one.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, tv.findViewById(R.id.placeholder).getVisibility());
        // START is the shadow's record that start() was called, not real playback.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        video.getOnCompletionListener().onCompletion(null);
        assertEquals("Bitti", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorShowsThePlaceholderAndTheCodes() {
        // Hidden first so the assertion below proves that the error listener made it visible
        // again.
        tv.findViewById(R.id.placeholder).setVisibility(View.GONE);
        // true means SunTV reports the error as handled itself.
        assertTrue(video.getOnErrorListener().onError(null, 1, -1004));
        assertEquals(View.VISIBLE, tv.findViewById(R.id.placeholder).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("1, a:-1004"));
    }

    @Test
    public void touchDownStopsAndOpensTheMenu() {
        // An up event returns false and starts nothing, so only a touch that begins with a down
        // opens the menu.
        assertFalse(tv.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        assertNull(shadowOf(tv).getNextStartedActivity());

        assertTrue(tv.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // STOP is the shadow's record that stopPlayback() was called.
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertEquals(anaEkran.class.getName(),
                shadowOf(tv).getNextStartedActivity().getComponent().getClassName());
    }
}
