/*
 * Process-wide map from a song's order to the HttpUtils running its download; exists tells whether
 * a download is registered for that order.
 */
package com.syvonia.erge3.download;

import com.lidroid.xutils.HttpUtils;

import java.util.HashMap;

public class DownloadManager extends HashMap<String, HttpUtils> {
	private static final DownloadManager instance = new DownloadManager();

	public static DownloadManager getInstance() {
		return instance;
	}

	public boolean exists(String order) {
		return containsKey(order);
	}

	public void add(String order, HttpUtils http) {
		put(order, http);
	}
}
