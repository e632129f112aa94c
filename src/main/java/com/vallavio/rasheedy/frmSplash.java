/*
 * Plays the splash video from a raw resource with its media controller hidden. When playback ends,
 * the video restarts while frmBookIndex.CheckExpired returns true, and otherwise the activity
 * finishes. The static Launched flag is set as soon as the activity is created, and the back
 * button is ignored.
 */
package com.vallavio.rasheedy;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.vallavio.rasheedy.system.ResHelper;

public class frmSplash extends AppCompatActivity {

	public static boolean Launched = false;

	public frmSplash() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		frmSplash.Launched = true;
		setContentView(R.layout.frm_splash);

		VideoView mVideoView = findViewById(R.id.vidSplash);

		Uri uri = Uri.parse(ResHelper.getResUrl(R.raw.splash));

		MediaController mc = new MediaController(this);

		mc.setVisibility(View.GONE);

		mVideoView.setMediaController(mc);


		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				// Restarting from the completion callback repeats the video until the check
				// returns false.
				if (frmBookIndex.CheckExpired())
					mediaPlayer.start();
				else
					frmSplash.this.finish();
			}
		});

		mVideoView.setVideoURI(uri);
		mVideoView.start();
	}

	@Override
	public void onBackPressed() {

	}
}
