/*
 * Applies a logistic load result for display. On success it walks the entries in order, giving an
 * entry a month-day label only when its date differs from the date tracked in the view's last
 * year, month and day fields. It then hands the list to the adapter and writes the days and hours
 * since the last entry. On failure it posts ShowLogisticErrorTask to the main view.
 */
package unnamed;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class ShowLogisticResultTask implements Runnable {
	
	final LoadLogisticTask task;
	final LogisticResult logisticResult;
	
	ShowLogisticResultTask(LoadLogisticTask task, LogisticResult logisticResult) {
		this.task = task;
		this.logisticResult = logisticResult;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		if(logisticResult.status.success) {
			for(int i=0; i<logisticResult.data.items.size(); i++) {
				try {
					LogisticItem itemAdp = (LogisticItem) logisticResult.data.items.get(i);
					Date itemTime = WeShopLogisticView.getDateFormat(task.clickListener.logisticView).parse(itemAdp.time);
					// The first parsed entry gets a label and seeds the tracked date; a label
					// keeps the text between the first '-' and the first space, e.g. 'MM-DD' from
					// 'YYYY-MM-DD hh:mm:ss'.
					if(i==0) {
						WeShopLogisticView.setLastYear(task.clickListener.logisticView, itemTime.getYear());
						WeShopLogisticView.setLastMonth(task.clickListener.logisticView, itemTime.getMonth());
						WeShopLogisticView.setLastDay(task.clickListener.logisticView, itemTime.getDate());
						itemAdp.label = itemAdp.time.substring(itemAdp.time.indexOf("-")+1, itemAdp.time.indexOf(" "));
					}
					else {
						// On the same tracked day the label is blanked so the adapter hides it;
						// the tracked date only moves when a new day starts.
						if(WeShopLogisticView.getLastYear(task.clickListener.logisticView)==itemTime.getYear() && WeShopLogisticView.getLastMonth(task.clickListener.logisticView)==itemTime.getMonth() && WeShopLogisticView.getLastDay(task.clickListener.logisticView)==itemTime.getDate()) {
							itemAdp.label = "";
						}
						else {
							WeShopLogisticView.setLastYear(task.clickListener.logisticView, itemTime.getYear());
							WeShopLogisticView.setLastMonth(task.clickListener.logisticView, itemTime.getMonth());
							WeShopLogisticView.setLastDay(task.clickListener.logisticView, itemTime.getDate());
							itemAdp.label = itemAdp.time.substring(itemAdp.time.indexOf("-")+1, itemAdp.time.indexOf(" "));
						}
						
						// A new label is swapped for the today or yesterday string only from the
						// second entry on; the first entry keeps its month-day text.
						if(!itemAdp.label.equals("")) {
							Date now = new Date();
							if(itemTime.getYear()==now.getYear() && itemTime.getMonth()==now.getMonth() && itemTime.getDate()==now.getDate()) {
								itemAdp.label = WeShopLogisticView.getActivity(task.clickListener.logisticView).getString(R.string.label_today);
							}
							// For the yesterday check, the entry's date is moved forward one day
							// through addDays(1) and compared with today's year, month and day.
							DateHelper yesterday = new DateHelper(itemTime);
							yesterday.addDays(1);
							if(yesterday.getYear()==now.getYear() && yesterday.getMonth()==now.getMonth() && yesterday.getDay()==now.getDate()) {
								itemAdp.label = WeShopLogisticView.getActivity(task.clickListener.logisticView).getString(R.string.label_yesterday);
							}

						}
					}

				} catch (ParseException e) {
					// An unparsable time skips labeling this entry and leaves the tracked date
					// unchanged, and the loop continues.
					e.printStackTrace();
				}
			}
			WeShopLogisticView.getAdapter(task.clickListener.logisticView).setItems(logisticResult.data.items);
			WeShopLogisticView.getAdapter(task.clickListener.logisticView).notifyDataSetChanged();
			
			try {
				if(logisticResult.data.items.size()>0) {//显示最后一个节点的时间距离
					Date current = new Date();
					// Leaves the tracked date set to today once the labels are done.
					WeShopLogisticView.setLastYear(task.clickListener.logisticView, current.getYear());
					WeShopLogisticView.setLastMonth(task.clickListener.logisticView, current.getMonth());
					WeShopLogisticView.setLastDay(task.clickListener.logisticView, current.getDate());						
					LogisticItem itemAdp = (LogisticItem) logisticResult.data.items.get(logisticResult.data.items.size()-1);
					Date itemTime = WeShopLogisticView.getDateFormat(task.clickListener.logisticView).parse(itemAdp.time);
					// Integer division: 50 hours elapsed gives 2 days, then 50 - 2*24 = 2 hours;
					// '#' takes the days and '*' the hours.
					long distance_day = (current.getTime() - itemTime.getTime()) / (1000*60*60 * 24);
					long distance_hour = (current.getTime() - itemTime.getTime()) / (1000*60*60) - distance_day * 24;
					WeShopLogisticView.getElapsedTimeText(task.clickListener.logisticView).setText(WeShopLogisticView.getActivity(task.clickListener.logisticView).getString(R.string.passed_time_since_last_update).replace("#", String.valueOf(distance_day)).replace("*", String.valueOf(distance_hour)));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		else {
			WeShopLogisticView.getMainView(task.clickListener.logisticView).post(new ShowLogisticErrorTask(this));
		}
		
	}

}
