package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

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
}
