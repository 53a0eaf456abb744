/*
 * Robolectric tests for module pages and action forms against the stub server. They cover the
 * "Shop front" page's seven blocks and what their entries open, its gallery's stepping thread, the
 * menu's refresh row, the search bar, and an HTML module page's link handling. They also cover the
 * "Feedback" form's inputs, chained choices, comment limit, restore on recreate and sending. The
 * server's canned modules, forms and catalogs maps are edited before a screen opens to steer each
 * case, and requests and formRequests record what the screens sent. Blocks are read by position in
 * the page layout, so these tests depend on its child order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Map;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.ModulePageLayout;
import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.ActionView;
import cn.zhui.client2715364.view.BaseMenuBar;
import cn.zhui.client2715364.view.ModulePageView;

@RunWith(RobolectricTestRunner.class)
public class ModuleTest extends ServerTest {
	private main home;

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		// Unlike the other suites, this waits only for the start page's content, not for
		// main.registered.
		waitFor(() -> main.getContentView(home).getChildCount() > 0);
	}

	/** Clicks the start page's item with this title and opens the screen its launch task starts. */
	private BaseActivity open(String title) throws Exception {
		clickStartItem(home, title);
		return startedScreen(home);
	}

	/** The module page's blocks, once its content has loaded. */
	private static ModulePageLayout blocks(BaseActivity page) throws InterruptedException {
		// find searches the whole window for the page's layout; the wait holds until all seven
		// blocks have been added.
		ModulePageLayout layout = find(page.getWindow().getDecorView(), ModulePageLayout.class);
		waitFor(() -> layout.getChildCount() == 7);
		return layout;
	}

	@Test
	public void modulePageShowsItsBlocksAndAnEntryOpensItsAction() throws Exception {
		server.modules.put("1", server.modules.get("1").replace("<Entry><Title>New members get a coupon</Title></Entry>", ""));
		BaseActivity page = open("Shop front");
		ModulePageLayout layout = blocks(page);
		assertTrue(layout.getChildAt(0) instanceof PointGalleryLayout);
		// Child 2 is the grid block, with two cells.
		assertEquals(2, ((ModuleGridLayout) layout.getChildAt(2)).grid.getAdapter().getCount());
		ModuleListLayout list = (ModuleListLayout) layout.getChildAt(3);
		View row = list.list.getAdapter().getView(0, null, list.list);
		assertEquals("Store news", ((TextView) row.findViewById(R.id.module_title)).getText().toString());
		assertEquals("What is new this week", ((TextView) row.findViewById(R.id.module_description)).getText().toString());

		// Row 0 opens module 2 as a new page.
		list.list.performItemClick(row, 0, 0);
		Intent news = waitForStart(page);
		assertEquals(2, ((ModulePage) news.getSerializableExtra("ModulePage")).moduleId);

		// An entry with two actions opens the one marked default, with the entry.
		list.list.performItemClick(row, 1, 1);
		// Row 1 has two actions; the started intent carries action 2 and the entry itself as
		// InnerItem.
		Intent map = shadowOf(page).getNextStartedActivity();
		assertEquals(2, ((ActionItem) map.getSerializableExtra("ActionItem")).actionId);
		assertEquals("Opening hours", ((ModuleEntry) ((InnerItem) map.getSerializableExtra("InnerItem")).entry).title);

		// A roller of one line keeps that one line past the switch timer's 3-second tick.
		long ticked = System.currentTimeMillis() + 3500;
		waitFor(() -> System.currentTimeMillis() > ticked);
		// The current frame still holds exactly one line after the tick.
		assertEquals(1, ((RollerLayout) layout.getChildAt(4)).roller.currentFrame.getChildCount());
	}

	/** The threads that step a gallery of a module page. */
	private static java.util.Set<Thread> galleryScrolls() {
		// Scans every live thread's stack and keeps each thread that has a frame whose class name
		// ends in GalleryAutoScroll.
		java.util.Set<Thread> found = new java.util.HashSet<Thread>();
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) if (frame.getClassName().endsWith("GalleryAutoScroll")) found.add(thread.getKey());
		}
		return found;
	}

	@Test
	public void closingAModulePageEndsItsGallerysSteps() throws Exception {
		// Threads already stepping before this page opens are set aside, so only the new page's
		// thread is counted.
		java.util.Set<Thread> before = galleryScrolls();
		clickStartItem(home, "Shop front");
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, waitForStart(home)).setup();
		blocks(controller.get());
		java.util.Set<Thread> steps = galleryScrolls();
		steps.removeAll(before);
		assertEquals(1, steps.size());
		// pause, stop and destroy in order must end that thread; the wait keeps going while it
		// stays alive.
		controller.pause().stop().destroy();
		waitFor(() -> !steps.iterator().next().isAlive());
	}

	@Test
	public void framedBlocksShowTheirEntriesInColumnsAndOpenTheirActions() throws Exception {
		BaseActivity page = open("Shop front");
		ModulePageLayout layout = blocks(page);
		FrameImageLayout frame = (FrameImageLayout) layout.getChildAt(5);
		frame.performClick();
		// The framed image opens module 2.
		assertEquals(2, ((ModulePage) waitForStart(page).getSerializableExtra("ModulePage")).moduleId);

		LinearLayout items = (LinearLayout) layout.getChildAt(6);
		// Block 6 holds two columns, each with one item view.
		assertEquals(2, items.getChildCount());
		ModuleItemView home = (ModuleItemView) ((LinearLayout) items.getChildAt(0)).getChildAt(0);
		ModuleItemView feedback = (ModuleItemView) ((LinearLayout) items.getChildAt(1)).getChildAt(0);
		assertEquals("Home", home.textView.getText().toString());
		// The first item's text is 0xFFCC3300 and the second's is 0xFF555555, both opaque ARGB
		// colours.
		assertEquals(0xFFCC3300, home.textView.getCurrentTextColor());
		assertEquals(0xFF555555, feedback.textView.getCurrentTextColor());
		// Each column is half the content width after 20 pixels are taken off, less 3; for a
		// content width of 720 that is (720 − 20) / 2 − 3 = 347.
		assertEquals((ModulePageLayout.getContentWidth(layout) - 20) / 2 - 3, feedback.textView.getLayoutParams().width);
		feedback.performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		// The feedback item opens action 31.
		assertEquals(31, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void theMenusRefreshRowLoadsThePageAgain() throws Exception {
		BaseActivity page = open("Shop front");
		blocks(page);
		// Requests so far are counted, so only those after the refresh click are searched.
		int sent = server.requests.size();
		// The menu bar is the base content's second child, and its first child is the list of
		// rows.
		BaseMenuBar bar = (BaseMenuBar) ((ViewGroup) page.findViewById(R.id.base_content)).getChildAt(1);
		android.widget.ListView rows = (android.widget.ListView) bar.getChildAt(0);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			// The row is matched by its menu_refresh title, not by position.
			if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(page.getString(R.string.menu_refresh))) row.performClick();
		}
		waitFor(() -> server.requests.subList(sent, server.requests.size()).contains("/module/Content.aspx"));
	}

	private static Intent waitForStart(Activity from) throws InterruptedException {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		// getNextStartedActivity removes the intent it returns, so each started intent is read
		// once.
		return shadowOf(from).getNextStartedActivity();
	}

	@Test
	public void searchBarShowsTheShopItemsThatHoldTheTypedWord() throws Exception {
		BaseActivity page = open("Shop front");
		SearchBarLayout bar = (SearchBarLayout) blocks(page).getChildAt(1);
		bar.input.setText("teapot");
		View button = (View) bar.label.getParent();
		// A touch down on the button turns the label to the highlight colour, and the touch up
		// turns it back.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(page.getColor(R.color.highlight_color), bar.label.getCurrentTextColor());
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(page.getColor(R.color.tool_button_color), bar.label.getCurrentTextColor());
		button.performClick();
		ModulePageLayout results = find(startedScreen(page).getWindow().getDecorView(), ModulePageLayout.class);
		// The click opens a results screen whose single list block holds the two matching items.
		waitFor(() -> results.getChildCount() == 1);
		android.widget.ListAdapter found = ((ModuleListLayout) results.getChildAt(0)).list.getAdapter();
		assertEquals(2, found.getCount());
		assertEquals("Glass teapot", ((ModuleEntry) found.getItem(1)).title);
	}

	@Test
	public void htmlModulePageFollowsItsLinks() throws Exception {
		BaseActivity page = open("Store news");
		WebView web = ModulePageView.getWebView(find(page.getWindow().getDecorView(), ModulePageView.class));
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
		assertTrue(loaded.data.contains("<h3>Store news</h3>"));
		// The page's HTML is loaded as data with server_url as its base, so relative links resolve
		// against the server.
		assertEquals(page.getString(R.string.server_url), loaded.baseUrl);
		assertEquals(View.VISIBLE, web.getVisibility());

		// An actiongroup:7 link is consumed and shows actionitems:7 as a toast.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:7"));
		assertEquals("actionitems:7", ShadowToast.getTextOfLatestToast());
		// A tel: link starts an activity with the same URI.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:01012345678"));
		assertEquals("tel:01012345678", shadowOf(page).getNextStartedActivity().getDataString());
		// A plain http link returns false, so the web view loads it itself.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18764/web/news.html"));
	}

	@Test
	public void actionFormShowsItsRowsAChoiceRefillsTheNextAndSendRunsItsAction() throws Exception {
		// The Delivery option's value changes from 2 to 21 in form 31, and the sent topics must
		// carry 21.
		server.forms.put("31", server.forms.get("31").replace("<Value>2</Value><Label>Delivery", "<Value>21</Value><Label>Delivery"));
		BaseActivity form = open("Feedback");
		ActionView view = find(form.getWindow().getDecorView(), ActionView.class);
		// The form is ready once it has four controls; 0 is the name field, 1 the city and 2 the
		// district spinners.
		waitFor(() -> ActionView.getControls(view).size() == 4);
		ArrayList<ControlHolder> controls = ActionView.getControls(view);
		Spinner city = (Spinner) controls.get(1).view, district = (Spinner) controls.get(2).view;
		// The district options start with Haidian for the first city.
		assertEquals("Haidian", district.getAdapter().getItem(0));

		// The options come while the server is busy: the screen does not wait for them.
		synchronized (server) {
			// setSelection and the looper run must return while this block holds the server's
			// monitor; the options are checked only after it is released.
			city.setSelection(1);
			ShadowLooper.idleMainLooper();
		}
		// Choosing city 1 refills the districts with three options, Pudong first, with value 2-1.
		waitFor(() -> district.getAdapter().getCount() == 3 && "Pudong".equals(district.getAdapter().getItem(0)));
		assertEquals("2-1", controls.get(2).entries.get(0).value);

		((EditText) controls.get(0).view).setText("Ann");
		ArrayList<View> boxes = new ArrayList<View>();
		// findViewsWithText appends for each label in turn, so the boxes come in the order
		// Delivery, Goods, Large, and index 1 is Goods.
		for (String label : new String[] { "Delivery", "Goods", "Large" }) view.findViewsWithText(boxes, label, View.FIND_VIEWS_WITH_TEXT);
		for (View box : boxes) ((android.widget.CheckBox) box).setChecked(true);
		((android.widget.CheckBox) boxes.get(1)).setChecked(false);
		Button send = find(view, ActionItemLayout.class).actionButton;
		assertEquals("Send", send.getText().toString());
		send.performClick();
		waitFor(() -> server.formRequests.size() == 2);
		// Index 1 is the request the send made, after the one made earlier.
		Map<String, String> sent = server.formRequests.get(1);
		assertEquals("32", sent.get("ActionID"));
		assertEquals("31", sent.get("Form"));
		assertEquals("Ann", sent.get("name"));
		assertEquals("2-1", sent.get("district"));
		// Each checked value is followed by a comma: Delivery gives "21," and Large gives "L,",
		// while unchecked Goods is left out.
		assertEquals("21,", sent.get("topics"));
		assertEquals("L,", sent.get("sizes"));
	}

	@Test
	public void recreatedActionPageShowsTheTypedInputsAndReloadsOnAChildScreensFirstResult() throws Exception {
		clickStartItem(home, "Feedback");
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, waitForStart(home)).setup();
		ActionView typed = find(controller.get().getWindow().getDecorView(), ActionView.class);
		waitFor(() -> ActionView.getControls(typed).size() == 4);
		((EditText) ActionView.getControls(typed).get(0).view).setText("Ann");
		// A district past the given options, from Shanghai's catalog.
		((Spinner) ActionView.getControls(typed).get(1).view).setSelection(1);
		ShadowLooper.idleMainLooper();
		Spinner typedDistrict = (Spinner) ActionView.getControls(typed).get(2).view;
		waitFor(() -> typedDistrict.getAdapter().getCount() == 3);
		// Index 2 is past the options the form first had; it exists only in the refilled catalog.
		typedDistrict.setSelection(2);
		// recreate rebuilds the activity; the form loads again, and the name, city and district
		// must come back.
		controller.recreate();
		ActionView view = find(controller.get().getWindow().getDecorView(), ActionView.class);
		waitFor(() -> ActionView.getControls(view).size() == 4);
		assertEquals("Ann", ((EditText) ActionView.getControls(view).get(0).view).getText().toString());
		assertEquals("Shanghai", ((Spinner) ActionView.getControls(view).get(1).view).getSelectedItem());
		Spinner district = (Spinner) ActionView.getControls(view).get(2).view;
		// The district comes back only after its catalog reloads, hence the wait.
		waitFor(() -> "Jing'an".equals(district.getSelectedItem()));

		find(view, ActionItemLayout.class).actionButton.performClick();
		// Sending starts a child screen for a result.
		waitFor(() -> shadowOf(controller.get()).peekNextStartedActivityForResult() != null);
		controller.pause();
		// The result is delivered while the screen is paused and then it resumes; this first
		// RESULT_OK makes the form load again, giving the third request.
		shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		controller.resume();
		// Index 2's value 2-3 is sent, in line with 2-1 at index 0.
		assertEquals("2-3", server.formRequests.get(1).get("district"));
		waitFor(() -> server.formRequests.size() == 3);
	}

	@Test
	public void commentIsCutAt140AndAChoiceWithoutOptionsShowsTheServersMessage() throws Exception {
		BaseActivity form = open("Feedback");
		ActionView view = find(form.getWindow().getDecorView(), ActionView.class);
		waitFor(() -> ActionView.getControls(view).size() == 4);
		CommentInputLayout comment = find(view, CommentInputLayout.class);
		comment.editText.setText("a".repeat(150));
		// Input is capped at 140 characters, so the 150 typed become 140.
		assertEquals(140, comment.editText.length());
		assertEquals("140/140", comment.counterText.getText().toString());
		// At the cap the counter turns red, 0xffff0000; below it the colour is comment_counter.
		assertEquals(0xffff0000, comment.counterText.getCurrentTextColor());
		comment.editText.setText("short");
		assertEquals("5/140", comment.counterText.getText().toString());
		assertEquals(form.getColor(R.color.comment_counter), comment.counterText.getCurrentTextColor());

		// With the district/2 catalog removed, the second city has no options.
		server.catalogs.remove("district/2");
		Spinner district = (Spinner) ActionView.getControls(view).get(2).view;
		// The first city's districts must have loaded before the city changes.
		waitFor(() -> "Haidian".equals(district.getAdapter().getItem(0)) && server.requests.contains("/action/Catalog.aspx"));
		((Spinner) ActionView.getControls(view).get(1).view).setSelection(1);
		waitFor(() -> "No options for this choice".equals(ShadowToast.getTextOfLatestToast()));
		// The old two options stay when the new choice brings none.
		assertEquals(2, district.getAdapter().getCount());
	}

	@Test
	public void failedModuleLoadShowsItsStatusAndRetryLoadsIt() throws Exception {
		// With module 1 gone, the server answers 404 and the page shows an error with a retry
		// button.
		String content = server.modules.remove("1");
		BaseActivity page = open("Shop front");
		AlertDialog[] error = new AlertDialog[1];
		waitFor(() -> {
			// Other dialogs may be shown too, so the error is found as the showing AlertDialog
			// whose positive button reads btn_retry.
			for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof AlertDialog && dialog.isShowing() && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) != null
						&& page.getString(R.string.btn_retry).equals(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString())) error[0] = (AlertDialog) dialog;
			}
			return error[0] != null;
		});
		assertEquals("HTTP 404", shadowOf(error[0]).getMessage().toString());
		// The content is put back before the retry, so the page can load all seven blocks.
		server.modules.put("1", content);
		error[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		blocks(page);
	}
}
