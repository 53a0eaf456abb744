/*
 * Scrolls the user info view in animated steps. The background loop publishes one tick every 10
 * ms, and each tick, handled on the UI thread, scrolls the view by one step. The task takes two
 * Integers, the total distance and the signed step size, and runs ceil(total / |step|) ticks.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2715364.view.WeShopUserInfoView;

public final class UserInfoScrollTask extends AsyncTask {
    private WeShopUserInfoView userInfoView;

    public UserInfoScrollTask(WeShopUserInfoView v) {
        this.userInfoView = v;
    }

    protected final Object doInBackground(Object... p) {
        Integer[] paramsInt = (Integer[]) p;
        // Ceiling division: total 25 and step 10 give 2, and the remainder 5 raises it to 3 ticks.
        int totalCount = paramsInt[0].intValue() / Math.abs(paramsInt[1].intValue());
        if (paramsInt[0].intValue() % Math.abs(paramsInt[1].intValue()) != 0) {
            totalCount++;
        }
        for (int i = 0; i < totalCount; i++) {
            Integer[] progress = new Integer[3];
            progress[0] = paramsInt[0];
            progress[1] = paramsInt[1];
            // Each tick carries the total, the step and its 1-based index, so the UI side can work
            // out how far it has gone.
            progress[2] = Integer.valueOf(i + 1);
            publishProgress(progress);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected final void onProgressUpdate(Object[] p) {
        Integer[] values = (Integer[]) p;
        int distance = Math.abs(values[1].intValue()) * values[2].intValue();
        int remaining = values[0].intValue() - distance;
        // The last step only covers what is left of the total distance
        if (remaining > 0) {
            // Still short of the total: a full step, keeping the step's own sign.
            distance = values[1].intValue();
        } else {
            if (values[1].intValue() < 0) {
                // Example: total 25, step 10, tick 3 gives distance 30 and remaining -5, so 10 - 5
                // = 5, and 10 + 10 + 5 = 25. A negative step gives -5, and an exact multiple
                // reaches 0 and still gets a full step.
                distance = -(Math.abs(values[1].intValue()) - Math.abs(remaining));
            } else {
                distance = Math.abs(values[1].intValue()) - Math.abs(remaining);
            }
        }
        WeShopUserInfoView.scrollByStep(this.userInfoView, distance);
    }

    protected final void onPreExecute() {
        // onPreExecute runs on the thread that called execute, so this raises that thread's
        // priority, not the worker's.
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
