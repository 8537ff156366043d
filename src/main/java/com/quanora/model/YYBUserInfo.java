/*
 * Carries a successful login's result and platform, and copies its openId, accessToken and
 * platform name into a public string map on request.
 */
package com.quanora.model;

import com.quanora.yyb.YYBPlatform;
import com.quanora.yyb.YybSDK;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.HashMap;

/**
 * The user of a successful login, handed to GotUserCallback.gotSuccess.
 */
public class YYBUserInfo {

	public HashMap<String, String> gotUserMap = new HashMap<>();
	private UserLoginRet loginRet;
	private YYBPlatform platform;

	public YYBUserInfo(YybSDK masterSDK, UserLoginRet loginRet, YYBPlatform platform) {
		this.loginRet = loginRet;
		this.platform = platform;
	}

	/**
	 * Fills gotUserMap with the user's openId, accessToken and platform.
	 */
	public void buildGotUserMap() {
		// The map stays empty until this runs. platform.name() gives "QQ" or "WX", and a null
		// platform throws here.
		gotUserMap.put("openId", loginRet.open_id);
		gotUserMap.put("accessToken", loginRet.getAccessToken());
		gotUserMap.put("platform", platform.name());
	}
}
