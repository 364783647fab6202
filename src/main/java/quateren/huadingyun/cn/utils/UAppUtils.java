/*
 * Reports account sign-in by user id, and sign-off, to Umeng's MobclickAgent analytics.
 */
package quateren.huadingyun.cn.utils;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计：账号登录、登出。
 */
public class UAppUtils {

    public static void saveSignIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    public static void saveSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}
