/*
 * Opens or creates a private SQLite database when constructed, makes sure its pay_info table
 * exists, and reads a user's rows back as YYBPayInfo objects.
 */
package com.quanora.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quanora.model.YYBPayInfo;

import java.util.ArrayList;

/**
 * The orders stored locally, in a small SQLite table.
 */
public class PayInfoDao {

	private SQLiteDatabase db;

	public PayInfoDao(Context context) {
		db = context.openOrCreateDatabase("quanora_pay.db", Context.MODE_PRIVATE, null);
		// IF NOT EXISTS lets every new PayInfoDao run this against a database that already has the
		// table.
		db.execSQL("CREATE TABLE IF NOT EXISTS pay_info (openid TEXT, zoneid TEXT)");
	}

	/**
	 * The orders of one user, oldest first.
	 */
	public ArrayList<YYBPayInfo> query(String openId) {
		ArrayList<YYBPayInfo> list = new ArrayList<>();
		// The openid is bound as a parameter. Ordering by rowid gives insertion order, and
		// try-with-resources closes the cursor.
		try (Cursor cursor = db.rawQuery("SELECT openid, zoneid FROM pay_info WHERE openid = ? ORDER BY rowid", new String[]{openId})) {
			while (cursor.moveToNext()) {
				list.add(new YYBPayInfo(cursor.getString(0), cursor.getString(1)));
			}
		}
		// An openid with no rows gives an empty list, not null.
		return list;
	}
}
