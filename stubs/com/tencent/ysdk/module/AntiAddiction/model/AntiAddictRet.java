package com.tencent.ysdk.module.AntiAddiction.model;

/**
 * Stand-in for YSDK, which no registry serves here:
 * an anti-addiction notice; ret 0 means a rule applies.
 */
public class AntiAddictRet {

	public int ret;
	public String ruleFamily;

	public AntiAddictRet(int ret, String ruleFamily) {
		this.ret = ret;
		this.ruleFamily = ruleFamily;
	}
}
