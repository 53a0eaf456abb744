/*
 * Resets the evaluation at the listener's position in the evaluation view's adapter to load state
 * 0 and page index 1. It then notifies the adapter, so the row is redrawn with the reset values.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopEvaluationView;

final class ResetEvaluationItemTask
  implements Runnable
{
  private EvaluationReloadClickListener item;

  ResetEvaluationItemTask(EvaluationReloadClickListener listener)
  {
    this.item = listener;
  }

  public final void run()
  {
    WeShopEvaluationView.getEvaluationAdapter(this.item.evaluationView).getEvaluation(this.item.position).loadState = 0;
    WeShopEvaluationView.getEvaluationAdapter(this.item.evaluationView).getEvaluation(this.item.position).pageIndex = 1;
    WeShopEvaluationView.getEvaluationAdapter(this.item.evaluationView).notifyDataSetChanged();
  }
}
