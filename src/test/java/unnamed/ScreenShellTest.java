/*
 * Exercises the app shell against the local server that ServerTest starts before each test. The
 * tests cover main's start page and slide-in menu, a screen's title menu and dimming overlay, the
 * tab strip of an action group, result listeners, push token binding and the alarm it raises, the
 * HTTP check for new content, the image strip's viewer, and ImageLoader's queueing and retried
 * downloads. Robolectric records started activities instead of launching them, so most tests click
 * something, take the next started intent from a shadow, and build that activity themselves.
 * Asynchronous work is awaited with waitFor, which idles the main looper between checks.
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
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.zhui.client2715364.AlarmAlert;
import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.CheckNewService;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;
import cn.zhui.client2715364.component.RoundImageView;
import cn.zhui.client2715364.view.BaseMenuBar;
import cn.zhui.push.TuisongService;

@RunWith(RobolectricTestRunner.class)
public class ScreenShellTest extends ServerTest {

	private static main startMain() throws InterruptedException {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// The start page fills in from a server response, so the activity is returned only once
		// its content view holds at least one item.
		waitFor(() -> main.getContentView(activity).getChildCount() > 0);
		return activity;
	}

	private static View row(BaseMenuBar bar, String title) {
		// The bar's first child is its ListView; rows are built from its adapter because they may
		// not be laid out yet.
		ListAdapter adapter = ((ListView) bar.getChildAt(0)).getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, (ListView) bar.getChildAt(0));
			if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(title)) return row;
		}
		// Fails with the wanted title when no row matches, instead of returning null.
		throw new AssertionError("no menu row " + title);
	}

	/** Clicks item i of main's start page and opens the screen it starts. */
	private static BaseActivity openItem(main activity, int i) {
		// Each child of the content view is one start page item, so i is the item's position on
		// the page.
		main.getContentView(activity).getChildAt(i).performClick();
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
	}

	@Test
	public void theMenuShowsTheServersItemsAndARowOpensItsAction() throws Exception {
		main activity = startMain();
		BaseMenuBar bar = main.getMenuBar(activity);
		// The footer button opens the menu; a second of looper time lets its opening finish before
		// isOpen is checked.
		activity.findViewById(R.id.footer_menu).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(BaseMenuBar.isOpen(bar));
		// Six rows are expected for the server's start page.
		assertEquals(6, ((ListView) bar.getChildAt(0)).getAdapter().getCount());

		row(bar, "News").performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		// The row's ActionItem travels serialized in the intent, so its title shows which row was
		// clicked.
		assertEquals("News", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(BaseMenuBar.isOpen(bar));
		// Once closed, the bar is removed from layout (GONE), not merely hidden.
		assertEquals(View.GONE, bar.getVisibility());

		// The menu's own action row reloads the start page.
		int items = main.getContentView(activity).getChildCount();
		// Adds a Sale item after Shop on the server's start page, so only a fresh fetch can show
		// one more child than before.
		server.pages.put("", server.pages.get("").replace("<Title>Shop</Title></ActionItem>", "<Title>Shop</Title></ActionItem><ActionItem><Title>Sale</Title></ActionItem>"));
		row(bar, activity.getString(R.string.menu_refresh)).performClick();
		// The refresh row must refetch the page: the count rises from items to items + 1 only
		// after a new response.
		waitFor(() -> main.getContentView(activity).getChildCount() == items + 1);
	}

	@Test
	public void aScreensMenuGoesHomeAndItsTitleButtonOpensIt() throws Exception {
		BaseActivity screen = openItem(startMain(), 0);
		assertEquals("News", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
		screen.findViewById(R.id.title_menu).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// Opening the menu from the title bar also shows the dimming overlay.
		assertEquals(View.VISIBLE, screen.overlayView.getVisibility());

		// A screen's menu bar is the second child of its base_content layout.
		BaseMenuBar bar = (BaseMenuBar) ((android.view.ViewGroup) screen.findViewById(R.id.base_content)).getChildAt(1);
		row(bar, screen.getString(R.string.menu_home)).performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Going home reuses main with CLEAR_TOP and SINGLE_TOP, the same flags the result dialog
		// uses.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

		// A touch on the dimmed page closes an open menu and the overlay.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		screen.findViewById(R.id.title_menu).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// Called directly, as a touch on the overlay would call it.
		screen.onPageTouched();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(BaseMenuBar.isOpen(bar));
		assertEquals(View.GONE, screen.overlayView.getVisibility());
	}

	@Test
	public void aGroupsScreenShowsItsActionsAsTabsAndSlidesToTheChosenOne() throws Exception {
		// Builds group 9 with twelve items titled "Album number 0" to "Album number 11", inserted
		// just before group 7 on the start page.
		StringBuilder group = new StringBuilder("<ActionGroup><ID>9</ID>");
		for (int i = 0; i < 12; i++) group.append("<ActionItem><Title>Album number ").append(i).append("</Title></ActionItem>");
		server.pages.put("", server.pages.get("").replace("<ActionGroup><ID>7</ID>", group + "</ActionGroup><ActionGroup><ID>7</ID>"));
		main activity = startMain();
		// An actiongroup: link opens a screen for that group, here started from main.
		new MainWebViewClient(activity).shouldOverrideUrlLoading(null, "actiongroup:9");
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		android.view.ViewGroup strip = screen.findViewById(R.id.tab_strip);
		// One tab per item, and the first item is chosen on opening.
		assertEquals(12, strip.getChildCount());
		assertEquals("Album number 0", screen.actionItem.title);

		strip.getChildAt(11).performClick();
		// Tab 11 starts a slide, so the tap on tab 3 right after it is passed over and item 11
		// stays chosen.
		strip.getChildAt(3).performClick();
		assertEquals("Album number 11", screen.actionItem.title);
		assertEquals("Album number 11", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
		android.view.View tabs = screen.findViewById(R.id.tabs);
		// The strip slides in steps, so it shows places between the first and the last.
		java.util.Set<Integer> places = new java.util.HashSet<Integer>();
		// Records each scroll offset seen while idling; more than four distinct offsets show that
		// the strip moved in steps.
		waitFor(() -> {
			places.add(tabs.getScrollX());
			return places.size() > 4;
		});
		// Once the slide has ended, a tab is chosen again (a tap while it slides is passed over).
		waitFor(() -> {
			// Taps tab 3 again on each pass until one tap lands after the slide has ended.
			if (!"Album number 3".equals(screen.actionItem.title)) strip.getChildAt(3).performClick();
			return "Album number 3".equals(screen.actionItem.title);
		});
	}

	@Test
	public void aRegisteredListenerGetsTheResultOfAScreenItStarted() throws Exception {
		BaseActivity screen = openItem(startMain(), 1);
		// An array, so the lambda can store the request and result codes it receives.
		int[] got = new int[2];
		screen.setActivityResultListener((request, result, data) -> {
			got[0] = request;
			got[1] = result;
		});
		// Dispatching the screen's own item starts an activity for result, which gives the
		// listener a request code to report.
		ActionDispatcher.dispatch(screen, screen.actionItem, null);
		Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent());
		// The request code the screen used for this start.
		assertEquals(60234, got[0]);
		assertEquals(Activity.RESULT_OK, got[1]);
	}

	@Test
	public void theTokenIsBoundOnceAndPushedContentRaisesTheAlarm() throws Exception {
		main activity = startMain();
		waitFor(() -> main.registered);
		// A second main must not bind the token again: the server ends up holding exactly one.
		Robolectric.buildActivity(main.class).setup();
		waitFor(() -> server.tokens.containsKey(main.token));
		assertEquals(1, server.tokens.size());
		// After binding, the push service is started on the application; it is then created by
		// hand.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(TuisongService.class.getName(), service.getComponent().getClassName());

		// Flags 0 and start id 1.
		Robolectric.buildService(TuisongService.class, service).create().startCommand(0, 1);
		waitFor(() -> server.isConnected(main.token));
		// Pushes content titled "A new album"; its 42 is the id the alarm later hands to main.
		server.addContent("A new album", 3, 42);
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent alarm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AlarmAlert.class.getName(), alarm.getComponent().getClassName());

		// Robolectric does not launch the alarm, so it is built from the recorded intent.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, alarm).setup().get();
		// The start page's notice may show after the alarm's dialog, so the alarm's is found by its title.
		AlertDialog dialog = dialogTitled(alert.getString(R.string.title_new_content));
		assertEquals("A new album", shadowOf(dialog).getMessage().toString());
		// The positive button opens main on the pushed content.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent opened = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), opened.getComponent().getClassName());
		assertEquals(42, opened.getIntExtra("ZhuiID", 0));
		assertEquals("A new album", opened.getStringExtra("NewContent"));
		// The alarm closes after handing the content to main.
		assertTrue(alert.isFinishing());
	}

	@Test
	public void theHttpServiceAsksForNewContentOnceEach() throws Exception {
		// The content exists before the service starts, so its first HTTP check finds it and
		// starts the alarm.
		server.addContent("Spring sale", 1, 7);
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent alarm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The alarm carries the content's info, with id 7 from addContent.
		assertEquals(7, ((ZhuiInfo) alarm.getSerializableExtra("ZhuiInfo")).zhuiId);

		// The next check finds nothing newer.
		new NewContentCheck(RuntimeEnvironment.getApplication()).run();
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void aTappedImageOfAStripOpensTheViewerOnIt() throws Exception {
		BaseActivity screen = openItem(startMain(), 0);
		java.util.List<ImageData> images = new java.util.ArrayList<ImageData>();
		for (int i = 0; i < 4; i++) {
			// Four images with source ids s0 to s3; only the source id is set.
			ImageData image = new ImageData();
			image.sourceId = "s" + i;
			images.add(image);
		}
		cn.zhui.client2715364.component.LayoutImageView strip = new cn.zhui.client2715364.component.LayoutImageView(screen, null);
		// The strip groups the images into child layouts.
		strip.setImageResource(screen, images);
		((android.view.ViewGroup) strip.getChildAt(1)).getChildAt(0).performClick();
		Intent viewer = shadowOf(screen).getNextStartedActivity();
		assertEquals("cn.zhui.client2715364.ImageViewerActivity", viewer.getComponent().getClassName());
		// The tapped view opens the viewer with SourceID s3.
		assertEquals("s3", viewer.getStringExtra("SourceID"));
	}

	@Test
	public void queuedImagesStartWhenADownloadEndsAndARetriedDownloadIsStoredWhole() throws Exception {
		BaseActivity screen = openItem(startMain(), 0);
		// Three downloads run and two wait. All but the first and the last wait on a host that
		// never answers, so the one that ends must start both waiting ones.
		java.net.ServerSocket silent = new java.net.ServerSocket(0);
		// The port is open but nothing ever answers, so downloads sent there stay running.
		String held = "http://127.0.0.1:" + silent.getLocalPort() + "/held";
		// The first and last images come from the local server; the middle three go to the silent
		// host.
		String[] urls = { "/content/Image.aspx?SourceID=a", held + "1.png", held + "2.png", held + "3.png", "/content/Image.aspx?SourceID=e" };
		RoundImageView[] views = new RoundImageView[urls.length];
		for (int i = 0; i < urls.length; i++) {
			views[i] = new RoundImageView(screen, null);
			// Each view gets its own task; the fifth waits in the queue behind the first three.
			screen.imageLoader.loadImage(screen, urls[i], views[i], 64, 64, null, 0);
		}
		// The fifth task leaving PENDING shows that the end of a download started a waiting one;
		// closing the silent host then lets the held ones end.
		waitFor(() -> ImageLoader.getTask(views[4]).getStatus() != android.os.AsyncTask.Status.PENDING);
		silent.close();

		// An image host that breaks off the first download: the retry's file holds the image once.
		byte[] image = new byte[4096];
		// 4096 bytes, all set to 7, so a file holding parts twice or a cut-off copy differs from
		// it.
		java.util.Arrays.fill(image, (byte) 7);
		java.net.ServerSocket host = new java.net.ServerSocket(0);
		new Thread(() -> {
			try {
				// i counts connections: the first gets a broken response, later ones the whole
				// image.
				for (int i = 0; ; i++) {
					try (java.net.Socket socket = host.accept()) {
						java.io.BufferedReader request = new java.io.BufferedReader(new java.io.InputStreamReader(socket.getInputStream()));
						// Reads and drops the request's lines up to the blank line that ends its
						// headers.
						while (!request.readLine().isEmpty()) { }
						java.io.OutputStream out = socket.getOutputStream();
						// The first answer announces a 0x1000-byte (4096) chunk but sends only
						// 1024 bytes and closes; later answers send all 4096 bytes with a
						// Content-Length.
						out.write((i == 0 ? "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n"
								: "HTTP/1.1 200 OK\r\nConnection: close\r\nContent-Length: " + image.length + "\r\n\r\n").getBytes());
						out.write(image, 0, i == 0 ? 1024 : image.length);
						out.flush();
					}
				}
			} catch (Exception closed) {
			}
		}).start();
		String url = "http://127.0.0.1:" + host.getLocalPort() + "/photo.png";
		RoundImageView photo = new RoundImageView(screen, null);
		screen.imageLoader.loadImage(screen, url, photo, 64, 64, null, 0);
		// FINISHED is reached only after the retry, since the first download breaks off.
		waitFor(() -> ImageLoader.getTask(photo).getStatus() == android.os.AsyncTask.Status.FINISHED);
		host.close();
		// The cache file is named from the URL's md5; it must hold exactly the 4096 bytes, not the
		// 1024 broken bytes followed by a full copy.
		org.junit.Assert.assertArrayEquals(image, java.nio.file.Files.readAllBytes(screen.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.md5(url)).toPath()));
	}
}
