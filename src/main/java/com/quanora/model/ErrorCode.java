/*
 * Holds the numeric codes and user-facing messages that callers pass together to gotFailed, each
 * CODE_ constant paired with the MSG_ constant beside it.
 */
package com.quanora.model;

public class ErrorCode {

	/**
	 * Has no message constant of its own, unlike the other codes.
	 */
	public static final int CODE_UNKNOW = -99999;

	/**
	 * General failures use negative codes in steps of 100, from -100000 down to -100400.
	 */
	public static final int CODE_JSON_PARES_ERROR = -100000;
	public static final String MSG_JSON_PARSE_ERROR = "网络异常，请检查网络连接";

	public static final int CODE_WITHOUT_LOGIN = -100100;
	public static final String MSG_WITHOUT_LOGIN = "尚未登陆";

	public static final int CODE_ERROR = -100200;
	public static final String MSG_ERROR = "未知错误";

	public static final int CODE_PAY_FAILED = -100300;
	public static final String MSG_PAY_FAILED = "支付失败";

	public static final int CODE_PAY_NOT_ENOUGH = -100400;
	public static final String MSG_PAY_NOT_ENOUGH = "余额不足";

	/**
	 * Login outcomes switch to positive codes, 100500 to 100900 in steps of 100.
	 */
	public static final int CODE_LOGIN_CANCEL = 100500;
	public static final String MSG_LOGIN_CANCEL = "登陆取消";

	public static final int CODE_NOT_INSTALL_WX = 100600;
	public static final String MSG_NOT_INSTALL_WX = "未安装微信";

	public static final int CODE_NOT_SUPPORT = 100700;
	public static final String MSG_NOT_SUPPORT = "当前版本微信不支持该功能";

	public static final int CODE_LOGIN_ERROR = 100800;
	public static final String MSG_LOGIN_ERROR = "其他登陆错误";

	public static final int CODE_NEED_LOGIN_AGAIN = 100900;
	public static final String MSG_NEED_LOGIN_AGAIN = "登陆信息无效";

	/**
	 * Store login codes start at 1010000; the real-name code is 1011000, and the play-time limits
	 * run from 1012000 in steps of 100.
	 */
	public static final int CODE_YYB_LOGIN_ERROR = 1010000;
	public static final String MSG_YYB_LOGIN_ERROR = "登陆失败";


	public static final int CODE_YYB_LOGIN_NoRealName = 1011000;
	public static final String MSG_YYB_LOGIN_NeedRealName = "请完成实名认证后重试";

	/**
	 * The five time-limit codes map one to one to the rule-family strings checked in
	 * YSDKCallback's anti-addiction handlers; Tip codes signal a notice, No codes signal time used
	 * up.
	 */
	public static final int CODE_YYB_LOGIN_TimeLimitWorkTip = 1012000;
	public static final String MSG_YYB_LOGIN_TimeLimitWorkTip = "非节假日游戏时间提示";

	public static final int CODE_YYB_LOGIN_TimeLimitWorkNo = 1012100;
	public static final String MSG_YYB_LOGIN_TimeLimitWorkNo = "非节假日游戏时间已满";

	public static final int CODE_YYB_LOGIN_TimeLimitHolidayTip = 1012200;
	public static final String MSG_YYB_LOGIN_TimeLimitHolidayTip = "节假日游戏时间提示";

	public static final int CODE_YYB_LOGIN_TimeLimitHolidayNo = 1012300;
	public static final String MSG_YYB_LOGIN_TimeLimitHolidayNo = "节假日游戏时间已满";


	/**
	 * Sent for the "xg_alltime_noplaytime" rule family.
	 */
	public static final int CODE_YYB_LOGIN_TimeLimitNightNo = 1012400;
	public static final String MSG_YYB_LOGIN_TimeLimitNightNo ="宵禁";


}
