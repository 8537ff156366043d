package com.tencent.ysdk.api;

import com.tencent.ysdk.module.AntiAddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.AntiAddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.user.UserListener;

/**
 * Stand-in for YSDK, which no registry serves here:
 * keeps the listeners it is given, where whoever plays YSDK's part delivers its notices, and
 * prints what it is asked to report.
 */
public class YSDKApi {

	public static UserListener userListener;
	public static BuglyListener buglyListener;
	public static AntiAddictListener antiAddictListener;

	public static void setUserListener(UserListener listener) {
		userListener = listener;
	}

	public static void setBuglyListener(BuglyListener listener) {
		buglyListener = listener;
	}

	public static void setAntiAddictListener(AntiAddictListener listener) {
		antiAddictListener = listener;
	}

	public static void setAntiAddictGameStart() {
		System.out.println("YSDK stand-in: game start reported");
	}

	public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
		System.out.println("YSDK stand-in: anti-addiction rule " + ret.ruleFamily + " executed at " + time);
	}
}
