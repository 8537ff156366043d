package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK, which no registry serves here:
 * a relation notice.
 */
public class UserRelationRet {

	public String msg;
}
