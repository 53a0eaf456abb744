/*
 * Returns the user to the main activity when the view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.WeShopMyOrderView;

public final class MyOrderBackClickListener implements View.OnClickListener {
    private WeShopMyOrderView view;

    public MyOrderBackClickListener(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {  	
    	// back to homepage
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing main instance and
        // hands that instance this intent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.view).startActivity(intent);
    }
}
