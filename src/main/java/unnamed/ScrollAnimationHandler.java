/*
 * Steps a MyScrollViewTo's offset by a timer loop. Each message adds the step to the offset,
 * resets it to 0 if it ends on the side of zero opposite to the step's sign, and scrolls the
 * target vertically to it. It then sends itself another message 5 ms later, and stops once the
 * offset is 0 or scrolling is off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2715364.component.MyScrollViewTo;

public final class ScrollAnimationHandler extends Handler{
	private MyScrollViewTo scrollView;
	
	public ScrollAnimationHandler(MyScrollViewTo s){
		scrollView=s;
	}
	public final void handleMessage(Message paramMessage) {
		if (MyScrollViewTo.getOffset(scrollView) != 0) {
			if (MyScrollViewTo.isScrolling(scrollView)) {
			 MyScrollViewTo.advanceOffset(scrollView, MyScrollViewTo.getStep(scrollView));
			 if (((MyScrollViewTo.getStep(scrollView) < 0) && (MyScrollViewTo.getOffset(scrollView) > 0)) || ((MyScrollViewTo.getStep(scrollView) > 0) && (MyScrollViewTo.getOffset(scrollView) < 0))) {
				 MyScrollViewTo.setOffset(scrollView, 0);
			 }
			 MyScrollViewTo.getScrollTarget(scrollView).scrollTo(0, MyScrollViewTo.getOffset(scrollView));
			 
			 sendEmptyMessageDelayed(0, 5L);
			}
	    }
	}
}
