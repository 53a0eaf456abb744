/*
 * Fetches a module page for an ActionItem off the UI thread and then shows it. The constructor
 * shows a loading dialog at once, and doInBackground requests the page with the item's URL and its
 * action parameter followed by the keyword. onPostExecute opens the page in BaseActivity for a
 * non-negative mode, inlines a ModulePageView into the given layout for a negative mode, or shows
 * an error. It dismisses the dialog on every branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.ModulePageView;

public final class ModuleLoadTask extends AsyncTask {
	private ActionItem actionItem;
	private Context context;
	private Intent intent;
	private InnerItem innerItem;
	private LoadingDialog dialog;
	private int mode;
	/**
	 * Written on the background thread and read in onPostExecute; it stays null when the request
	 * throws, since the exception is only printed.
	 */
	private ModulePage result;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative layout;
	private String keyword;
	
	@Override protected final Object doInBackground(Object[] params) {
		return loadModulePage();
	}

	@Override protected final void onPostExecute(Object result) {
		ModulePage modulePage = (ModulePage) result;
		if (this.result != null) {
			if (this.result.status.success) {
				// Non-negative modes build an intent for BaseActivity that carries the page, the
				// item and its fields as extras; a mode of 2 or more builds it but starts nothing.
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ModulePage", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					if (!this.actionItem.keepHistory) {
						// 0x40000000 is Intent.FLAG_ACTIVITY_NO_HISTORY. It is set only when the
						// item does not ask to be kept in history.
						this.intent.setFlags(1073741824);
					}
					// Mode 0 starts the activity plainly; mode 1 casts the context to Activity and
					// uses request code 60234, the code a result handler would match.
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					// Negative mode shows the page inside the supplied layout instead, which needs
					// the context to be a BaseActivity and layout and layoutParams to be set.
					ModulePageView modulePageView = new ModulePageView(this.context);
					modulePageView.setLayoutParams(this.layoutParams);
					modulePageView.show((BaseActivity) this.context, this.actionItem, this.result);
					this.layout.addView(modulePageView);
				}
			} else {
				ActionDispatcher.showError((Activity) this.context, this.result.status.message, this.result.status);
			}
		} else {
			// A null result gets the generic load-failed string and no status.
			ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.Hint_LoadingFailed), null);
		}
		this.dialog.dismiss();
		super.onPostExecute(modulePage);
	}

	public ModuleLoadTask(Context context, ActionItem actionItem, String keyword, int mode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.keyword = keyword;
		// The dialog is shown from the constructor, so the task has to be created on the UI
		// thread.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	private ModulePage loadModulePage() {
		try {
			// The keyword is appended straight to the action parameter, e.g. "p" and "x" give
			// "px"; a null keyword appends the text "null".
			this.result = ApiClient.requestModulePage(this.context, this.actionItem.url, this.actionItem.actionParam + this.keyword);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.result;
	}
}
