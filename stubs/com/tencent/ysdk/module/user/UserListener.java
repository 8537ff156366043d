package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK, which no registry serves here:
 * the listener of login, wakeup and relation notices.
 */
public interface UserListener {

	void OnLoginNotify(UserLoginRet loginRet);

	void OnWakeupNotify(WakeupRet wakeupRet);

	void OnRelationNotify(UserRelationRet userRelationRet);
}
