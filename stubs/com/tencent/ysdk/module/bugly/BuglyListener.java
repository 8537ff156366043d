package com.tencent.ysdk.module.bugly;

/**
 * Stand-in for YSDK, which no registry serves here:
 * asked for extra message and data when a crash is reported.
 */
public interface BuglyListener {

	String OnCrashExtMessageNotify();

	byte[] OnCrashExtDataNotify();
}
