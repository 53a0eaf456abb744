/*
 * Counts down on the send-code button. The button is disabled before the run, and the background
 * loop then publishes each value from the start number down to 0 at one-second steps. Each value
 * replaces '#' in the resend text, and the end re-enables the button with its normal label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask<Integer, Integer, Void> {
	
	private WeShopLoginView loginView;
	
	SendCodeCountdownTask(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		
		// The count includes 0, so a start of 60 publishes 61 values and takes about 61 seconds.
		for(int i=params[0]; i>=0; i--) {
			publishProgress(i);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// An interrupt only cuts that one sleep short, and the count goes on.
				e.printStackTrace();
			}

		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void v) {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(true);
	    WeShopLoginView.getSendCodeButton(loginView).setText(R.string.activity_login_btn_code);
	}
	
	@Override
	protected void onProgressUpdate(Integer... params) {
		WeShopLoginView.getSendCodeButton(loginView).setText(WeShopLoginView.getActivity(loginView).getString(R.string.resend_count_down).replace("#", String.valueOf(params[0])));
	}
	
	@Override
	protected void onPreExecute() {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(false);
    }

}
