/*
 * Prepares the shake screen's sound. The shake clip is loaded into a SoundPool and its pool id is
 * kept under key 1.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import cn.zhui.client2715364.R;

/**
 * The sounds of the shake screen: sound 1 is the shake.
 */
public final class SoundPlayer {
	AudioManager audioManager;
	SoundPool soundPool;
	Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// With at most one stream, only one sound plays at a time.
		soundPool = new SoundPool.Builder().setMaxStreams(1).build();
		// SoundPool.load works asynchronously, so the clip may not be ready to play right after
		// construction.
		soundIds.put(1, soundPool.load(context, R.raw.shake, 1));
	}
}
