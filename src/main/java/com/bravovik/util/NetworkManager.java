/*
 * Answers connectivity questions for an Android app and switches WiFi and mobile data on or off.
 * One shared instance, created by the first getInstance call, keeps that call's context and the
 * ConnectivityManager taken from it. Each query reads through that manager, or through a
 * WifiManager fetched on each call. On API 21 and later, the WiFi and mobile checks scan all
 * networks for one of the wanted type; older releases ask for that type directly. The WiFi info
 * and BSSID getters first call isWifiConnected and return null or an empty string when it is
 * false.
 */
package com.bravovik.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class NetworkManager {
	/**
	 * Holds the context from the first getInstance call; contexts passed to later calls are never
	 * stored.
	 */
	private Context context;
	private static NetworkManager networkManager = null;
	private ConnectivityManager connManager;

	private NetworkManager(Context context) {
		this.context = context;
		this.connManager = (ConnectivityManager) this.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

	}

	/**
	 * The check and the creation run under a class lock, so concurrent first calls still build a
	 * single instance. The context argument matters only when no instance exists yet.
	 */
	public static NetworkManager getInstance(Context context) {
		synchronized (NetworkManager.class) {
			if (networkManager == null) {
				networkManager = new NetworkManager(context);
			}
			return networkManager;
		}
	}

	/**
	 * 获取已连接的WiFi信息，未连接时返回null
	 */
	public WifiInfo getConnectedWifi() {
		// Without a connected WiFi entry from isWifiConnected, this returns null instead of
		// WifiManager's connection info.
		if (isWifiConnected()) {
			WifiManager wifiManager=(WifiManager)context
                    .getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo=wifiManager.getConnectionInfo();
			return wifiInfo;
		}
		return  null;
	}
	
	/**
	 * 获取已连接WiFi的BSSID，未连接时返回空字符串
	 */
	public String getConnectedWifiBSSID() {
		if (isWifiConnected()) {
			WifiManager wifiManager=(WifiManager)context
                    .getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo=wifiManager.getConnectionInfo();
			// The BSSID gets the same quote stripping as the SSID below. A null BSSID falls
			// through to the empty string.
			String ssid=wifiInfo.getBSSID();
			if ( ssid != null) {
				String name;
				int l = ssid.length();
				int p1 = ssid.indexOf("\"");
				// With no quote in the value, p1 is -1 and this search starts at 0, so it also
				// finds -1 and the value is kept unchanged.
				int p2 = ssid.indexOf("\"", p1 + 1);
				if (p1 == 0 && p2 == l - 1)// 这里结尾下标要考虑到后面减一，因为substring不包括结尾
				{
					name = ssid.substring(p1 + 1, p2);
				} else {
					// The value is returned as read unless it starts and ends with a quote.
					name = wifiInfo.getBSSID();
				}
				return name;
			}
		}
		return "";
	}
	
	/**
	 * 获取当前WiFi的SSID（去掉两端引号），无效时返回空字符串
	 */
	public String getWifiSSID() {
	    WifiManager wifiManager = (WifiManager) context
	            .getSystemService(Context.WIFI_SERVICE);
	    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
	    String ssid = wifiInfo.getSSID();
	    String name = "";
	    // Null, empty and the two placeholder values all leave name as the empty string.
	    if (!TextUtils.isEmpty(ssid) && !ssid.equals("<unknown ssid>") && !ssid.equals("0x")) {
	        int l = ssid.length();
	        int p1 = ssid.indexOf("\"");
	        int p2 = ssid.indexOf("\"", p1 + 1);
	        // For "Home" wrapped in quotes, l is 6, p1 is 0 and p2 is 5, so substring(1, 5)
	        // returns Home. A value such as ab"c has p1 of 2 and is returned whole.
	        if (p1 == 0 && p2 == l - 1)// 这里结尾下标要考虑到后面减一，因为substring不包括结尾
	        {
	            name = ssid.substring(p1 + 1, p2);
	        } else {
	            name = wifiInfo.getSSID();
	        }
	    }
	         return name;
	}

	/**
	 * Mobile是否可用
	 */
	public boolean isMobileAvailable() {
		NetworkInfo mMobileNetworkInfo = null;
		// Before API 21 the mobile entry is fetched by type instead of scanning every network.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Network[] networks = connManager.getAllNetworks();
			for (Network item : networks) {
				// The first mobile entry found is kept. A later mobile entry replaces it only
				// while the held one is not available.
				if (connManager.getNetworkInfo(item).getType() == ConnectivityManager.TYPE_MOBILE) {
					if (mMobileNetworkInfo != null && !mMobileNetworkInfo.isAvailable()) {
						mMobileNetworkInfo = connManager
								.getNetworkInfo(item);
					} else if (mMobileNetworkInfo == null) {
						mMobileNetworkInfo = connManager
								.getNetworkInfo(item);
					}
				}
			}
		} else {
			mMobileNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		}
		// A held available entry is never replaced, so this is true when any mobile network is
		// available, and false when none was found.
		return mMobileNetworkInfo != null ? mMobileNetworkInfo.isAvailable() : false;
	}

	/**
	 * 是否连接Mobile
	 */
	public boolean isMobileConnected() {
		NetworkInfo mMobileNetworkInfo = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Network[] networks = connManager.getAllNetworks();
			for (Network item : networks) {
				if (connManager.getNetworkInfo(item).getType() == ConnectivityManager.TYPE_MOBILE) {
					// Same scan as isMobileAvailable, but a held entry is replaced while it is not
					// connected. The result is therefore true when any mobile network is
					// connected.
					if (mMobileNetworkInfo != null && !mMobileNetworkInfo.isConnected()) {
						mMobileNetworkInfo = connManager
								.getNetworkInfo(item);
					} else if (mMobileNetworkInfo == null) {
						mMobileNetworkInfo = connManager
								.getNetworkInfo(item);
					}
				}
			}
		} else {
			mMobileNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		}
		return mMobileNetworkInfo != null ? mMobileNetworkInfo.isConnected() : false;
	}

	/**
	 * Mobile是否已连接或正在连接
	 */
	public boolean isMobileConnectedOrConnecting() {
		NetworkInfo mMobileNetworkInfo = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Network[] networks = connManager.getAllNetworks();
			for (Network item : networks) {
				if (connManager.getNetworkInfo(item).getType() == ConnectivityManager.TYPE_MOBILE) {
					// Here a held entry is replaced while it is neither connected nor connecting,
					// so any mobile network in either state makes the result true.
					if (mMobileNetworkInfo != null && !mMobileNetworkInfo.isConnectedOrConnecting()) {
						mMobileNetworkInfo = connManager
								.getNetworkInfo(item);
					} else if (mMobileNetworkInfo == null) {
						mMobileNetworkInfo = connManager
								.getNetworkInfo(item);
					}
				}
			}
		} else {
			mMobileNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		}
		return mMobileNetworkInfo != null ? mMobileNetworkInfo.isConnectedOrConnecting() : false;
	}

	/**
	 * 判断网络是否可用
	 */
	public boolean isNetworkAvailable() {
		// Only the active network is checked. When there is none, getActiveNetworkInfo gives null
		// and the result is false.
		NetworkInfo mActiveNetworkInfo = connManager.getActiveNetworkInfo();
		return mActiveNetworkInfo != null ? mActiveNetworkInfo.isAvailable()
				: false;
	}

	/**
	 * 判断网络是否连接
	 */
	public boolean isNetworkConnected() {
		// Like isNetworkAvailable, this looks only at the active network and is false when there
		// is none.
		NetworkInfo mActiveNetworkInfo = connManager.getActiveNetworkInfo();
		return mActiveNetworkInfo != null ? mActiveNetworkInfo.isConnected()
				: false;
	}

	/**
	 * 判断WiFi是否可用
	 */
	public boolean isWifiAvailable() {
		NetworkInfo mWiFiNetworkInfo = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Network[] networks = connManager.getAllNetworks();
			for (Network item : networks) {
				// A held WiFi entry is replaced while it is not available, so the result is true
				// when any WiFi network is available.
				if (connManager.getNetworkInfo(item).getType() == ConnectivityManager.TYPE_WIFI) {
					if (mWiFiNetworkInfo != null && !mWiFiNetworkInfo.isAvailable()) {
						mWiFiNetworkInfo = connManager.getNetworkInfo(item);
					} else if (mWiFiNetworkInfo == null) {
						mWiFiNetworkInfo = connManager.getNetworkInfo(item);
					}
				}
			}
		} else {
			mWiFiNetworkInfo = connManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		}
		return mWiFiNetworkInfo != null ? mWiFiNetworkInfo.isAvailable()
				: false;
	}

	/**
	 * 判断WiFi是否连接
	 */
	public boolean isWifiConnected() {
		NetworkInfo mWiFiNetworkInfo = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Network[] networks = connManager.getAllNetworks();
			for (Network item : networks) {
				// The first WiFi entry found is kept. A later WiFi entry replaces it only while
				// the held one is not connected.
				if (connManager.getNetworkInfo(item).getType() == ConnectivityManager.TYPE_WIFI) {
					if (mWiFiNetworkInfo != null && !mWiFiNetworkInfo.isConnected()) {
						mWiFiNetworkInfo = connManager.getNetworkInfo(item);
					} else if (mWiFiNetworkInfo == null) {
						mWiFiNetworkInfo = connManager.getNetworkInfo(item);
					}
				}
			}
		} else {
			mWiFiNetworkInfo = connManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		}
		// A connected held entry is never replaced, so this is true when any WiFi network is
		// connected. The WiFi info and BSSID getters depend on this result.
		return mWiFiNetworkInfo != null ? mWiFiNetworkInfo.isConnected()
				: false;
	}

	/**
	 * 开启或关闭Gprs（通过反射调用隐藏接口）
	 * 
	 * @param on
	 */
	public void toggleGprs(boolean on) {
		try {
			// The method is looked up by name on the manager's runtime class. Any exception from
			// the lookup or the invoke is printed and dropped, so callers cannot tell whether the
			// switch took effect.
			Method setMobileDataEnabled = connManager.getClass().getMethod(
					"setMobileDataEnabled", Boolean.TYPE);
			setMobileDataEnabled.invoke(connManager, on);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开启或关闭WiFi
	 */
	public boolean toggleWiFi(boolean enabled) {
		WifiManager wifiManager = (WifiManager) this.context
				.getSystemService(Context.WIFI_SERVICE);
		// Returns WifiManager's boolean result for the enable or disable request.
		return wifiManager.setWifiEnabled(enabled);
	}
}
