package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK, which no registry serves here:
 * the outcome of a login; flag 0 is success.
 */
public class UserLoginRet {

	public int flag;
	public String open_id;
	private String accessToken;

	public UserLoginRet(int flag, String openId, String accessToken) {
		this.flag = flag;
		this.open_id = openId;
		this.accessToken = accessToken;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
