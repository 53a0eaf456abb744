/*
 * Dialog button that opens RegActivity for a result with request code 1 and the "isExtends" extra
 * set to true. It launches from the activity of the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.RegActivity;

final class PromptRegisterClickListener implements DialogInterface.OnClickListener
{
	private LoginPromptDialog owner;

	PromptRegisterClickListener(LoginPromptDialog dialog)
	{
		this.owner=dialog;
	}

	public final void onClick(DialogInterface dialog, int which){
		Intent intent = new Intent();
		/* 通过Intent对象启动另外一个Activity */
		intent.setClass(owner.loader.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		owner.loader.activity.startActivityForResult(intent, 1);
	}


}
