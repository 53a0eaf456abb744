/*
 * Listens to the category panel's show animation. At the start it marks the panel busy and posts
 * CategoryShowDelayTask to the owner's handler 400 ms later. At the end it marks the panel shown
 * and idle.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2715364.view.WeShopShopHomeView;

/**
 * Attached to showAnimation. animating blocks show() and hide() until the animation ends.
 */
final class CategoryShowAnimationListener implements Animation.AnimationListener {
    final CategoryPanel panel;

    CategoryShowAnimationListener(CategoryPanel panel) {
    	this.panel = panel;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    	panel.animating = true;
    	WeShopShopHomeView.getHandler(this.panel.owner).postDelayed(new CategoryShowDelayTask(this), 400L); 
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
    	panel.shown = true;
    	panel.animating = false;
    }
}
