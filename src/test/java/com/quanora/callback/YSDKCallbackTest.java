/*
 * Drives YSDKCallback under Robolectric. Each test calls YybSDK.login, then invokes the listeners
 * that YSDKApi stored, as YSDK would. The anonymous callback records the last user and every
 * failure code in shared fields, and the tests assert on those after sending their notices. setUp
 * clears the YSDKCallback singleton by reflection, so a callback, platform or activity from one
 * test cannot carry into the next.
 */
package com.quanora.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.quanora.model.ErrorCode;
import com.quanora.model.YYBUserInfo;
import com.quanora.yyb.YYBPlatform;
import com.quanora.yyb.YybSDK;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.AntiAddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs each job of YSDKCallback through YybSDK.login and the listeners that YSDKApi then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class YSDKCallbackTest {

	/**
	 * Failure codes in arrival order. The login helper clears this list, but the anti-addiction
	 * test collects all its notices into it.
	 */
	private final List<Integer> failures = new ArrayList<>();
	private YYBUserInfo user;
	private Activity activity;
	private final YybSDK sdk = new YybSDK();

	private final YybSDK.GotUserCallback callback = new YybSDK.GotUserCallback() {
		@Override
		public void gotSuccess(YYBUserInfo userInfo) {
			user = userInfo;
		}

		@Override
		public void gotFailed(int code, String msg) {
			failures.add(code);
		}
	};

	@Before
	public void setUp() throws Exception {
		// YSDKCallback is a singleton: each test starts without one.
		Field instance = YSDKCallback.class.getDeclaredField("callback");
		// The field is private and static, so access is forced and it is set with a null target.
		instance.setAccessible(true);
		instance.set(null, null);
		// A real Robolectric activity gives YSDKCallback a Context for SharedPreferences and
		// toasts.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Sends one login notice with the given flag and openId "open-<flag>", then returns the
	 * freshly cleared failures list. Each assert therefore sees only that notice's codes, for
	 * example an empty list for flag 0.
	 */
	private List<Integer> login(int flag) {
		failures.clear();
		YSDKApi.userListener.OnLoginNotify(new UserLoginRet(flag, "open-" + flag, "token"));
		return failures;
	}

	@Test
	public void loginSuccessGivesUserAndSavesChannel() {
		// With a null platform, flag 0 gives no user.
		sdk.login(activity, null, callback);
		login(0);
		assertNull(user);

		// The second login reconfigures the singleton with QQ. Its openId comes from open_id, and
		// the channel is saved in lower case.
		sdk.login(activity, YYBPlatform.QQ, callback);
		login(0);
		assertEquals("open-0", user.gotUserMap.get("openId"));
		assertEquals("qq", activity.getSharedPreferences("quanora", Context.MODE_PRIVATE).getString("login_success_channel", null));

		sdk.login(activity, YYBPlatform.WX, callback);
		login(0);
		// The map holds the enum name in upper case, while the saved channel is "wx" in lower
		// case.
		assertEquals("WX", user.gotUserMap.get("platform"));
		assertEquals("wx", activity.getSharedPreferences("quanora", Context.MODE_PRIVATE).getString("login_success_channel", null));
	}

	@Test
	public void loginFailuresGiveTheirCodes() {
		sdk.login(activity, YYBPlatform.QQ, callback);
		// Flags 2000, 2001 and 3103 each give one code and a toast, checked right after. Flags
		// 1001 and 9999 give cancel and general error codes, with no toast checked.
		assertEquals(List.of(ErrorCode.CODE_NOT_INSTALL_WX), login(2000));
		assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(ErrorCode.CODE_NOT_SUPPORT), login(2001));
		assertEquals("当前版本微信不支持该功能", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(ErrorCode.CODE_YYB_LOGIN_NoRealName), login(3103));
		assertEquals("您的账号没有进行实名认证，请完成实名认证后重试", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(ErrorCode.CODE_LOGIN_CANCEL), login(1001));
		assertEquals(List.of(ErrorCode.CODE_LOGIN_ERROR), login(9999));

		// Without a login callback on the SDK, cancels and other errors are only logged.
		sdk.loginCallBack = null;
		assertEquals(List.of(), login(1001));
		assertEquals(List.of(), login(9999));
	}

	@Test
	public void antiAddictionRulesGiveTheirCodes() {
		sdk.login(activity, YYBPlatform.QQ, callback);
		// The five rule families line up by index with the five codes below.
		String[] rules = {"xg_work_tip", "xg_work_noplay", "xg_holiday_tip", "xg_holiday_noplay", "xg_alltime_noplaytime"};
		int[] codes = {ErrorCode.CODE_YYB_LOGIN_TimeLimitWorkTip, ErrorCode.CODE_YYB_LOGIN_TimeLimitWorkNo,
				ErrorCode.CODE_YYB_LOGIN_TimeLimitHolidayTip, ErrorCode.CODE_YYB_LOGIN_TimeLimitHolidayNo,
				ErrorCode.CODE_YYB_LOGIN_TimeLimitNightNo};
		for (int i = 0; i < rules.length; i++) {
			// Each rule goes to both listeners with ret 0, so every code is expected twice in a
			// row.
			YSDKApi.antiAddictListener.onTimeLimitNotify(new AntiAddictRet(0, rules[i]));
			YSDKApi.antiAddictListener.onLoginLimitNotify(new AntiAddictRet(0, rules[i]));
		}
		// ret 1 means no rule applies, so these two notices add no codes.
		YSDKApi.antiAddictListener.onTimeLimitNotify(new AntiAddictRet(1, rules[0]));
		YSDKApi.antiAddictListener.onLoginLimitNotify(new AntiAddictRet(1, rules[0]));

		List<Integer> expected = new ArrayList<>();
		for (int code : codes) {
			expected.add(code);
			expected.add(code);
		}
		// The expected order is work tip, work tip, work no, work no, and so on to night no twice:
		// ten codes in all.
		assertEquals(expected, failures);
	}

	@Test
	public void crashExtrasAndNoticesAreLogged() {
		sdk.login(activity, YYBPlatform.QQ, callback);
		// Both crash callbacks are asked directly. They give no message and an empty data array.
		assertNull(YSDKApi.buglyListener.OnCrashExtMessageNotify());
		assertEquals(0, YSDKApi.buglyListener.OnCrashExtDataNotify().length);

		WakeupRet wakeup = new WakeupRet();
		wakeup.msg = "woken";
		YSDKApi.userListener.OnWakeupNotify(wakeup);
		UserRelationRet relation = new UserRelationRet();
		relation.msg = "related";
		YSDKApi.userListener.OnRelationNotify(relation);
		// Wakeup and relation notices are only logged under the Quanora tag. The log dump is the
		// failure message, so a mismatch shows what was logged.
		String logged = ShadowLog.getLogsForTag("Quanora").toString();
		assertTrue(logged, logged.contains("msg:woken") && logged.contains("OnRelationNotify:related"));
	}
}
