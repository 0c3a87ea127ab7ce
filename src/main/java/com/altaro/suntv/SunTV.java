/*
 * Plays a live RTSP stream full-screen in landscape through a VideoView. onCreate sets the stream
 * URI and registers three listeners kept in fields. When the stream is prepared, the placeholder
 * is hidden and playback starts. On an error, the placeholder is shown again along with a toast
 * carrying the error codes. On completion, only a toast appears. Any touch-down stops playback and
 * opens the home menu activity.
 */
package com.altaro.suntv;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;
import android.widget.VideoView;

public class SunTV extends Activity {
    VideoView videoView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.tv_player);

        videoView = (VideoView) findViewById(R.id.videoplayer);
        videoView.setVideoURI(Uri.parse("rtsp://stream.example:1935/live/bant1"));
        // The listener fields below are assigned by field initializers during construction, so
        // they are already non-null when registered here.
        videoView.setOnErrorListener(myVideoViewErrorListener);
        videoView.setOnPreparedListener(myVideoViewPreparedListener);
        videoView.setOnCompletionListener(myVideoViewCompletionListener);
        videoView.requestFocus();
    }

    OnCompletionListener myVideoViewCompletionListener =
            new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Toast.makeText(SunTV.this,
                            "Bitti",
                            Toast.LENGTH_LONG).show();
                }
            };

    OnErrorListener myVideoViewErrorListener =
            new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // The placeholder view covers the player again when the stream fails, undoing
                    // what the prepared listener hid.
                    findViewById(R.id.placeholder).setVisibility(VideoView.VISIBLE);
                    Toast.makeText(SunTV.this,
                            "Yayına bağlanılamadı. Lütfen daha sonra tekrar deneyin!!!"
                                    + what + ", a:" + extra,
                            Toast.LENGTH_LONG).show();
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own and the completion listener is not called.
                    return true;
                }
            };

    OnPreparedListener myVideoViewPreparedListener =
            new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    findViewById(R.id.placeholder).setVisibility(VideoView.GONE);
                    Toast.makeText(SunTV.this,
                            "Yayına bağlandı. Ekrana üzerine dokunarak durdurabilir ya da devam edebilirsiniz.",
                            Toast.LENGTH_LONG).show();
                    // Playback starts only after the player reports it is prepared, which is why
                    // onCreate never calls start itself.
                    videoView.start();
                }
            };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean eventConsumed = true;

        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops the stream and opens the menu activity. SunTV itself is not finished, so
                // it stays in the back stack.
                videoView.stopPlayback();
                Toast.makeText(SunTV.this,
                        "Ana Ekrana Dönülüyor. ",
                        Toast.LENGTH_LONG).show();
                Intent i_intent = new Intent(SunTV.this, anaEkran.class);
                startActivity(i_intent);
                break;
            // ACTION_UP falls through to default, so only ACTION_DOWN is reported as consumed.
            // Every other action returns false.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:
            default:
                eventConsumed = false;
                break;
        }

        return eventConsumed;
    }
}
