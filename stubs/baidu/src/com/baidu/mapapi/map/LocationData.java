// Stand-in for the Baidu map SDK's LocationData (com.baidu.mapapi.map): a location fix shown by
// MyLocationOverlay.
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
