/*
 * Animates the panel by splitting a distance into fixed steps on a background thread, sleeping 10
 * ms between steps. Each step is applied on the UI thread through setPanelOffset. doInBackground
 * takes the distance and step size, and onProgressUpdate turns each step number into that step's
 * offset.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class ScrollAnimTask extends AsyncTask {
    private WeShopPersonalCenterView view;

    ScrollAnimTask(WeShopPersonalCenterView view) {
	this.view = view;
    }

    protected final Object doInBackground(Object[] params) {
	return this.computeSteps((Integer[]) params);
    }

    // values: total distance, step size (sign gives direction), current step number
    protected final void onProgressUpdate(Object[] progress) {
	Integer[] values = (Integer[]) progress;
	// Example: with distance 25 and step -10, steps 1 and 2 leave 15 and 5 and each gives -10.
	// Step 3 leaves -5 and gives -(10 - 5) = -5, so the steps add to -25.
	int offset = Math.abs(values[1]) * values[2];
	offset = values[0] - offset;
	if (values[1] < 0) {
	    if (offset > 0) {
		offset = values[1];
	    } else {
		offset = -(Math.abs(values[1]) - Math.abs(offset));
	    }
	} else {
	    if (offset > 0) {
		offset = values[1];
	    } else {
		offset = Math.abs(values[1]) - Math.abs(offset);
	    }
	}
	view.setPanelOffset(this.view, offset);
    }

    protected final void onPreExecute() {
	// onPreExecute runs on the UI thread, so this raises that thread's priority to the
	// urgent-audio level.
	android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
	super.onPreExecute();
    }

    private Void computeSteps(Integer... params) {
	// Rounds the step count up: 25 / 10 is 2, plus 1 for the remainder, giving 3. A step of 0
	// throws ArithmeticException, and a distance of 0 publishes nothing.
	int count = params[0] / Math.abs(params[1]);
	if (params[0] % Math.abs(params[1]) != 0) {
	    count++;
	}
	for (int i = 0; i < count; i++) {
	    this.publishProgress(new Integer[] { params[0], params[1], i + 1 });
	    try {
		Thread.sleep(10L);
	    } catch (InterruptedException e) {
		e.printStackTrace();
	    }
	}
	return null;
    }
}
