/*
 * Plays a media URL. onCreate wires the layout's views to listener classes, creates a MediaPlayer
 * and prepares it asynchronously, so playback starts only when MediaPreparedListener is called.
 * The static getters let those listeners reach the player, the views, a main-thread handler and a
 * single-thread scheduler. onDestroy shuts the scheduler down with shutdownNow before releasing
 * the player: queued tasks are dropped and a running one is interrupted ahead of the release.
 */
package cn.zhui.client2715364;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AppConfig;
import unnamed.MediaCloseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseListener;

/**
 * Plays the clip of the Intent's "url": a loading view until it is ready, then its time, a seek
 * bar and a play/pause button.
 */
public class MediaPlayerActivity extends Activity {
	/**
	 * Tied to the main looper, so anything posted to it runs on the UI thread, whichever thread
	 * posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A single background thread, so the tasks scheduled on it never overlap.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private MediaPlayer player;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private SeekBar seekBar;
	private ImageView playButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.media_loading);
		timeText = (TextView) findViewById(R.id.media_time);
		titleText = (TextView) findViewById(R.id.media_title);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		playButton = (ImageView) findViewById(R.id.media_play);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playButton.setOnClickListener(new PlayPauseListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		// If building the URL or setDataSource throws, the exception is only printed and
		// prepareAsync is skipped, so the prepared listener is never called.
		try {
			player.setDataSource(AppConfig.getAbsoluteUrl(this, getIntent().getStringExtra("url")));
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Stopped first, so no queued task starts after the player is released. A released player
		// must not be used again.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** ms as minutes and seconds, "m:ss". */
	public static String formatTime(int ms) {
		// Integer division truncates: 125999 ms gives 125 s, shown as "2:05". Minutes are not
		// capped at 59, so 3725000 ms gives "62:05".
		int seconds = ms / 1000;
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity a) {
		return a.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity a) {
		return a.titleText;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return a.seekBar;
	}
}
