/* Stand-in for xUtils 2. */
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	int value();
}
