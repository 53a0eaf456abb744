/*
 * setup stores the activity, item and response, builds a scrolling column, registers result,
 * state-writer and detail-ready hooks with the activity, posts the first render and may start a
 * share task. render rebuilds every row from response.fields by field type, restores saved inputs
 * once and adds a button for the first action. performAction gathers the controls and selections
 * into a query string and dispatches a deep copy of the action. The pending fields, set through
 * the static setters, hold a returned result until the detail-ready hook replays it through
 * handleResult, which shows the progress dialog and reruns the load runnable on a new thread.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.FormActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.FormField;
import unnamed.ActionItemLayout;
import unnamed.ActionRequestRunnable;
import unnamed.ActivityResultHandler;
import unnamed.BundleFiller;
import unnamed.CharLimitWatcher;
import unnamed.CheckBoxLayout;
import unnamed.CheckedTagListener;
import unnamed.CommentInputLayout;
import unnamed.ControlHolder;
import unnamed.HtmlResult;
import unnamed.ImageClickListener;
import unnamed.ActionFailureItemClickListener;
import unnamed.LoadingDialog;
import unnamed.NamedValue;
import unnamed.OnDetailReadyListener;
import unnamed.ShareResponse;
import unnamed.SpinnerSelectListener;
import unnamed.TagEntry;
import unnamed.WeChatShareTask;

/**
 * An action's form page (ShareResponse): a row a field (text, choice, multi-choice, comment) and
 * a row that runs the page's action with what was entered. A choice field with a catalog takes
 * its options from the server for the choice made in the choice field before it.
 */
public class ActionView extends LinearLayout {
	/**
	 * A main-looper handler, so that showResponse can be called from the load thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	/** The inputs that BundleFiller saved, shown once when the page is built again. */
	public Bundle savedInputs;
	/** The saved spinner positions, each taken by its spinner's first refill from the catalog. */
	public Bundle refillPositions = new Bundle();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ShareResponse response;
	private LoadingDialog progressDialog;
	private ActionRequestRunnable loadRunnable;
	/**
	 * Set to TRUE right after setup posts the first render; the post runs later, so TRUE does not
	 * mean render has run.
	 */
	private Boolean loadFinished = Boolean.FALSE;
	private LinearLayout rows;
	/**
	 * Holds the inputs whose values performAction sends (spinners, comment and plain text fields);
	 * check boxes and images are not in it.
	 */
	private ArrayList<ControlHolder> controls = new ArrayList<ControlHolder>();
	/**
	 * Cleared on every render, so ticks from a previous build are dropped; performAction appends
	 * each one as name=value.
	 */
	private ArrayList<NamedValue> selections = new ArrayList<NamedValue>();
	private boolean pending;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingIntent;

	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * A shareType of 1 or 2 starts a share task on the thread pool, and the task's last argument
	 * is true only for 2.
	 */
	public void setup(BaseActivity activity, ActionItem item, ShareResponse response, int shareType) {
		this.activity = activity;
		actionItem = item;
		this.response = response;
		progressDialog = LoadingDialog.create(activity);
		loadRunnable = new ActionRequestRunnable(this);
		rows = new LinearLayout(activity);
		rows.setOrientation(VERTICAL);
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(rows);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The hooks are registered before the first render is posted.
		activity.setActivityResultListener(new ActivityResultHandler(this));
		activity.setStateWriter(new BundleFiller(this));
		activity.setOnDetailReadyListener(new OnDetailReadyListener() {
			public void onDetailReady() {
				// Clearing pending before handling makes each parked result replay only once.
				if (pending) {
					pending = false;
					handleResult(pendingRequestCode, pendingResultCode, pendingIntent);
				}
			}
		});
		// This is posted rather than run inline, so render happens on the UI thread after setup
		// returns.
		showResponse(this);
		loadFinished = Boolean.TRUE;
		if (shareType == 1 || shareType == 2) {
			new WeChatShareTask(response.imageUrl, response.shareUrl, response.description, response.title, shareType == 2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	private void render() {
		rows.removeAllViews();
		// Controls and selections are emptied together with the rows, so the lists match the new
		// views.
		controls.clear();
		selections.clear();
		// Tracks the latest spinner, so a catalog spinner is linked to the spinner just before it
		// in field order, even with other fields in between.
		ControlHolder choice = null;
		for (FormField field : response.fields) {
			TextView label = new TextView(activity);
			label.setText(field.title);
			rows.addView(label);
			if (field.type == 1) {
				Spinner spinner = new Spinner(activity);
				ControlHolder holder = new ControlHolder(spinner, field);
				ArrayList<String> names = new ArrayList<String>();
				for (TagEntry option : field.options) names.add(option.label);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.cat_spinner, names);
				adapter.setDropDownViewResource(R.layout.cat_spinner);
				spinner.setAdapter(adapter);
				// The listener goes on the earlier spinner, so changing that earlier choice
				// refills this one; an empty catalogId or no earlier spinner means no link.
				if (!field.catalogId.equals("") && choice != null) ((Spinner) choice.view).setOnItemSelectedListener(new SpinnerSelectListener(this, holder, choice));
				choice = holder;
				controls.add(holder);
				rows.addView(spinner);
			} else if (field.type == 2) {
				for (TagEntry option : field.options) {
					CheckBoxLayout box = new CheckBoxLayout(this, activity);
					box.checkBox.setText(option.label);
					box.checkBox.setTag(option);
					// Each box carries its option as its tag, and the listener is handed the
					// field.
					box.checkBox.setOnCheckedChangeListener(new CheckedTagListener(this, field));
					rows.addView(box);
				}
			} else if (field.type == 3) {
				CommentInputLayout comment = new CommentInputLayout(this, activity);
				// The watcher is attached before the text is set, so the initial value passes
				// through it too.
				comment.editText.addTextChangedListener(new CharLimitWatcher(this, comment));
				comment.editText.setText(field.value);
				controls.add(new ControlHolder(comment.editText, field));
				rows.addView(comment);
			} else if (field.type == 4) {
				ImageView image = new ImageView(activity);
				// Type 4 loads the field's value as an image, with no placeholder and a size of 0
				// by 0.
				activity.imageLoader.loadImage(activity, field.value, image, null, 0, 0, null, 0);
				image.setOnClickListener(new ImageClickListener(this, field));
				rows.addView(image);
			} else {
				EditText text = new EditText(activity);
				text.setText(field.value);
				controls.add(new ControlHolder(text, field));
				rows.addView(text);
			}
		}
		if (savedInputs != null) {
			for (ControlHolder control : controls) {
				// Values are matched by field name, so two fields sharing a name are given the
				// same saved value.
				if (control.view instanceof EditText) ((EditText) control.view).setText(savedInputs.getString(control.item.name));
				else if (control.view instanceof Spinner) {
					int position = savedInputs.getInt(control.item.name);
					// A saved position past the current option count is not applied now but is
					// still stored for the catalog refill; a missing key reads as 0.
					if (position < ((Spinner) control.view).getCount()) ((Spinner) control.view).setSelection(position);
					refillPositions.putInt(control.item.name, position);
				}
			}
			// Cleared so the saved inputs apply only to the first render after a restore.
			savedInputs = null;
		}
		// Only the first action becomes a button; any other actions get none here.
		if (!response.actions.isEmpty()) {
			ActionItemLayout row = new ActionItemLayout(this, activity);
			row.actionButton.setText(response.actions.get(0).title);
			row.actionButton.setOnClickListener(new FormActionClickListener(this, response));
			rows.addView(row);
		}
	}

	/** A failed load: the result's actions, a retry unless the result hides it, and exit. */
	public void showFailure(HtmlResult result) {
		int count = result.actions.size();
		// Holds every action, the exit and, unless hidden, the retry: 2 actions with retry shown
		// give 4 items, with the actions at 0 and 1, retry at 2 and exit at 3.
		CharSequence[] items = new CharSequence[count + (result.hideRetry ? 1 : 2)];
		for (int i = 0; i < count; i++) {
			items[i] = result.actions.get(i).title;
		}
		if (!result.hideRetry) items[count] = activity.getString(R.string.btn_retry);
		// Exit is always the last item.
		items[items.length - 1] = activity.getString(R.string.btn_exit);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ActionFailureItemClickListener(this, result, items)).show();
	}

	/** A screen that this page started returned: the page loads again. */
	public void handleResult(int requestCode, int resultCode, Intent data) {
		// The request code, result code and data go unused; any returned result simply reloads the
		// page.
		progressDialog.show();
		new Thread(loadRunnable).start();
	}

	/**
	 * Runs action with the page's extra parameters and what its fields hold: a text, the chosen
	 * option's value, the ticked values.
	 */
	public static void performAction(ActionView view, BaseActivity activity, ActionItem action, String extra) {
		StringBuilder params = new StringBuilder(extra);
		for (ControlHolder control : view.controls) {
			// A spinner's value is taken from the holder's entries at the selected position; every
			// control that is not a spinner must be an EditText for this cast.
			String value = control.view instanceof Spinner
					? control.entries.get(((Spinner) control.view).getSelectedItemPosition()).value
					: ((EditText) control.view).getText().toString();
			// Each value is URI-encoded, while each name is appended as it is.
			params.append('&').append(control.item.name).append('=').append(Uri.encode(value));
		}
		for (NamedValue selection : view.selections) {
			params.append('&').append(selection.name).append('=').append(Uri.encode(selection.value));
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Writing and reading back the object makes a deep copy, so the original action's
			// actionParam stays unchanged for later runs; if ActionItem cannot be serialized, the
			// catch only prints the error and nothing is dispatched.
			new ObjectOutputStream(bytes).writeObject(action);
			ActionItem run = (ActionItem) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
			// For example, actionParam a=1, extra b=2 and one field n=x give a=1&b=2&n=x.
			run.actionParam = action.actionParam + "&" + params;
			ActionDispatcher.dispatch(activity, run, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ShareResponse getResponse(ActionView view) {
		return view.response;
	}

	public static void setResponse(ActionView view, ShareResponse response) {
		view.response = response;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	public static LoadingDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ActionView view) {
		return view.loadRunnable;
	}

	/** Shows the response, from any thread. */
	public static void showResponse(final ActionView view) {
		// The posted render reads response when it runs, so a setResponse made before then is what
		// gets shown.
		view.handler.post(new Runnable() {
			public void run() {
				view.render();
			}
		});
	}

	public static void setLoadFinished(ActionView view, Boolean finished) {
		view.loadFinished = finished;
	}

	public static boolean isPending(ActionView view) {
		return view.pending;
	}

	public static void setPendingRequestCode(ActionView view, int requestCode) {
		view.pendingRequestCode = requestCode;
	}

	public static void setPendingResultCode(ActionView view, int resultCode) {
		view.pendingResultCode = resultCode;
	}

	public static void setPendingIntent(ActionView view, Intent intent) {
		view.pendingIntent = intent;
	}

	public static void setPendingFlag(ActionView view, boolean flag) {
		view.pending = flag;
	}

	public static ArrayList<ControlHolder> getControls(ActionView view) {
		return view.controls;
	}

	public static ArrayList<NamedValue> getSelections(ActionView view) {
		return view.selections;
	}
}
