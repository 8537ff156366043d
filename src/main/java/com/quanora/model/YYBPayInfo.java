/*
 * Holds one stored order's openid and zoneid, both set once in the constructor; PayInfoDao.query
 * builds one per table row.
 */
package com.quanora.model;

/**
 * An order stored locally for a user.
 */
public class YYBPayInfo {

	private String openid;
	private String zoneid;

	public YYBPayInfo(String openid, String zoneid) {
		this.openid = openid;
		this.zoneid = zoneid;
	}

	public String getOpenid() {
		return openid;
	}

	public String getZoneid() {
		return zoneid;
	}
}
