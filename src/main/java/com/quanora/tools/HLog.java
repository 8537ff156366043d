/*
 * Forwards debug, info and error messages to android.util.Log, under the caller's tag or under the
 * fixed tag below.
 */
package com.quanora.tools;

import android.util.Log;

/**
 * The library's log, over android.util.Log.
 */
public class HLog {

	/**
	 * The one-argument d logs under this tag, and the tests read logs back by it.
	 */
	private static final String TAG = "Quanora";

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	/**
	 * Logs under the library's fixed tag.
	 */
	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
