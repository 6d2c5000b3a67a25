/* Stand-in for xUtils 2. */
package com.lidroid.xutils.bitmap;

import android.widget.AbsListView;

import com.lidroid.xutils.BitmapUtils;

public class PauseOnScrollListener implements AbsListView.OnScrollListener {
	private final BitmapUtils bitmapUtils;
	private final boolean pauseOnScroll, pauseOnFling;

	public PauseOnScrollListener(BitmapUtils bitmapUtils, boolean pauseOnScroll,
			boolean pauseOnFling) {
		this.bitmapUtils = bitmapUtils;
		this.pauseOnScroll = pauseOnScroll;
		this.pauseOnFling = pauseOnFling;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		if (state == SCROLL_STATE_FLING ? pauseOnFling : state == SCROLL_STATE_TOUCH_SCROLL
				&& pauseOnScroll) {
			bitmapUtils.pauseTasks();
		} else {
			bitmapUtils.resumeTasks();
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
	}
}
