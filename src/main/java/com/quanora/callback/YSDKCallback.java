/*
 * Receives YSDK user, crash-report and anti-addiction callbacks and turns each into a call on the
 * game's GotUserCallback: gotSuccess with a built YYBUserInfo, or gotFailed with a code and
 * message pair from ErrorCode. One shared instance is handed out by getInstance, and the Activity
 * is kept in a static field that the handlers use for toasts, shared preferences and the
 * pay-record lookup. setMsPlatform must be called before a successful login notification arrives;
 * otherwise that success is dropped. After a success the login channel tag is stored and the game
 * start is reported to anti-addiction, while limit notices with ret 0 become failure codes and are
 * reported back with the current time.
 */
package com.quanora.callback;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.AntiAddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.AntiAddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.quanora.model.ErrorCode;
import com.quanora.model.YYBPayInfo;
import com.quanora.model.YYBUserInfo;
import com.quanora.tools.HLog;
import com.quanora.tools.PayInfoDao;
import com.quanora.utils.SharedUtil;
import com.quanora.yyb.YYBPlatform;
import com.quanora.yyb.YybSDK;

import java.util.ArrayList;

public class YSDKCallback implements UserListener, BuglyListener, AntiAddictListener {

	private static final String TAG = "Quanora";
	// QQ 渠道号
	private static final String CHANNEL_QQ = "qq";
	// 微信渠道号
	private static final String CHANNEL_WECHAT = "wx";

	/**
	 * Zero-length array used only as the monitor around creating the shared instance.
	 */
	private static Object[] lock = new Object[0];

	private static YSDKCallback callback = null;

	private YybSDK masterSDK;
	/**
	 * Static, so it is set by the constructor and read by every handler that needs a Context.
	 */
	private static Activity activity;
	private YybSDK.GotUserCallback gotUserCallback;
	private YYBPlatform msPlatform;

	/**
	 * Chooses the platform a successful login is attributed to; it is passed into YYBUserInfo and
	 * decides which channel tag is stored.
	 */
	public void setMsPlatform(YYBPlatform plat) {
		this.msPlatform = plat;
	}

	/**
	 * Once an instance exists it is returned as is, so the masterSDK, activity and callback passed
	 * on later calls are not used.
	 */
	public static YSDKCallback getInstance(YybSDK masterSDK, Activity activity, YybSDK.GotUserCallback gotUserCallback) {
		if (callback == null) {
			synchronized (lock) {
				callback = new YSDKCallback(masterSDK, activity, gotUserCallback);
			}
		}
		return callback;
	}


	private YSDKCallback(YybSDK masterSDK, Activity activity, YybSDK.GotUserCallback gotUserCallback) {
		this.masterSDK = masterSDK;
		YSDKCallback.activity = activity;
		this.gotUserCallback = gotUserCallback;
	}

	/**
	 * Crash hooks attach no extra message and an empty data array to a report.
	 */
	@Override
	public String OnCrashExtMessageNotify() {

		HLog.d(TAG, "OnCrashExtMessageNotify");

		//在crash发生时，返回crash的附加信息
		return null;
	}

	@Override
	public byte[] OnCrashExtDataNotify() {

		HLog.d(TAG, "OnCrashExtDataNotify");
		//在crash发生时，返回crash的附加数据
		return new byte[0];
	}

	@Override
	public void OnLoginNotify(UserLoginRet loginRet) {

		HLog.d(TAG, "OnLoginNotify login type:" + loginRet.flag);

		// Dispatches on the SDK result flag; only 0 reaches gotSuccess, and other values lead at
		// most to a toast, a failure callback or a log.
		switch (loginRet.flag) {
			case 0:
			{
				//登陆成功
				HLog.i(TAG, "登陆成功" + "platform:" + msPlatform);
				// 未设置登陆平台，返回
				if (msPlatform == null) {
					// Returning here skips both gotSuccess and the anti-addiction game start
					// report.
					return;
				}

				// Logs only whether a token is present, masking its value.
				HLog.d("----AccessToken---" + (TextUtils.isEmpty(loginRet.getAccessToken()) ? "empty" : "***"));

				// The user info is built from the login result and the chosen platform, then
				// buildGotUserMap runs before the object reaches the callback.
				YYBUserInfo userInfo = new YYBUserInfo(masterSDK, loginRet, msPlatform);
				userInfo.buildGotUserMap();


				if (gotUserCallback != null) {
					gotUserCallback.gotSuccess(userInfo);
					// Any platform other than QQ stores the "wx" tag, and a tag is stored only
					// when a callback exists.
					if (msPlatform == YYBPlatform.QQ) {
						SharedUtil.getInstance(activity).setLoginSuccessChannel(CHANNEL_QQ);
					} else {
						SharedUtil.getInstance(activity).setLoginSuccessChannel(CHANNEL_WECHAT);
					}
				}

				// 上报游戏登陆时间
				YSDKApi.setAntiAddictGameStart();
				break;
			}
			case 2000:
			{
				//代表未安装微信
				Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
				// The toast shows the reason to the player while the same reason goes to the
				// caller as a code.
				gotUserCallback.gotFailed(ErrorCode.CODE_NOT_INSTALL_WX, ErrorCode.MSG_NOT_INSTALL_WX);
				break;
			}
			case 2001:
			{
				//代表当前微信版本不支持该功能
				Toast.makeText(activity, "当前版本微信不支持该功能", Toast.LENGTH_SHORT).show();
				gotUserCallback.gotFailed(ErrorCode.CODE_NOT_SUPPORT, ErrorCode.MSG_NOT_SUPPORT);
				break;
			}
			case 3103: {
				//实名拦截
				Toast.makeText(activity, "您的账号没有进行实名认证，请完成实名认证后重试", Toast.LENGTH_SHORT).show();
				gotUserCallback.gotFailed(ErrorCode.CODE_YYB_LOGIN_NoRealName, ErrorCode.MSG_YYB_LOGIN_NeedRealName);
				break;
			}

			// These flags share the cancel result, which is sent only when masterSDK and its
			// loginCallBack are both set; otherwise nothing happens.
			case 1001:
			case 2002:
			case 3100:
			{
				//按登陆取消处理
				if (masterSDK != null) {
					if (masterSDK.loginCallBack != null) {
						gotUserCallback.gotFailed(ErrorCode.CODE_LOGIN_CANCEL, ErrorCode.MSG_LOGIN_CANCEL);
					}
				}
				break;
			}
			// Any flag not listed is reported as a generic login error, or a log names whichever
			// reference is null.
			default: {
				if (masterSDK != null) {
					if (masterSDK.loginCallBack != null) {
						gotUserCallback.gotFailed(ErrorCode.CODE_LOGIN_ERROR, ErrorCode.MSG_LOGIN_ERROR);
					} else {
						HLog.e(TAG, "masterSDK.loginCallBack==null");
					}
				} else {
					HLog.e(TAG, "masterSDK==null");
				}
				break;
			}
		}
	}

	@Override
	public void OnWakeupNotify(WakeupRet wakeupRet) {
		HLog.d(TAG, "OnWakeupNotify");
		HLog.d(TAG, "flag:" + wakeupRet.flag);
		HLog.d(TAG, "msg:" + wakeupRet.msg);
		HLog.d(TAG, "platform:" + wakeupRet.platform);
	}

	@Override
	public void OnRelationNotify(UserRelationRet userRelationRet) {
		HLog.d(TAG, "OnRelationNotify");

		HLog.d(TAG, "OnRelationNotify:" + userRelationRet.msg);
	}

	/**
	 * 根据openId查询本地订单
	 *
	 * @param openId
	 */
	private void checkLocalTradeByOpenId(String openId, YYBUserInfo userInfo, String accessToken) {
		// Reads the stored pay records for the openId; the last element of the list supplies the
		// openId and zone id that are logged.
		PayInfoDao payInfoDao = new PayInfoDao(activity);
		ArrayList<YYBPayInfo> payList = payInfoDao.query(openId);
		HLog.d(TAG, "用户订单数量" + payList.size());
		int size = payList.size();
		if (size > 0) {
			HLog.d("当前用户需要尝试补单");
			for (int i = 0; i < size; i++) {
				HLog.e(TAG, "登陆用户后 订单:" + i + "\t");
			}

			String userOpenId = payList.get(size - 1).getOpenid();
			String userTradeId = "";
			// Timestamp in whole seconds, e.g. 12345678 ms becomes "12345".
			String tradeTimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
			String userZoneId = payList.get(size - 1).getZoneid();
			HLog.d(TAG, "get 当前用户openId:" + userOpenId);
			HLog.d(TAG, "get 当前用户的本地订单号:" + userTradeId);
			HLog.d(TAG, "get 当前用户的本地订单号时间:" + tradeTimeStamp);
			HLog.d(TAG, "get 当前用户的本地订单号zoneId:" + userZoneId);
			if (TextUtils.isEmpty(userTradeId) || TextUtils.isEmpty(tradeTimeStamp) || TextUtils.isEmpty(userZoneId)) {
				return;
			}
		}
	}

	@Override
	public void onTimeLimitNotify(AntiAddictRet ret) {
		// Only ret 0 is handled; a ruleFamily outside the five listed strings reaches no callback
		// but is still reported.
		if (0 == ret.ret) {
			switch (ret.ruleFamily) {
				case "xg_work_tip":
					gotUserCallback.gotFailed(ErrorCode.CODE_YYB_LOGIN_TimeLimitWorkTip, ErrorCode.MSG_YYB_LOGIN_TimeLimitWorkTip);
					break;
				case "xg_work_noplay":
					gotUserCallback.gotFailed(ErrorCode.CODE_YYB_LOGIN_TimeLimitWorkNo, ErrorCode.MSG_YYB_LOGIN_TimeLimitWorkNo);
					break;
				case "xg_holiday_tip":
					gotUserCallback.gotFailed(ErrorCode.CODE_YYB_LOGIN_TimeLimitHolidayTip, ErrorCode.MSG_YYB_LOGIN_TimeLimitHolidayTip);
					break;
				case "xg_holiday_noplay":
					gotUserCallback.gotFailed(ErrorCode.CODE_YYB_LOGIN_TimeLimitHolidayNo, ErrorCode.MSG_YYB_LOGIN_TimeLimitHolidayNo);
					break;
				case "xg_alltime_noplaytime":
					gotUserCallback.gotFailed(ErrorCode.CODE_YYB_LOGIN_TimeLimitNightNo, ErrorCode.MSG_YYB_LOGIN_TimeLimitNightNo);
					break;
			}


			// 上报防沉迷规则执行情况
			YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
		}
	}

	@Override
	public void onLoginLimitNotify(AntiAddictRet ret) {

		if (0 == ret.ret) {
			switch (ret.ruleFamily) {
				case "xg_work_tip":
					gotUserCallback.gotFailed(ErrorCode.CODE_YYB_LOGIN_TimeLimitWorkTip, ErrorCode.MSG_YYB_LOGIN_TimeLimitWorkTip);
					break;
				case "xg_work_noplay":
					gotUserCallback.gotFailed(ErrorCode.CODE_YYB_LOGIN_TimeLimitWorkNo, ErrorCode.MSG_YYB_LOGIN_TimeLimitWorkNo);
					break;
				case "xg_holiday_tip":
					gotUserCallback.gotFailed(ErrorCode.CODE_YYB_LOGIN_TimeLimitHolidayTip, ErrorCode.MSG_YYB_LOGIN_TimeLimitHolidayTip);
					break;
				case "xg_holiday_noplay":
					gotUserCallback.gotFailed(ErrorCode.CODE_YYB_LOGIN_TimeLimitHolidayNo, ErrorCode.MSG_YYB_LOGIN_TimeLimitHolidayNo);
					break;
				case "xg_alltime_noplaytime":
					gotUserCallback.gotFailed(ErrorCode.CODE_YYB_LOGIN_TimeLimitNightNo, ErrorCode.MSG_YYB_LOGIN_TimeLimitNightNo);
					break;
			}

			// 上报防沉迷规则执行情况
			YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
		}
	}
}
