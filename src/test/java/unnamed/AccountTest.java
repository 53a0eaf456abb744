/*
 * Robolectric tests that drive the account screens against the stub server inherited from
 * ServerTest. Each test starts the home activity and waits until its start page is filled and the
 * start-up registration is done. It then opens a screen by clicking a start-page item and takes
 * the activity that click started. Text goes into the screen's EditTexts and buttons are pressed
 * with performClick. waitFor polls until the asynchronous request has changed the UI or the
 * server's records, and the assertions compare against the server's users, codes, tokens and
 * request log.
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
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.ChangePasswordActivity;
import cn.zhui.client2715364.ChangeUsernameActivity;
import cn.zhui.client2715364.LoginActivity;
import cn.zhui.client2715364.MyApplication;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.UserInfoActivity;
import cn.zhui.client2715364.main;
import stub.ZhuiServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {
	/**
	 * A fresh home activity for each test; screens are opened from it and its "login" preferences
	 * hold the login state the tests check.
	 */
	private main home;

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		// Both conditions matter: start-page items can only be clicked once the content view has
		// children, and tests read the account that registration leaves in server.users.
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
	}

	/** Clicks the start page's item with this title and opens the screen it starts. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T open(String title) throws Exception {
		clickStartItem(home, title);
		// The unchecked cast lets each caller assign the screen to the type it expects; a wrong
		// type only fails at that assignment.
		return startedScreen(home);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private ZhuiServer.User registeredUser() {
		// The first account in the server's user map is the one start-up registered;
		// registerAnAccount expects two users after one more registration.
		return server.users.values().iterator().next();
	}

	/**
	 * Submits a wrong password, a blank one and the right one on the same login screen.
	 */
	@Test
	public void logInWithUserNameAndPassword() throws Exception {
		ZhuiServer.User user = registeredUser();
		LoginActivity login = open("Log in");
		type(login, R.id.login_username, user.username);
		type(login, R.id.login_password, "wrong");
		login.findViewById(R.id.login_submit).performClick();
		// The server's refusal arrives as an alert dialog, and the screen must stay open so the
		// user can retry.
		waitFor(() -> "Wrong user name or password".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertFalse(login.isFinishing());

		// A password of only spaces must be refused before any request. The request count taken
		// here must not grow, and the 200 ms sleep gives a stray request time to arrive.
		int sent = server.requests.size();
		type(login, R.id.login_password, "  ");
		login.findViewById(R.id.login_submit).performClick();
		Thread.sleep(200);
		assertEquals(sent, server.requests.size());

		// Clearing the stored login string first makes the later check prove that this login wrote
		// it, not the start-up registration.
		home.getSharedPreferences("login", 0).edit().putString("loginstr", "").commit();
		type(login, R.id.login_password, user.password);
		login.findViewById(R.id.login_submit).performClick();
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// The stub server keys its users by login string, so the first key is the value the app
		// must have saved in preferences and in AppConfig.
		String loginStr = server.users.keySet().iterator().next();
		assertEquals(loginStr, home.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertEquals(loginStr, AppConfig.loginString);
		// The password is posted: no logged request URL holds it.
		assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(user.password)));
	}

	/**
	 * Registers a new account, then tries the same name again.
	 */
	@Test
	public void registerAnAccount() throws Exception {
		Activity reg = open("Register");
		type(reg, R.id.reg_username, "alice");
		type(reg, R.id.reg_password, "secret");
		type(reg, R.id.reg_email, "alice@example.org");
		reg.findViewById(R.id.reg_submit).performClick();
		waitFor(reg::isFinishing);
		// The new account's login string becomes AppConfig.loginString, so it finds the server's
		// record and shows the password reached the server.
		assertEquals("secret", server.users.get(AppConfig.loginString).password);
		assertEquals("alice", home.getSharedPreferences("login", 0).getString("username", ""));

		// A taken name is refused with the server's message, and the screen stays.
		Activity again = open("Register");
		type(again, R.id.reg_username, "alice");
		type(again, R.id.reg_password, "other");
		again.findViewById(R.id.reg_submit).performClick();
		waitFor(() -> "The user name is taken".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertFalse(again.isFinishing());
		// The start-up account plus the new one; the refused attempt added none.
		assertEquals(2, server.users.size());
	}

	/**
	 * Changes the password and then the user name from the account list.
	 */
	@Test
	public void changePasswordAndUserNameFromTheAccountList() throws Exception {
		ZhuiServer.User user = registeredUser();
		String password = user.password;
		Activity manage = open("Manage account");
		ListView list = manage.findViewById(R.id.manage_list);

		// Row 1 opens the password change and row 0 the name change, in the order
		// theAccountListOpensEachScreen checks.
		list.performItemClick(null, 1, 1);
		ChangePasswordActivity change = (ChangePasswordActivity) startedScreen(manage);
		type(change, R.id.old_password, "wrong");
		type(change, R.id.new_password, "n3w");
		change.findViewById(R.id.password_submit).performClick();
		// A wrong old password is reported by toast and keeps the screen open. The retry with the
		// right one must then finish it and change the password on the server.
		waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(change.isFinishing());
		type(change, R.id.old_password, password);
		change.findViewById(R.id.password_submit).performClick();
		waitFor(change::isFinishing);
		assertEquals("n3w", user.password);

		list.performItemClick(null, 0, 0);
		ChangeUsernameActivity rename = (ChangeUsernameActivity) startedScreen(manage);
		// The rename is confirmed with the password just set, so this step fails if the change
		// above did not reach the server.
		type(rename, R.id.rename_password, "n3w");
		type(rename, R.id.new_username, "bob");
		rename.findViewById(R.id.rename_submit).performClick();
		waitFor(rename::isFinishing);
		assertEquals("bob", user.username);
		assertEquals("bob", home.getSharedPreferences("login", 0).getString("username", ""));
		// Neither the old nor the new password may appear in any logged message.
		assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(password) || log.msg.contains("n3w")));
	}

	/**
	 * Each row must start its screen with isExtends set to true. getNextStartedActivity takes the
	 * started intents one at a time, so the i-th click matches screens[i].
	 */
	@Test
	public void theAccountListOpensEachScreen() throws Exception {
		Activity manage = open("Manage account");
		ListView list = manage.findViewById(R.id.manage_list);
		String[] screens = { "ChangeUsernameActivity", "ChangePasswordActivity", "LoginActivity", "UserInfoActivity" };
		for (int i = 0; i < screens.length; i++) {
			list.performItemClick(null, i, i);
			Intent intent = shadowOf(manage).getNextStartedActivity();
			assertEquals("cn.zhui.client2715364." + screens[i], intent.getComponent().getClassName());
			assertTrue(intent.getBooleanExtra("isExtends", false));
		}
	}

	/**
	 * Logs out from the account screen, then reopens it logged out and checks that its button
	 * leads to the login screen.
	 */
	@Test
	public void logOutOrChooseLoginWhenLoggedOut() throws Exception {
		UserInfoActivity info = open("My account");
		ZhuiServer.User user = registeredUser();
		// The name line is the username label, a full-width colon, then the user name.
		assertEquals(info.getString(R.string.label_username) + "\uff1a" + user.username,
				((TextView) info.findViewById(R.id.user_name_line)).getText().toString());
		info.findViewById(R.id.user_account_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the dialog button posted before the state is read.
		ShadowLooper.idleMainLooper();
		SharedPreferences login = info.getSharedPreferences("login", 0);
		// The "x" default shows the key was written as empty, not just left missing.
		assertEquals("", login.getString("loginstr", "x"));
		assertEquals("", AppConfig.loginString);
		// The screen finishes with result code 1.
		assertEquals(1, shadowOf(info).getResultCode());
		assertTrue(info.isFinishing());

		UserInfoActivity loggedOut = open("My account");
		// When logged out, the account button's text is compared with a string resource fetched by
		// its numeric id.
		assertEquals(loggedOut.getString(2131165229), ((TextView) loggedOut.findViewById(R.id.user_account_button)).getText().toString());
		loggedOut.findViewById(R.id.user_account_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Confirming that button's dialog starts the login screen and closes this one.
		assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
		assertTrue(loggedOut.isFinishing());
	}

	/**
	 * The send button checks the number locally before any request; then a code from the stub
	 * server logs in.
	 */
	@Test
	public void logInWithAPhoneCode() throws Exception {
		BaseActivity screen = open("Phone login");
		Button send = screen.findViewById(R.id.send_code);
		// An empty number and a ten-digit number each show their own toast and leave the button
		// enabled; only the eleven-digit number below reaches the server.
		send.performClick();
		assertEquals(screen.getString(R.string.invalid_empty), ShadowToast.getTextOfLatestToast());
		type(screen, R.id.phone_input, "1380013800");
		send.performClick();
		assertEquals(screen.getString(R.string.invalid_phone_number), ShadowToast.getTextOfLatestToast());
		assertTrue(send.isEnabled());

		type(screen, R.id.phone_input, "13800138000");
		send.performClick();
		// The server records a code under the number, and the button turns into a 60 s countdown
		// and stays disabled while it runs.
		waitFor(() -> server.codes.containsKey("13800138000") && send.getText().toString().equals("Resend in 60s"));
		assertFalse(send.isEnabled());

		type(screen, R.id.code_input, "bad");
		screen.findViewById(R.id.phone_login).performClick();
		waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
		// The code read back from the server is the one that was sent. A successful login maps the
		// app's user token to this number on the server.
		type(screen, R.id.code_input, server.codes.get("13800138000"));
		screen.findViewById(R.id.phone_login).performClick();
		waitFor(screen::isFinishing);
		assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
		assertEquals("13800138000", server.phoneTokens.get(MyApplication.userToken));
	}

	/**
	 * The primary link starts a screen for result, carrying an ActionItem of type 20 with a path.
	 * The secondary link shows the invalid_token toast instead.
	 */
	@Test
	public void thePhoneLoginLinksOpenTheirActionOrSayTheyAreMissing() throws Exception {
		BaseActivity screen = open("Phone login");
		screen.findViewById(R.id.link_primary).performClick();
		ActionItem item = (ActionItem) shadowOf(screen).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
		assertEquals(20, item.actionType);
		assertEquals("/web/orders.html", item.link);
		screen.findViewById(R.id.link_secondary).performClick();
		assertEquals(screen.getString(R.string.invalid_token), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * A status with Success 0 and ReturnCode Login, shown through ActionDispatcher.showError,
	 * opens a dialog. Its neutral button starts RegActivity for result with request code 1.
	 */
	@Test
	public void aRequestThatNeedsALoginOffersLoginForTheScreensResult() throws Exception {
		BaseActivity screen = open("News");
		// The status is parsed from an inline XML string, so this check needs no server round
		// trip.
		HtmlResult needsLogin = new HtmlResult(ResponseNode.parse(new java.io.ByteArrayInputStream(
				"<StatusInfo><Success>0</Success><ReturnCode>Login</ReturnCode></StatusInfo>".getBytes("UTF-8"))));
		ActionDispatcher.showError(screen, "", needsLogin);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals("cn.zhui.client2715364.RegActivity", started.intent.getComponent().getClassName());
		assertEquals(1, started.requestCode);
	}
}
