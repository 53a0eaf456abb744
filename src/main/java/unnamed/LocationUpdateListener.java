/*
 * Feeds location updates into the main activity and uses them to start the first content load.
 * Each fix is stored and copied to AppConfig.location as "latitude,longitude". Until page data
 * exists, a fix or a disabled provider starts the content loader unless a load is already running.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client2715364.main;

public final class LocationUpdateListener implements LocationListener
{
	private main activity;

	public LocationUpdateListener(main activity) 
	{
		this.activity = activity;
	}

	public final void onLocationChanged(Location location) 
	{
		main.setLocation(this.activity, location);
		// For latitude 31.2 and longitude 121.5, this gives "31.2,121.5".
		AppConfig.location = main.getLastLocation(this.activity).getLatitude()+","+main.getLastLocation(this.activity).getLongitude();
		if ( main.getPageData(this.activity)==null)
		{
			ApiClient.log("locationManager.removeUpdates");
			// Only a fix from the network provider stops updates here; GPS updates keep arriving.
			if ( LocationManager.NETWORK_PROVIDER.equals(location.getProvider()) )
			{
				main.getLocationManager(this.activity).removeUpdates(this);
			}
			
			if (!main.isContentLoading(this.activity))
			{
				ApiClient.log("loadContent 3");				
				// The flag is set before the thread starts, so a second callback finds it already
				// set.
				main.setContentLoading(this.activity, true);
				new Thread(main.getContentLoader(this.activity)).start();
			}
		}
	}

	public final void onProviderDisabled(String provider) 
	{
		// Loads without a location when a provider turns off before any page data has arrived.
		if ( main.getPageData(this.activity)==null)
		{
			if (!main.isContentLoading(this.activity))
			{
				main.setContentLoading(this.activity, true);
				new Thread(main.getContentLoader(this.activity)).start();
			}
		}
	}

	public final void onProviderEnabled(String provider) 
	{
		
	}

	public final void onStatusChanged(String provider, int status, Bundle extras) 
	{
		// Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
		switch(status){
			case LocationProvider.AVAILABLE: 
				ApiClient.logWarn("GPS","当前GPS状态为可见状态"); 
				break;
			case LocationProvider.OUT_OF_SERVICE: 
				ApiClient.logWarn("GPS","当前GPS状态为服务区外状态"); 
				break;
			case LocationProvider.TEMPORARILY_UNAVAILABLE: 
				ApiClient.logWarn("GPS","当前GPS状态为暂停服务状态"); 
				break;
		}		
	}
}
