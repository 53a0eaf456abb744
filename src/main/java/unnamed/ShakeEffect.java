package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client2715364.view.CShakeView;

/**
 * Drives one shake of the wrapped view: first-shake or repeat handling, then hides the tip and
 * plays sound id 1.
 */
public class ShakeEffect {
	public final CShakeView view;

	public ShakeEffect(CShakeView v) {
		this.view = v;
	}

	public void shake() {

		// A shake during a running animation is dropped entirely, sound included.
		if (CShakeView.isAnimating(this.view))
			return;

		// With no result shown yet, this counts as the first shake.
		if (CShakeView.getResultView(this.view).getVisibility() == View.GONE) {
			this.view.onShakeFirst();
		} else {
			// Unknown shake types skip the animation but still reach onShakeAgain.
			switch (CShakeView.getShakeType(this.view)) {
			case 11:
				CShakeView.getFirstShakeView(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
				break;
			case 12:
				CShakeView.getSecondShakeView(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
				break;
			case 18:
				CShakeView.getThirdShakeView(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
				break;
			case 19:
				CShakeView.getFourthShakeView(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
			}
			this.view.onShakeAgain();
		}
		// Invisible rather than gone, so the tip keeps its space in the layout.
		CShakeView.getTipView(this.view).setVisibility(View.INVISIBLE);
		// The volume below is cast to float before dividing, so 7 of 15 gives about 0.47 rather
		// than 0.
		SoundPlayer player = CShakeView.getSoundPlayer(this.view);
		// play the shake sound at the current music stream volume
		float volume = (float) player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Sound id 1 must be in soundIds, or unboxing the null lookup throws; priority 1, no loop,
		// normal rate.
		player.soundPool.play(
				player.soundIds.get(1), volume, volume,
				1, 0, 1.0F);
	}
}
