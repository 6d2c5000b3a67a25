/* Stand-in for xUtils 2. */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnItemClick {
	int value();
}
