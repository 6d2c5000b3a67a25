/* Stand-in for xUtils 2. */
package com.lidroid.xutils;

import android.app.Activity;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.*;

import java.lang.reflect.*;

public class ViewUtils {
	/**
	 * Binds only ViewInject, OnClick and OnItemClick; xUtils also handles resource, preference and
	 * other event annotations.
	 */
	public static void inject(Activity activity) {
		try {
			for (Field f : activity.getClass().getDeclaredFields()) {
				if (f.isAnnotationPresent(ViewInject.class)) {
					f.setAccessible(true);
					f.set(activity, activity.findViewById(f.getAnnotation(ViewInject.class).value()));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		for (Method m : activity.getClass().getMethods()) {
			if (m.isAnnotationPresent(OnClick.class)) {
				activity.findViewById(m.getAnnotation(OnClick.class).value()).setOnClickListener(
						v -> invoke(m, activity, v));
			}
			if (m.isAnnotationPresent(OnItemClick.class)) {
				((AdapterView<?>) activity.findViewById(m.getAnnotation(OnItemClick.class).value()))
						.setOnItemClickListener((p, v, position, id) -> invoke(m, activity, p, v,
								position, id));
			}
		}
	}

	private static void invoke(Method m, Object target, Object... args) {
		try {
			m.invoke(target, args);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
