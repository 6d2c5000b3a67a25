/* Stand-in for xUtils 2. */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
	int value();
}
