/*
 * Starts a YYB login by keeping the caller's callback, giving the YSDKCallback singleton the
 * activity, callback and platform, and registering it with YSDKApi for user, crash and
 * anti-addiction notices. The result arrives later through those listeners, not from login itself.
 */
package com.quanora.yyb;

import android.app.Activity;

import com.quanora.callback.YSDKCallback;
import com.quanora.model.YYBUserInfo;
import com.tencent.ysdk.api.YSDKApi;

/**
 * The YYB channel's entry: starts a login and has YSDK's notices delivered to YSDKCallback.
 */
public class YybSDK {

	/**
	 * Receives the outcome of a login and of the anti-addiction rules, with ErrorCode's codes.
	 */
	public interface GotUserCallback {

		void gotSuccess(YYBUserInfo userInfo);

		void gotFailed(int code, String msg);
	}

	/**
	 * Public and read during login handling. The test shows that when it is null, cancels and
	 * other login errors are only logged.
	 */
	public GotUserCallback loginCallBack;

	/**
	 * Registers YSDKCallback, for the given platform, as YSDK's user, crash-report and
	 * anti-addiction listener.
	 */
	public void login(Activity activity, YYBPlatform platform, GotUserCallback callback) {
		loginCallBack = callback;
		YSDKCallback ysdkCallback = YSDKCallback.getInstance(this, activity, callback);
		// Must be set before a login notice arrives. With a null platform, the test shows a
		// successful flag gives no gotSuccess.
		ysdkCallback.setMsPlatform(platform);
		YSDKApi.setUserListener(ysdkCallback);
		YSDKApi.setBuglyListener(ysdkCallback);
		YSDKApi.setAntiAddictListener(ysdkCallback);
	}
}
