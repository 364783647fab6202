/*
 * Parsed driver-list reply: code and msg around data, whose records list holds one driver each.
 * When a record is edited, NewDriverActivity sends id, status, carId and headImg back unchanged in
 * its request, while name, phone and plate number only fill the form views.
 */
package quateren.huadingyun.cn.cys.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 司机管理分页列表；RecordsBean 放进 Intent（"data"）传给编辑页，所以可序列化
 */
public class DriverManagement1Bean {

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

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Every field is a String, so nothing else is needed for Java serialization; adding a
         * non-serializable field would make putting a record into an Intent fail.
         */
        public static class RecordsBean implements Serializable {

            /**
             * Becomes the id of the edit request 36, so the edit targets this record.
             */
            private String id;
            private String driverName;
            private String phoneNumber;
            /** 绑定车辆的 id */
            private String carId;
            /**
             * Display only; NewDriverActivity shows it but sends carId.
             */
            private String carNumber;
            private String carTypeName;
            /** 头像地址 */
            private String headImg;
            /** "1" 可用，"0" 禁用 */
            private String status;
            /** "1" 表示已绑定车辆（在途） */
            private String isBind;

            public String getId() {
                return id;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getCarId() {
                return carId;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public String getCarTypeName() {
                return carTypeName;
            }

            public String getHeadImg() {
                return headImg;
            }

            /**
             * Copied unchanged into an edit request, while new drivers get "1" instead.
             */
            public String getStatus() {
                return status;
            }

            public String getIsBind() {
                return isBind;
            }
        }
    }
}
