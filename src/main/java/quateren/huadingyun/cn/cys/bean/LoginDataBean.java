/*
 * Flat token reply of eight String fields, each with a getter and none with a setter. With no code
 * or msg wrapper, access_token is the field that tells success from failure, and any field absent
 * from the reply reads as null.
 */
package quateren.huadingyun.cn.cys.bean;

/**
 * 登录 / 刷新 token 的响应（auth/token），没有 code/msg 外壳；失败时 access_token 为空
 */
public class LoginDataBean {

    private String access_token;
    private String refresh_token;
    private String user_id;
    private String nick_name;
    private String account;
    private String role_id;
    private String real_name;
    private String user_name;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAccount() {
        return account;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getUser_name() {
        return user_name;
    }
}
