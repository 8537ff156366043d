/*
 * Runs under Robolectric as a JUnit test, but prints instead of asserting. It logs in through
 * YybSDK with a platform from a system property, then feeds login flags and anti-addiction rules
 * from properties to the listeners YSDKApi stored. Finally it calls the crash and notice
 * listeners, so every callback's output appears on standard output.
 */
package com.quanora.example;

import android.app.Activity;

import com.quanora.model.YYBUserInfo;
import com.quanora.yyb.YYBPlatform;
import com.quanora.yyb.YybSDK;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.AntiAddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * An example, not a test: plays the host's and YSDK's part, on the inputs -Dplatform (QQ or WX),
 * -Dflags (login flags) and -Drules (anti-addiction rule families), and prints what the library
 * reports. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class YsdkExample {

	@Test
	public void run() {
		// Sends Robolectric's captured android.util.Log output to stdout, so HLog lines print
		// among the println lines.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// valueOf needs the exact upper-case name. "qq" or an unknown name throws
		// IllegalArgumentException before any login.
		YYBPlatform platform = YYBPlatform.valueOf(System.getProperty("platform", "QQ"));
		new YybSDK().login(activity, platform, new YybSDK.GotUserCallback() {
			@Override
			public void gotSuccess(YYBUserInfo userInfo) {
				System.out.println("gotSuccess: " + userInfo.gotUserMap);
			}

			@Override
			public void gotFailed(int code, String msg) {
				System.out.println("gotFailed: " + code + " " + msg);
			}
		});

		// Flags are split on commas and trimmed. A non-number throws NumberFormatException and
		// ends the run at that flag.
		for (String flag : System.getProperty("flags", "0,2000,2001,3103,1001,9999").split(",")) {
			System.out.println("OnLoginNotify flag " + flag);
			// The count taken before the notice shows whether this flag raised a toast. Without
			// it, an earlier toast's text would print again.
			int toasts = ShadowToast.shownToastCount();
			YSDKApi.userListener.OnLoginNotify(new UserLoginRet(Integer.parseInt(flag.trim()), "open-" + flag, "token-" + flag));
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
		// Rules are not trimmed, so a space after a comma becomes part of the rule name.
		for (String rule : System.getProperty("rules", "xg_work_tip,xg_alltime_noplaytime").split(",")) {
			System.out.println("onTimeLimitNotify and onLoginLimitNotify " + rule);
			YSDKApi.antiAddictListener.onTimeLimitNotify(new AntiAddictRet(0, rule));
			YSDKApi.antiAddictListener.onLoginLimitNotify(new AntiAddictRet(0, rule));
		}

		System.out.println("OnCrashExtMessageNotify: " + YSDKApi.buglyListener.OnCrashExtMessageNotify());
		// Prints the data array's length, not its bytes.
		System.out.println("OnCrashExtDataNotify: " + YSDKApi.buglyListener.OnCrashExtDataNotify().length + " bytes");
		WakeupRet wakeup = new WakeupRet();
		wakeup.msg = "wakeup";
		YSDKApi.userListener.OnWakeupNotify(wakeup);
		UserRelationRet relation = new UserRelationRet();
		relation.msg = "relation";
		YSDKApi.userListener.OnRelationNotify(relation);
	}
}
