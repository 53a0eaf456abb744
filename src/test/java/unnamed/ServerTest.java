package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import cn.zhui.client2715364.main;
import stub.ZhuiServer;

/**
 * Runs the stand-in server around each test.
 */
public abstract class ServerTest {
	protected ZhuiServer server;

	@Before
	public void startServer() throws Exception {
		server = ZhuiServer.start(ZhuiServer.PORT);
	}

	@After
	public void stopServer() {
		if (server != null) server.stop();
	}

	/** Runs the main looper until the condition holds, for five seconds at most. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Waits for a shown alert dialog with this title (other dialogs, such as the start page's notice, may show too). */
	static android.app.AlertDialog dialogTitled(String title) throws InterruptedException {
		android.app.AlertDialog[] found = new android.app.AlertDialog[1];
		waitFor(() -> {
			for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof android.app.AlertDialog && dialog.isShowing()
						&& title.equals(String.valueOf(Shadows.shadowOf((android.app.AlertDialog) dialog).getTitle()))) found[0] = (android.app.AlertDialog) dialog;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** Clicks the start page's item with this title. */
	static void clickStartItem(main home, String title) {
		LinearLayout content = main.getContentView(home);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (((Button) content.getChildAt(i)).getText().toString().equals(title)) content.getChildAt(i).performClick();
		}
	}

	/** Waits for the screen that from starts, and opens it. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T startedScreen(Activity from) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	/** The first view of this type under root. */
	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) return type.cast(root);
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
