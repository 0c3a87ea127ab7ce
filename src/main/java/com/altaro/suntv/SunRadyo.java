/*
 * Plays one hard-coded RTSP radio stream through a single MediaPlayer field that the play, stop
 * and back listeners share. Play first releases any earlier player, then creates a new one and
 * wires the prepared and error listeners. It then prepares the stream asynchronously, and playback
 * begins only in the prepared callback. Stop and back both release the player and null the field;
 * back then also finishes the activity. A setDataSource failure and a later error reported by the
 * player both go to the same error listener, which toasts the codes.
 */
package com.altaro.suntv;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.IOException;

/**
 * Plays one fixed live radio stream from the same stream server as SunTV; geri goes back to the
 * menu.
 */
public class SunRadyo extends Activity {
    /**
     * Null before the first play and after every stop. At most one player exists, because play
     * releases the previous one before assigning a new one. SunRadyoTest reads this field
     * directly, so making it private would break that test.
     */
    MediaPlayer mediaPlayer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sun_radyo);

        findViewById(R.id.buttonPlay).setOnClickListener(myPlayListener);
        findViewById(R.id.buttonStopPlay).setOnClickListener(myStopListener);
        findViewById(R.id.geri).setOnClickListener(myGeriListener);
    }

    // The stream is prepared asynchronously; playback starts from the prepared callback.
    View.OnClickListener myPlayListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Releasing first means a second press restarts the stream instead of leaving
                    // the old player alive alongside the new one.
                    myStopListener.onClick(v);
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnPreparedListener(myPreparedListener);
                    mediaPlayer.setOnErrorListener(myErrorListener);
                    try {
                        mediaPlayer.setDataSource("rtsp://stream.example:1935/live/radyo");
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        // A data-source failure is reported as what=0 and extra=0 through the same
                        // listener the player uses, so the user sees one message for both kinds of
                        // failure.
                        myErrorListener.onError(mediaPlayer, 0, 0);
                    }
                }
            };

    // release() also stops playback, and is allowed in every state, preparing included.
    View.OnClickListener myStopListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With this check, stop does nothing when pressed before play or pressed twice
                    // in a row.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        // Clearing the field keeps a later stop, play or geri from releasing the
                        // same player again.
                        mediaPlayer = null;
                    }
                }
            };

    View.OnClickListener myGeriListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myStopListener.onClick(v);
                    finish();
                }
            };

    OnErrorListener myErrorListener =
            new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Toast.makeText(SunRadyo.this,
                            "Yayına bağlanılamadı. Lütfen daha sonra tekrar deneyin!!!"
                                    + what + ", a:" + extra,
                            Toast.LENGTH_LONG).show();
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call an OnCompletionListener. For example, what=1 and extra=-1004 give a
                    // toast ending in "1, a:-1004".
                    return true;
                }
            };

    OnPreparedListener myPreparedListener =
            new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Toast.makeText(SunRadyo.this,
                            "Yayına bağlandı.",
                            Toast.LENGTH_LONG).show();
                    mp.start();
                }
            };
}
