/*
 * Parsed upload reply read by NewDriverActivity for request 23: only code 200 makes imageUrl the
 * driver's new head image, and any other code shows msg if it has one.
 */
package quateren.huadingyun.cn.cys.bean;

/**
 * 图片上传结果：成功时 imageUrl 为图片的完整地址
 */
public class ImageUploadBean {

    private int code;
    private String msg;
    private String imageUrl;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
