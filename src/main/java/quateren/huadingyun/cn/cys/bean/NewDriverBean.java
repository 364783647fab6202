package quateren.huadingyun.cn.cys.bean;

/**
 * Driver form model, sent whole as the JSON body of requests 33 (add) and 36 (edit); the field
 * names are the JSON keys. status is "1" enabled or "0" disabled.
 */
public class NewDriverBean {

    private String id;
    private String driverName;
    private String phoneNumber;
    private String carId;
    private String headImg;
    private String status;

    public void setId(String id) {
        this.id = id;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
