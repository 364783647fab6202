/*
 * Read-only code and msg result that many ApiService requests share, filled by Gson.
 */
package quateren.huadingyun.cn.cys.bean;

/**
 * 通用结果：code 为 200 表示成功，msg 为说明
 */
public class SharingBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
