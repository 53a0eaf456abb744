/*
 * Starts ZhuiServer, builds main under Robolectric, waits up to about ten seconds for its page
 * data, then prints the visible texts of its window and open dialogs and saves a PNG.
 */
package stub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client2715364.main;

/**
 * The app's start here: runs the stand-in server, launches main under Robolectric (the app's host
 * on this machine) and prints the texts that main shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		ZhuiServer server = ZhuiServer.start(ZhuiServer.PORT);
		try {
			main activity = Robolectric.buildActivity(main.class).setup().get();
			for (int i = 0; i < 100 && main.getPageData(activity) == null; i++) {
				Thread.sleep(100);
				ShadowLooper.idleMainLooper();
			}
			ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
			System.out.println("splash " + main.getLoadingView(activity).getVisibility());
			System.out.println("---- main shows ----");
			print(activity.getWindow().getDecorView());
			View screen = activity.getWindow().getDecorView();
			android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
			screen.draw(new android.graphics.Canvas(picture));
			try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/main.png")) {
				picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
			}
			for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
				if (!dialog.isShowing()) continue;
				System.out.println("---- dialog ----");
				print(dialog.getWindow().getDecorView());
			}
		} finally {
			server.stop();
		}
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
