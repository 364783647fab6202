/*
 * Read-only result of the SMS verification code request, filled by Gson from the response's code
 * and msg keys.
 */
package quateren.huadingyun.cn.cys.bean;

/**
 * 获取验证码的结果：code 为 200 表示已发送
 */
public class ObtainingVerificationCodeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
