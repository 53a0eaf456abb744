/*
 * Shows one image in a WebView with zoom controls, loaded from the address that getImageUrl builds
 * for the Intent's SourceID. onCreate also wires the close and menu buttons and builds a dialog
 * that holds a list of two menu actions. getImageUrl is shared with ImageViewDialogActivity, so
 * the preview and the full view load the same address.
 */
package cn.zhui.client2715364;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerMenuAdapter;
import unnamed.ImageViewerMenuClickListener;
import unnamed.ImageViewerTouchFocusListener;
import unnamed.ImageViewerWebClient;
import unnamed.ViewerCloseListener;

/**
 * The full image of the Intent's "SourceID", with a close button and a menu: home, or open the
 * image outside the app (saved first).
 */
public class ImageViewerActivity extends Activity {
	public Dialog menuPopup;
	private String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, as the framework requires.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		imageUrl = getImageUrl(this, getIntent().getStringExtra("SourceID"));
		WebView webView = (WebView) findViewById(R.id.viewer_webview);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setOnTouchListener(new ImageViewerTouchFocusListener(this));
		webView.loadUrl(imageUrl);
		findViewById(R.id.viewer_close).setOnClickListener(new ViewerCloseListener(this));
		findViewById(R.id.viewer_menu).setOnClickListener(new ImageViewerMenuClickListener(this));

		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		// One ActionItem per type, in this order, so the menu rows follow 100 then 105; only
		// actionType is set on each item.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.actionType = type;
			items.add(item);
		}
		ListView menu = new ListView(this);
		menu.setAdapter(new ImageViewerMenuAdapter(this, this, items));
		menuPopup = new Dialog(this);
		menuPopup.setContentView(menu);
	}

	/** The address of the image with this source id on the server; an address (a strip's image) is loaded as it is. */
	static String getImageUrl(Activity activity, String sourceId) {
		// Ids starting with / or http go through getAbsoluteUrl with the common parameters
		// appended, and a ? is added only when none is present: /pic/a.png gets one,
		// /pic/a.png?w=2 does not. Any other id, such as abc, becomes the base URL plus
		// /content/Image. and pageExtension, then ?SourceID= with the id encoded, then the common
		// parameters.
		if (sourceId.startsWith("/") || sourceId.startsWith("http"))
			return AppConfig.getAbsoluteUrl(activity, sourceId) + (sourceId.contains("?") ? "" : "?") + AppConfig.getCommonParams(activity);
		return AppConfig.getBaseUrl(activity, "") + "/content/Image." + AppConfig.pageExtension + "?SourceID="
				+ android.net.Uri.encode(sourceId) + AppConfig.getCommonParams(activity);
	}

	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}
}
