/*
 * Creates one BitmapUtils on the first call, using that call's context, and returns the same
 * instance on every later call.
 */
package com.syvonia.erge3.adapter;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

public class BitmapHelp {

	/**
	 * BitmapUtils不是单例的 根据需要重载需要的方法！
	 */
	private static BitmapUtils bitmapUtils;

	private BitmapHelp() {
	}

	public static BitmapUtils getBitmapUtils(Context appContext) {
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(appContext);
		}
		return bitmapUtils;
	}
}
