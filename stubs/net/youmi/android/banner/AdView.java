/* Plain stand-in for youmi ads. */
package net.youmi.android.banner;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context, AdSize size) {
		super(context);
		// Fixed text replaces the banner youmi's AdView loads.
		setText("Ad");
		setBackgroundColor(0xFFFFCC80);
		setHeight(50);
		setWidth(10000);
	}
}
