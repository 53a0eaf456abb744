/*
 * Checks how ActionDispatcher.showError presents an HtmlResult. A result without an ActionItem
 * shows its message in a dialog on the calling screen. A result with one starts an
 * AlertDialogActivity for result, whose positive button or back key then acts on that item. status
 * builds a result from a StatusInfo fragment, showFrom opens the dialog activity that was started,
 * and click presses a button of the newest alert dialog and drains the main looper before any
 * assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.AlertDialogActivity;
import cn.zhui.client2715364.main;

@RunWith(RobolectricTestRunner.class)
public class ResultDialogTest {
	private static HtmlResult status(String xml) throws Exception {
		// Wraps the fragment in a StatusInfo root, encodes it as UTF-8 and parses it, so each test
		// writes only the child elements; "<Success>0</Success>" becomes a StatusInfo document
		// with that single child.
		return new HtmlResult(ResponseNode.parse(new ByteArrayInputStream(("<StatusInfo>" + xml + "</StatusInfo>").getBytes(StandardCharsets.UTF_8))));
	}

	/** Shows the failure from a screen and opens the AlertDialogActivity it starts. */
	private static AlertDialogActivity showFrom(Activity screen, HtmlResult result) {
		ActionDispatcher.showError(screen, result.message, result);
		// Robolectric records the started intent rather than launching it, so the dialog activity
		// is built by hand from that intent.
		Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
	}

	private static void click(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Work the button handler posts runs only when the looper is idled, so assertions made
		// before this could miss it.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void aFailureWithoutActionsShowsItsMessage() throws Exception {
		Activity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.showError(screen, "Out of stock", status("<Success>0</Success>"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Out of stock", shadowOf(dialog).getMessage().toString());
		// No ActionItem means no activity is started; the message shows directly on the screen.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void aFailedResultsActionOpensThatAction() throws Exception {
		Activity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
		AlertDialogActivity dialog = showFrom(screen, status("<Success>0</Success><ReturnCode>Please log in</ReturnCode>"
				+ "<ActionItem><ZID>9</ZID><Title>Log in</Title></ActionItem>"));
		// showFrom passes result.message, so this shows that the ReturnCode text became the
		// message.
		assertEquals("Please log in", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(DialogInterface.BUTTON_POSITIVE);
		Intent opened = shadowOf(dialog).getNextStartedActivityForResult().intent;
		// The ActionItem's ZID of 9 is passed as an int extra; the default of 0 would show it
		// missing.
		assertEquals(9, opened.getIntExtra("ZID", 0));
		// Opening an action keeps the dialog activity open.
		assertFalse(dialog.isFinishing());
	}

	@Test
	public void aSuccessfulResultActsOnItsUiControl() throws Exception {
		Activity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
		AlertDialogActivity six = showFrom(screen, status("<Success>1</Success><ActionItem><UIControl>6</UIControl></ActionItem>"));
		click(DialogInterface.BUTTON_POSITIVE);
		// With UIControl 6, the dialog activity returns 6 as its result code and finishes.
		assertEquals(6, shadowOf(six).getResultCode());
		assertTrue(six.isFinishing());

		AlertDialogActivity eight = showFrom(screen, status("<Success>1</Success><ActionItem><UIControl>8</UIControl></ActionItem>"));
		click(DialogInterface.BUTTON_POSITIVE);
		// With UIControl 8, it starts main with RELOAD set, clearing the activities above it, and
		// stays open.
		Intent home = shadowOf(eight).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("RELOAD", false));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		assertFalse(eight.isFinishing());

		AlertDialogActivity back = showFrom(screen, status("<Success>1</Success><ActionItem><UIControl>1</UIControl></ActionItem>"));
		DialogInterface dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The listener consumes keys other than back (it returns true) without finishing; only
		// back finishes.
		assertTrue(new BackKeyListener(back).onKey(dialog, KeyEvent.KEYCODE_MENU, null));
		assertFalse(back.isFinishing());
		new BackKeyListener(back).onKey(dialog, KeyEvent.KEYCODE_BACK, null);
		assertTrue(back.isFinishing());
	}
}
