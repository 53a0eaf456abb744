/*
 * Fills the shake view's card for the current item after ShakeLoadRunnable posts it to the
 * handler. The shake type picks one of four layouts (11, 12, 18, 19); each reads its own detail
 * card, loads images through the activity's image loader and wires one button to a listener that
 * dispatches the item's first action. The content view is then shown and the loading flag cleared.
 * With no current item nothing changes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.CShakeView;

public final class ShakeUiUpdater implements Runnable {
	/**
	 * Package-visible so the four button listeners can reach the shake view.
	 */
	final CShakeView shakeView;
	
	public ShakeUiUpdater(CShakeView shakeView) {
		this.shakeView = shakeView;
	}
	
	@Override public final void run() {
		// With no current item the loading flag stays set and the content view is left as it was.
		if (CShakeView.getCurrentItem(this.shakeView) != null) {
			// Any other type fills no card but still shows the content view and clears loading
			// below.
			switch (CShakeView.getShakeType(this.shakeView)) {
				case 11:
					// Type 11 loads the main image square at the view's item size.
					CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient.getImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getCurrentItem(this.shakeView).detail.cardA.imageUrl, CShakeView.getItemSize(this.shakeView), CShakeView.getItemSize(this.shakeView)), CShakeView.getImageView(this.shakeView), CShakeView.getActivity(this.shakeView).placeholderImage, CShakeView.getItemSize(this.shakeView), CShakeView.getItemSize(this.shakeView), null, 0);
					CShakeView.getTitleView(this.shakeView).setText(CShakeView.getCurrentItem(this.shakeView).detail.cardA.title);
					// The subtitle is the prefix string followed directly by the card's subtitle,
					// with nothing inserted between them.
					CShakeView.getSubtitleView(this.shakeView).setText(CShakeView.getActivity(this.shakeView).getString(R.string.Label_SubtitlePrefix) + CShakeView.getCurrentItem(this.shakeView).detail.cardA.subtitle);
					CShakeView.getFirstButton(this.shakeView).setOnClickListener(new ShakeFirstClickListener(this));
					break;
				case 12:
					// The avatar size comes from DensityUtil.dipToPx for 32, not from the item
					// size, and is used for both the URL and the load.
					int thumbSize = DensityUtil.dipToPx(CShakeView.getActivity(this.shakeView), 32.0f);
					CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient.getImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getCurrentItem(this.shakeView).detail.cardB.imageUrl, thumbSize, thumbSize), CShakeView.getAvatarView(this.shakeView), CShakeView.getActivity(this.shakeView).placeholderImage, thumbSize, thumbSize, null, 0);
					// A colon is appended to the label, e.g. "Price" shows as "Price:".
					CShakeView.getLabelView(this.shakeView).setText(CShakeView.getCurrentItem(this.shakeView).detail.cardB.label + ":");
					CShakeView.getTextView(this.shakeView).setText(CShakeView.getCurrentItem(this.shakeView).detail.cardB.text);
					// The extra image is shown and loaded only when imageUrl2 is not empty;
					// otherwise the view is set to GONE.
					if (!CShakeView.getCurrentItem(this.shakeView).detail.cardB.imageUrl2.equals("")) {
						CShakeView.getExtraView(this.shakeView).setVisibility(View.VISIBLE);
						CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient.getImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getCurrentItem(this.shakeView).detail.cardB.imageUrl2, CShakeView.getItemSize(this.shakeView), CShakeView.getItemSize(this.shakeView)), CShakeView.getExtraView(this.shakeView), CShakeView.getActivity(this.shakeView).placeholderImage, CShakeView.getItemSize(this.shakeView), CShakeView.getItemSize(this.shakeView), null, 0);
					} else {
						CShakeView.getExtraView(this.shakeView).setVisibility(View.GONE);
					}
					CShakeView.getSecondButton(this.shakeView).setOnClickListener(new ShakeSecondClickListener(this));
					break;
				case 18:
					CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient.getImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getCurrentItem(this.shakeView).detail.cardC.imageUrl, CShakeView.getItemSize(this.shakeView), CShakeView.getItemSize(this.shakeView)), CShakeView.getCardImageView(this.shakeView), CShakeView.getActivity(this.shakeView).placeholderImage, CShakeView.getItemSize(this.shakeView), CShakeView.getItemSize(this.shakeView), null, 0);
					CShakeView.getCardTitle(this.shakeView).setText(CShakeView.getCurrentItem(this.shakeView).detail.cardC.title);
					// The like icon is set on both branches so it matches the current item's liked
					// flag.
					if (CShakeView.getCurrentItem(this.shakeView).detail.cardC.liked) {
						CShakeView.getCardIcon(this.shakeView).setImageResource(R.drawable.like_selected);
					} else {
						CShakeView.getCardIcon(this.shakeView).setImageResource(R.drawable.like_normal);
					}
					CShakeView.getCardSubtitle(this.shakeView).setText(CShakeView.getCurrentItem(this.shakeView).detail.cardC.text1);
					CShakeView.getCardFooter(this.shakeView).setText(CShakeView.getCurrentItem(this.shakeView).detail.cardC.text2);
					CShakeView.getThirdButton(this.shakeView).setOnClickListener(new ShakeThirdClickListener(this));
					break;
				case 19:
					// Type 19 shows only cardB's second image and wires one button.
					CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient.getImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getCurrentItem(this.shakeView).detail.cardB.imageUrl2, CShakeView.getItemSize(this.shakeView), CShakeView.getItemSize(this.shakeView)), CShakeView.getFourthImage(this.shakeView), CShakeView.getActivity(this.shakeView).placeholderImage, CShakeView.getItemSize(this.shakeView), CShakeView.getItemSize(this.shakeView), null, 0);
					CShakeView.getFourthButton(this.shakeView).setOnClickListener(new ShakeFourthClickListener(this));
					break;
			}
			// Runs after any type, including one that matched no case.
			CShakeView.getContentView(this.shakeView).setVisibility(View.VISIBLE);
			// Clearing loading here pairs with ShakeLoadRunnable setting it before the request.
			CShakeView.setLoading(this.shakeView, false);
		}
	}
}
