package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2715364.PhoneGap;
import cn.zhui.client2715364.main;

@RunWith(RobolectricTestRunner.class)
public class MediaTest extends ServerTest {
	private main home;

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
	}

	/** Clicks the start page's item with this title and opens the screen it starts. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T open(String title) {
		LinearLayout content = main.getContentView(home);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (((Button) content.getChildAt(i)).getText().toString().equals(title)) content.getChildAt(i).performClick();
		}
		return (T) start(home);
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static void touch(View view, int action, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	@Test
	public void webAppShowsItsAdOnceThenLoadsThePage() throws Exception {
		String url = home.getString(cn.zhui.client2715364.R.string.server_url) + "/web/app.html";
		PhoneGap gap = open("Web app");
		waitFor(() -> PhoneGap.isAdvShown(gap) && PhoneGap.getAdvLayout(gap).getVisibility() == View.VISIBLE);
		assertTrue(server.requests.contains("/content/Image.aspx"));
		touch(PhoneGap.getAdvLayout(gap), MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, PhoneGap.getAdvLayout(gap).getVisibility());
		waitFor(() -> PhoneGap.getAppView(gap) != null && url.equals(shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl()));
		assertFalse(home.getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").isEmpty());

		// Inside the interval the page loads with no ad.
		PhoneGap again = open("Web app");
		waitFor(() -> PhoneGap.getAppView(again) != null && url.equals(shadowOf(PhoneGap.getAppView(again)).getLastLoadedUrl()));
		assertNull(PhoneGap.getAdvLayout(again));
	}
}
