/*
 * Runs the startup sequence and must not run on gap.handler's thread, because it waits on latches
 * that posted tasks count down. It decides from the last popup time whether to show the ad, then
 * waits for the image latch. If the ad showed, it schedules dismissal and records the time;
 * otherwise it releases the ad latch itself. It then posts WebView setup, waits for the ad latch
 * and finally posts loading of the start URL.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2715364.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvPopupTask implements Runnable {
    final PhoneGap gap;

    public AdvPopupTask(PhoneGap phonegap) {
        gap = phonegap;
    }

    public final void run() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        SharedPreferences sharedpreferences = gap.getSharedPreferences("login", Context.MODE_PRIVATE);
        PhoneGap.setPrefsHelper(gap, new PrefsHelper(sharedpreferences));
        try {
            if (gap.advConfig != null) {
                // With no stored time the default date is used, so a first launch shows the ad.
                Date date1 = simpleDateFormat.parse(PhoneGap.getPrefsHelper(gap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // Example: an intervalMinutes of 30 adds 30*1000*60 = 1,800,000 ms, so the ad
                // shows only when the last popup plus half an hour is before now.
                date1.setTime((long) ((gap.advConfig.intervalMinutes * 1000) * 60) + date1.getTime());
                if (date1.before(date))
                    gap.handler.post(new AdvLayoutTask(this));
                else
                    PhoneGap.getImageLatch().countDown();
            } else
                PhoneGap.getImageLatch().countDown();
            PhoneGap.getImageLatch().await();
            if (PhoneGap.isAdvShown(gap)) {
                gap.handler.post(new AdvDismissTask(this));
                // The time is saved only when the ad actually appeared, so a failed image load
                // lets the ad try again on the next launch.
                PhoneGap.getPrefsHelper(gap).putString("LastAdvPopupDate", simpleDateFormat.format(date));
            } else
                PhoneGap.getAdvLatch().countDown();
            // WebView setup is posted before waiting on the ad latch, so it can proceed while the
            // ad is still on screen.
            gap.handler.post(new PluginRegisterTask(this));
            PhoneGap.getAdvLatch().await();
            gap.handler.post(new IntentUrlTask(this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
