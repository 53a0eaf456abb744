package unnamed;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageHistoryRefreshRunnable
  implements Runnable
{
  private WeShopMessageHistroyListView view;

  public MessageHistoryRefreshRunnable(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.view = paramWeShopMessageHistroyListView;
  }

  /**
   * Merges the latest history page into the shown list, oldest at top and newest at bottom. Older
   * pages are inserted above the existing messages.
   */
  public final void run()
  {
    // An item with id 0 is the "load more" placeholder at the top of the list
    if ((WeShopMessageHistroyListView.getMessages(this.view).size() > 0) && (((MessageHistoryItem)WeShopMessageHistroyListView.getMessages(this.view).get(0)).id == 0L))
      WeShopMessageHistroyListView.getMessages(this.view).remove(0);
    if (WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size() > 0)
    {
      if (WeShopMessageHistroyListView.getCurrentPage(this.view) == 1)
      {
        // On page 1, the first returned message seeds both the comparison time and the start time.
        WeShopMessageHistroyListView.setLastTime(this.view, ((MessageHistoryItem)WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(0)).time);
        WeShopMessageHistroyListView.setStartTime(this.view, ((MessageHistoryItem)WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(0)).time);
      }
      for (int i1 = 0; i1 < WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size(); i1++)
      {
        MessageHistoryItem message = (MessageHistoryItem)WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(i1);
        try
        {
          // Minutes from the last time shown to this message, newest first; e.g. 12:40 then 12:25
          // gives 15, so the second time is hidden.
          long minutes = (WeShopMessageHistroyListView.getDateFormat(this.view).parse(WeShopMessageHistroyListView.getLastTime(this.view)).getTime() - WeShopMessageHistroyListView.getDateFormat(this.view).parse(message.time).getTime()) / 1000L / 60L;
          // Hide the time of a message less than 20 minutes apart from the last time shown; the
          // newest message of the first page has none before it and keeps its time. A shown time
          // is the one that the next gap is measured from.
          if (minutes < 20L && (i1 > 0 || WeShopMessageHistroyListView.getCurrentPage(this.view) > 1))
          {
            message.time = "";
          }
          else
          {
            WeShopMessageHistroyListView.setLastTime(this.view, message.time);
          }
        }
        catch (ParseException localParseException)
        {
          // An unparsable time is left as it is, and the message is still added.
          localParseException.printStackTrace();
        }
        // Inserting each message at index 0 reverses the page, which leaves its oldest message on
        // top.
        WeShopMessageHistroyListView.getMessages(this.view).add(0, WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(i1));
      }
      // While pages remain, a placeholder goes on top. The old one was removed above, so at most
      // one exists.
      if (WeShopMessageHistroyListView.getHistoryResult(this.view).paging.pageCount > WeShopMessageHistroyListView.getCurrentPage(this.view))
      {
        MessageHistoryItem placeholder = new MessageHistoryItem();
        WeShopMessageHistroyListView.getMessages(this.view).add(0, placeholder);
      }
      if (WeShopMessageHistroyListView.getCurrentPage(this.view) > 1)
      {
        this.view.adapter = ((MessageHistoryAdapter)WeShopMessageHistroyListView.getMessageListView(this.view).getAdapter());
        this.view.adapter.items = WeShopMessageHistroyListView.getMessages(this.view);
        this.view.adapter.notifyDataSetChanged();
        // Selecting at the page size keeps the view near the messages that were on top before,
        // instead of jumping to the start.
        WeShopMessageHistroyListView.getMessageListView(this.view).setSelection(WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size());
      }
      else
      {
        this.view.adapter = new MessageHistoryAdapter(this.view, WeShopMessageHistroyListView.getHostActivity(this.view), WeShopMessageHistroyListView.getMessages(this.view));
        WeShopMessageHistroyListView.getMessageListView(this.view).setAdapter(this.view.adapter);
        // On the first page, scroll to the end so the newest message is visible.
        WeShopMessageHistroyListView.getMessageListView(this.view).setSelection(this.view.adapter.getCount());
      }
    }
    // Runs even for an empty page, so loading, page count and total always follow the last result.
    WeShopMessageHistroyListView.setLoading(this.view, false);
    WeShopMessageHistroyListView.setPageCount(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).paging.pageCount);
    WeShopMessageHistroyListView.setTotalCount(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).paging.totalCount);
  }
}
