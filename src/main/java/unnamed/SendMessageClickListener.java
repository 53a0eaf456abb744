/*
 * On click, calls the MySendMessage's send listener and then hides the soft keyboard for its input
 * view; with no listener set, the click does nothing, and the keyboard stays up.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
	private MySendMessage message;
	
	public SendMessageClickListener(MySendMessage message){
		this.message = message;
	}
	
	public final void onClick(View paramView) {
		if (MySendMessage.getSendListener(message) != null) {
		       MySendMessage.getSendListener(message).onSend();
		       MySendMessage.getInputManager(message).hideSoftInputFromWindow(MySendMessage.getInputView(message).getWindowToken(), 0);
		}
	}
}
