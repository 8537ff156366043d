package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK, which no registry serves here:
 * a wakeup notice.
 */
public class WakeupRet {

	public int flag;
	public String msg;
	public int platform;
}
