// Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map): a layer of a MapView.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
