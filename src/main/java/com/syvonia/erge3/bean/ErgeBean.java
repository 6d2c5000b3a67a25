/*
 * Describes one song by its three-digit order and name; toString gives the name for list display,
 * and the order names the video file and its storage path.
 */
package com.syvonia.erge3.bean;

import android.os.Environment;

import java.io.Serializable;

public class ErgeBean implements Serializable {
	private final String order, name;

	public ErgeBean(String order, String name) {
		this.order = order;
		this.name = name;
	}

	public String getOrder() {
		return order;
	}

	public String getName() {
		return name;
	}

	public String getFileName() {
		return order + ".mp4";
	}

	@Override
	public String toString() {
		return name;
	}

	public String getFilePath() {
		// For example, order 004 gives <external storage>/erge3/004.mp4.
		return Environment.getExternalStorageDirectory() + "/erge3/" + getFileName();
	}
}
