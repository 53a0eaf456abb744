/*
 * Drags a floating back button up and down the screen, or acts on a tap. The touch state is kept
 * on the activity through HtmlModeActivity's static accessors: the last raw Y, a touching flag and
 * a moved flag. On ACTION_DOWN the state is reset. On ACTION_MOVE the button and its linked
 * toolbar view move together, limited between 0 and the activity's max bottom. On ACTION_UP a tap
 * with no drag goes back in the web view's history, or asks whether to exit when there is no
 * history. Moves depend on the last Y that ACTION_DOWN records.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2715364.HtmlModeActivity;
import cn.zhui.client2715364.R;

final class BackButtonTouchListener implements View.OnTouchListener {
	
	final HtmlModeHost host;
	BackButtonTouchListener(final HtmlModeHost host) {
		this.host = host;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		int y = 0;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(host.parent.activity, (int) event.getRawY());
			HtmlModeActivity.setTouching(host.parent.activity, true);
			HtmlModeActivity.setMoved(host.parent.activity, false);
			break;

		case MotionEvent.ACTION_MOVE:
			// y is the offset from the last Y at which a drag step was applied, so small moves add
			// up. For example, down at 100, then a move to 103 (offset 3, no drag), then a move to
			// 107 (offset 7 > 5) drags the button 7 px.
			y = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(host.parent.activity);
			int left,right,top,bottom,toolbarLeft,toolbarRight;
			left = v.getLeft();
			toolbarLeft = HtmlModeActivity.getLinkedView(host.parent.activity).getLeft();
			top = v.getTop()+y;
			right = v.getRight();
			toolbarRight = HtmlModeActivity.getLinkedView(host.parent.activity).getRight();
			bottom = v.getBottom() + y;
			// 移动超过5像素才拖动
			if(HtmlModeActivity.isTouching(host.parent.activity)
					&& (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
				// Pins the button at the top edge and keeps its height unchanged.
				if(top < 0) {
					top = 0;
					bottom = v.getHeight();
				}
				// Pins the button at the max bottom, and top follows so the height is kept.
				if(bottom > HtmlModeActivity.getMaxBottom(host.parent.activity)) {
					bottom = HtmlModeActivity.getMaxBottom(host.parent.activity);
					top = bottom - v.getHeight();
				}
				v.layout(left, top, right, bottom);
				// The linked view takes the button's vertical bounds but keeps its own left and
				// right.
				HtmlModeActivity.getLinkedView(host.parent.activity).layout(toolbarLeft, top, toolbarRight, bottom);
				HtmlModeActivity.setLastTouchY(host.parent.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(host.parent.activity, true);				
			}
			break;

		case MotionEvent.ACTION_UP:
			// The first else binds to canGoBack and the second to this if, so a drag only clears
			// the touching flag on release.
			if (!HtmlModeActivity.isMoved(host.parent.activity))
				if(host.parent.activity.webView.canGoBack()) {
					host.parent.activity.webView.goBack();
					handled = true;
				}
				else {
					new AlertDialog.Builder(host.parent.activity)
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.exit_msg)
					.setMessage(R.string.html_exit_msg)
					.setPositiveButton(R.string.exit_yes,
							new ExitDialogListener(this))
					.setNegativeButton(R.string.exit_no,
							new ExitCancelListener(this)).show();
				}
			else
				HtmlModeActivity.setTouching(host.parent.activity, false);
			break;
		}
		// True only when a tap went back in history; every other event returns false.
		return handled;
	}
}
