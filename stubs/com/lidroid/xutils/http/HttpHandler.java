/* Stand-in for xUtils 2. */
package com.lidroid.xutils.http;

import android.os.*;

public class HttpHandler<T> {
	private final Handler main = new Handler(Looper.getMainLooper());
	public volatile boolean stopped;

	/**
	 * Only sets the flag; xUtils also aborts the running request.
	 */
	public void stop() {
		stopped = true;
	}

	public void post(Runnable callback) {
		main.post(() -> {
			if (!stopped) {
				callback.run();
			}
		});
	}
}
