/* Stand-in for xUtils 2. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.*;
import java.util.*;

public class BitmapUtils {
	private final Context context;
	private final Map<ImageView, String> held = new HashMap<>();
	private boolean paused;

	public BitmapUtils(Context context) {
		this.context = context;
	}

	/**
	 * Loads assets synchronously with no cache; xUtils loads asynchronously and caches.
	 */
	public void display(ImageView view, String uri) {
		held.put(view, uri);
		if (!paused) {
			held.remove(view);
			try (InputStream in = context.getAssets().open(uri.substring("assets/".length()))) {
				view.setImageDrawable(Drawable.createFromStream(in, null));
			} catch (IOException e) {
				// the view keeps its image
			}
		}
	}

	public void pauseTasks() {
		paused = true;
	}

	public void resumeTasks() {
		paused = false;
		new HashMap<>(held).forEach(this::display);
	}
}
