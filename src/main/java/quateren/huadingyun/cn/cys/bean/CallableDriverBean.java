/*
 * Parsed reply for the callable-driver list: code and msg wrap a data object whose records list
 * holds one row per driver. Every field has a getter and none a setter.
 */
package quateren.huadingyun.cn.cys.bean;

import java.util.List;

/**
 * 首页可调用司机分页列表
 */
public class CallableDriverBean {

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

    /**
     * Fields missing from the reply stay null, records included.
     */
    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Unlike the DriverManagement1Bean record, this one has no id or status and is not
         * Serializable, so it cannot go into an Intent extra.
         */
        public static class RecordsBean {

            private String driverName;
            private String phoneNumber;
            private String carNumber;
            private String carTypeName;
            /** 头像地址 */
            private String headImg;

            public String getDriverName() {
                return driverName;
            }

            public String getPhoneNumber() {
                return phoneNumber;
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
        }
    }
}
