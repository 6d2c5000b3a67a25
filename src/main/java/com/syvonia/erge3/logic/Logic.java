/*
 * Serves song data from two sources: readAll numbers the lines of the bundled songs.txt, and the
 * SQLite table down maps a downloaded order to its file path. One instance, built on the
 * application context, is shared.
 */
package com.syvonia.erge3.logic;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.*;

import com.syvonia.erge3.bean.*;

import java.io.IOException;
import java.util.*;

public class Logic extends SQLiteOpenHelper {
	private static Logic instance;

	private Logic(Context context) {
		super(context, "erge3.db", null, 1);
	}

	public static Logic getInstance(Context context) {
		if (instance == null) {
			instance = new Logic(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table down (ordernum text primary key, filepath text, visible integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<ErgeBean> readAll(Context context) {
		List<ErgeBean> list = new ArrayList<>();
		try (Scanner in = new Scanner(context.getAssets().open("songs.txt"), "UTF-8")) {
			while (in.hasNextLine()) {
				list.add(new ErgeBean(String.format("%03d", list.size() + 1), in.nextLine()));
			}
		} catch (IOException e) {
			// A missing or unreadable songs.txt surfaces as an unchecked IllegalStateException.
			throw new IllegalStateException(e);
		}
		return list;
	}

	public String getFilepath(ErgeBean bean) {
		try (Cursor c = getReadableDatabase().rawQuery(
				"select filepath from down where ordernum = ?", new String[] { bean.getOrder() })) {
			// Null when the order has no row.
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	public void save(DownBean bean) {
		// replace overwrites any row with the same ordernum, which is the primary key.
		getWritableDatabase().execSQL("replace into down values (?, ?, ?)", new Object[] {
				bean.getOrdernum(), bean.getFilepath(), bean.getVisible() });
	}

	public void delete(String order) {
		getWritableDatabase().execSQL("delete from down where ordernum = ?", new Object[] { order });
	}
}
