/*
 * Reports connectivity from ConnectivityManager's active network. When there is no active network
 * the info is null, which counts as not connected.
 */
package com.galdavel.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetTools {

	/**
	 * Whether the active network is connected.
	 */
	public static boolean hasNet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
