/*
 * Click handler that returns from the list's activity to the main activity by starting it with
 * fixed intent flags.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.CListView;

public final class BackToMainListener implements View.OnClickListener {
    private CListView listView;

    public BackToMainListener(CListView listview) {
        this.listView = listview;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
        // setFlags replaces any flags already on the intent, and addFlags then adds one more, so
        // the two calls must stay in this order.
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        CListView.getActivity(this.listView).startActivity(intent);
    }
}
