/*
 * Stores one integer under key count in the private count preferences; readCount gives 0 until
 * writeCount has stored a value.
 */
package com.syvonia.erge3.logic;

import android.content.Context;

public class CountUtils {
	public static int readCount(Context context) {
		return context.getSharedPreferences("count", Context.MODE_PRIVATE).getInt("count", 0);
	}

	public static void writeCount(Context context, int count) {
		context.getSharedPreferences("count", Context.MODE_PRIVATE).edit().putInt("count", count)
				.commit();
	}
}
