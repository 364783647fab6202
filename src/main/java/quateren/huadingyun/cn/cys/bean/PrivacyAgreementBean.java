/*
 * Read-only result of the agreement request, filled by Gson by field name. Callers read the HTML
 * or image list through getData().getContentDetail(). data is null when the response has no data
 * key.
 */
package quateren.huadingyun.cn.cys.bean;

/**
 * 协议 / 轮播内容：sortCode 1、2 时 contentDetail 为 HTML，3 时为逗号分隔的图片地址
 */
public class PrivacyAgreementBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String contentDetail;

        public String getContentDetail() {
            return contentDetail;
        }
    }
}
