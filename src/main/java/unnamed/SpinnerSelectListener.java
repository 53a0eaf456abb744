/*
 * Reloads one spinner when a choice is picked in another. The picked entry of choice's list is
 * sent as CataValue with entry's catalog id, and the returned items replace entry's spinner
 * options.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.ActionView;

import java.util.ArrayList;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener 
{
	final ActionView view;
	private ControlHolder entry;
	private ControlHolder choice;
	
	public SpinnerSelectListener(ActionView view, ControlHolder entry, ControlHolder choice) 
	{
		this.view=view;
		this.entry=entry;
		this.choice=choice;
	}

	public final void onItemSelected(AdapterView<?> parent, View v, int pos,long id)
	{
		// A recreated form's saved position of the entry is taken once its options have come.
		final int saved = view.refillPositions.getInt(entry.item.name, -1);
		// Removing the key means the saved position is applied at most once.
		view.refillPositions.remove(entry.item.name);
		// The request runs off the UI thread, one choice after another; the spinner is refilled on it.
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() { public final void run() {
		try 
		{
			ActionItem actionItem = ActionView.getActionItem(view);
			BaseActivity activity = ActionView.getActivity(view);
			int zone = actionItem.zid;
			int actionID = actionItem.actionId;
			String fieldID = entry.item.catalogId;
			// The value is read from choice's entries at the picked position, so those entries
			// must stay in the same order as the spinner's adapter.
			String fieldValue = choice.entries.get(pos).value;
			String sourceId = actionItem.sourceId;
			String suffix = actionItem.suffix;
			// The source id, the value and the suffix are appended only when non-null. The suffix
			// is added raw, so it must carry its own separators.
			String url = AppConfig.getBaseUrl(activity, actionItem.basePath) + "/action/Catalog." + AppConfig.pageExtension + "?ActionID=" + actionID + "&ZID=" + zone + "&CataLogID=" + fieldID + AppConfig.getCommonParams(activity);
			if (sourceId != null) url += "&SourceID=" + sourceId;
			if (fieldValue != null) url += "&CataValue=" + fieldValue;
			if (suffix != null) url += suffix;
			ResultWrapper result = new ResultWrapper(HttpClient.request(activity, url, actionItem.timeout, actionItem.timeout >= 0, false));
			// On a failed status, the returned message is toasted and the spinner keeps its old
			// options.
			if (!result.status.success){
				String title = result.status.message;
				view.handler.post(new ToastMessageRunnable(SpinnerSelectListener.this, title));
				return;
			}
			// The spinner is changed on the UI thread through the view's handler.
			view.handler.post(new Runnable() { public final void run() {
			if (entry.view instanceof Spinner){
				Spinner spinner = (Spinner)entry.view;
				int count = result.items.size();
				ArrayList<TagEntry> entries = entry.entries;
				// entries is cleared and refilled in the same order as names, so each position in
				// the adapter matches the same position in entries.
				entries.clear();
				ArrayList<String> names = new ArrayList<String>();
				for (int i=0;i<count;i++){
					entries.add(result.items.get(i));
					names.add(result.items.get(i).label);									
				}
				ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(ActionView.getActivity(view), R.layout.cat_spinner, names.toArray(new String[0]));
				typeAdapter.setDropDownViewResource(R.layout.cat_spinner);
				spinner.setAdapter(typeAdapter);
				// A saved position outside the new list is ignored, and the adapter's default
				// selection stays.
				if (saved >= 0 && saved < count) spinner.setSelection(saved);
			}
			}});
		}
		catch (Exception e)
		{
			// Any exception, including a bad position or a failed request, is shown as a toast.
			view.handler.post(new ErrorToastRunnable(SpinnerSelectListener.this, e));	
		}
		}});
	}

	public void onNothingSelected(AdapterView<?> arg0) 
	{
	}

}
