package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopEvaluationView;

/**
 * An evaluation row's reload button: loads the row again from its first page.
 */
public final class EvaluationReloadClickListener implements View.OnClickListener {
	WeShopEvaluationView evaluationView;
	int position;

	public EvaluationReloadClickListener(WeShopEvaluationView evaluationView, int position) {
		this.evaluationView = evaluationView;
		this.position = position;
	}

	public void onClick(View view) {
		new ResetEvaluationItemTask(this).run();
	}
}
