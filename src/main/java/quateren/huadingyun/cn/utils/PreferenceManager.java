/*
 * Keeps the login session and agreement flags in one private SharedPreferences file. It goes
 * through the application context on every call instead of caching values. Getters default to ""
 * or false, so a logged-out state reads as empty strings. NetManagerUtil reads the token on every
 * request, and MyFragment reads the real name and account. Writes use apply(), so later reads in
 * the same process see them at once while the disk write happens in the background.
 */
package quateren.huadingyun.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import quateren.huadingyun.cn.base.BaseApplication;

/**
 * 登录会话与协议同意状态，存于 SharedPreferences 文件 "user_session"（与 SpUtil 分开）
 */
public class PreferenceManager {

    /**
     * Changing the file name or any key below leaves previously saved values unread, so an
     * existing session reads as empty.
     */
    private static final String FILE_NAME = "user_session";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_ROLE_ID = "role_id";
    private static final String KEY_REAL_NAME = "real_name";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PRIVACY_AGREEMENT = "privacy_agreement";
    private static final String KEY_AGREEMENT_SAART = "agreement_saart";

    /**
     * Holds no fields of its own. Every value lives in the preferences file reached through sp().
     */
    private static PreferenceManager sInstance;

    public static synchronized PreferenceManager instance() {
        if (sInstance == null) {
            sInstance = new PreferenceManager();
        }
        return sInstance;
    }

    private SharedPreferences sp() {
        // getSharedPreferences returns the same cached object for a given name within a process,
        // so calling it on each access does not reload the file.
        return BaseApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        // Each put is its own edit and apply. Saving the token and the refresh token takes two
        // separate edits.
        sp().edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /** 访问令牌，未登录为 "" */
    public String getToken() {
        // Returns "" before login, and NetManagerUtil then sends no Authorization header.
        return sp().getString(KEY_TOKEN, "");
    }

    public void saveToken(String token) {
        // Passing null removes the key, and getToken then returns "".
        putString(KEY_TOKEN, token);
    }

    public String getRefreshToken() {
        return sp().getString(KEY_REFRESH_TOKEN, "");
    }

    public void saveRefreshToken(String refreshToken) {
        putString(KEY_REFRESH_TOKEN, refreshToken);
    }

    public String getUserId() {
        return sp().getString(KEY_USER_ID, "");
    }

    public void saveUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public void saveNickName(String nickName) {
        putString(KEY_NICK_NAME, nickName);
    }

    public String getAccount() {
        return sp().getString(KEY_ACCOUNT, "");
    }

    public void saveAccount(String account) {
        putString(KEY_ACCOUNT, account);
    }

    public void saveRoleId(String roleId) {
        putString(KEY_ROLE_ID, roleId);
    }

    public String getRealName() {
        return sp().getString(KEY_REAL_NAME, "");
    }

    public void saveRealName(String realName) {
        putString(KEY_REAL_NAME, realName);
    }

    public void saveUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    /** 记住的密码，未记住为 "" */
    public String getPassword() {
        return sp().getString(KEY_PASSWORD, "");
    }

    public void savePassword(String password) {
        putString(KEY_PASSWORD, password);
    }

    /** 是否已同意隐私协议弹窗 */
    public boolean getPrivacyAgreement() {
        // Defaults to false, so a fresh install counts as not agreed.
        return sp().getBoolean(KEY_PRIVACY_AGREEMENT, false);
    }

    public void savePrivacyAgreement(boolean agree) {
        putBoolean(KEY_PRIVACY_AGREEMENT, agree);
    }

    /** 登录页协议勾选框的状态 */
    public boolean getAgreementSaart() {
        // Defaults to false, so the checkbox starts unticked until a value is saved.
        return sp().getBoolean(KEY_AGREEMENT_SAART, false);
    }

    public void saveAgreementSaart(boolean checked) {
        putBoolean(KEY_AGREEMENT_SAART, checked);
    }
}
