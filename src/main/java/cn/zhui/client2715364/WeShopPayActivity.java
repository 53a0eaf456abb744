package cn.zhui.client2715364;

import android.app.Activity;

/**
 * The payment screen. Plain form: the orders area writes the screen; order submission only starts
 * it with the trade ids (TID or TIDs) and the seller (toUID).
 */
public class WeShopPayActivity extends Activity {
}
