/*
 * When an activity returns result 60235, empties the conversation list and refreshes the adapter
 * so the empty list shows at once. It then resets to page 1 and reloads on a new thread; other
 * results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopMessageLastListView;

public final class MessageLastResultListener
  implements ActivityResultListener
{
  private WeShopMessageLastListView view;

  public MessageLastResultListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 60235)
    {
      WeShopMessageLastListView.getMessages(this.view).clear();
      WeShopMessageLastListView.getMessageAdapter(this.view).notifyDataSetChanged();
      WeShopMessageLastListView.setCurrentPage(this.view, 1);
      new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
    }
  }
}
