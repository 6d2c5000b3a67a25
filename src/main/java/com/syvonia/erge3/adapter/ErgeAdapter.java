/*
 * Binds songs to grid cells: the parent ArrayAdapter writes each ErgeBean's toString, its name,
 * into griditem_title, and the cover is requested from assets by order, e.g. order 005 gives
 * assets/image/005.jpg.
 */
package com.syvonia.erge3.adapter;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.syvonia.erge3.R;
import com.syvonia.erge3.bean.ErgeBean;

import java.util.List;

public class ErgeAdapter extends ArrayAdapter<ErgeBean> {
	public ErgeAdapter(Context context, List<ErgeBean> contents) {
		super(context, R.layout.item_main, R.id.griditem_title, contents);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		ImageView pic = view.findViewById(R.id.griditem_pic);
		// A recycled view is reset to the placeholder before the new cover is requested, so it
		// does not keep the previous song's cover.
		pic.setImageResource(R.drawable.p001);
		BitmapHelp.getBitmapUtils(getContext().getApplicationContext()).display(pic,
				"assets/image/" + getItem(position).getOrder() + ".jpg");
		return view;
	}
}
