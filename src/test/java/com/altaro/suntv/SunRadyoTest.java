/*
 * Robolectric tests for the radio screen, with ShadowMediaPlayer serving the stream's URL. play()
 * clicks the play button and idles the main looper, which lets the shadow finish the asynchronous
 * prepare and call back, then returns the activity's current player. Each test registers either
 * MediaInfo or an exception for STREAM before playing, because the shadow rejects a data source
 * with nothing registered.
 */
package com.altaro.suntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

/** ShadowMediaPlayer stands in for the radio stream. */
@RunWith(RobolectricTestRunner.class)
public class SunRadyoTest {
    /**
     * Must match the URL that SunRadyo passes to setDataSource, or the registrations below would
     * not apply.
     */
    private static final DataSource STREAM = DataSource.toDataSource("rtsp://stream.example:1935/live/radyo");
    private SunRadyo radio;

    @Before
    public void start() {
        radio = Robolectric.setupActivity(SunRadyo.class);
    }

    private MediaPlayer play() {
        radio.findViewById(R.id.buttonPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return radio.mediaPlayer;
    }

    @Test
    public void playStartsTheStreamAndStopReleasesIt() {
        // MediaInfo(60000, 0) means a 60-second duration and no preparation delay, so a single
        // idle completes the prepare.
        ShadowMediaPlayer.addMediaInfo(STREAM, new MediaInfo(60000, 0));
        MediaPlayer player = play();
        assertTrue(player.isPlaying());

        radio.findViewById(R.id.buttonStopPlay).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // The END state together with a null field shows that stop released the player and cleared
        // the reference.
        assertNull(radio.mediaPlayer);
    }

    @Test
    public void failingStreamToasts() {
        // setDataSource throws this IOException, which takes the catch path that toasts what=0 and
        // extra=0.
        ShadowMediaPlayer.addException(STREAM, new IOException("unreachable"));
        play();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Yayına bağlanılamadı"));

        ShadowMediaPlayer.addMediaInfo(STREAM, new MediaInfo(60000, 0));
        // Reset so the assertion below sees only the toast caused by the injected error.
        ShadowToast.reset();
        // This second play first releases the failed player. The injected codes 1 and -1004 then
        // reach the toast as "1, a:-1004".
        shadowOf(play()).invokeErrorListener(1, -1004);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("1, a:-1004"));
    }

    @Test
    public void geriStopsAndFinishes() {
        ShadowMediaPlayer.addMediaInfo(STREAM, new MediaInfo(60000, 0));
        MediaPlayer player = play();
        radio.findViewById(R.id.geri).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(radio.isFinishing());
    }
}
