// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry here
// serves: while started, a request reports the device's last known location from Android's
// LocationManager (GPS when the option opens it, else the network) to the registered listeners;
// nothing when there is none.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public int requestLocation() {
		if (!started) return 1;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		final Location last;
		try {
			last = manager.getLastKnownLocation(option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			return 2;
		}
		if (last == null) return 6;
		handler.post(new Runnable() {
			public void run() {
				if (!started) return;
				for (BDLocationListener listener : listeners) listener.onReceiveLocation(new BDLocation(last));
			}
		});
		return 0;
	}
}
