/*
 * Wraps one private SharedPreferences file for the library. Each getInstance call builds a fresh
 * wrapper over that same file.
 */
package com.quanora.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's values kept in the app's SharedPreferences.
 */
public class SharedUtil {

	private static final String PREFS = "quanora";
	private static final String KEY_LOGIN_SUCCESS_CHANNEL = "login_success_channel";

	private final SharedPreferences prefs;

	private SharedUtil(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static SharedUtil getInstance(Context context) {
		return new SharedUtil(context);
	}

	/**
	 * Saves the channel of the last successful login: "qq" or "wx".
	 */
	public void setLoginSuccessChannel(String channel) {
		// apply writes to disk in the background but updates the in-memory values at once, so a
		// read right after sees the new channel.
		prefs.edit().putString(KEY_LOGIN_SUCCESS_CHANNEL, channel).apply();
	}
}
