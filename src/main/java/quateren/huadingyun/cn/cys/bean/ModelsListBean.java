/*
 * Parsed vehicle-type list: code and msg around a data array, one DataBean per type. Unlike the
 * paged beans, data is the list itself, with no records wrapper.
 */
package quateren.huadingyun.cn.cys.bean;

import java.util.List;

/**
 * 车型列表
 */
public class ModelsListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String carTypeName;
        /** 载重 */
        private String carLoad;
        /** 容积 */
        private String cargoVolume;
        /** 是否有侧门 */
        private String hasSideDoor;
        /** 1 冷藏，其他不冷藏 */
        private int isColdStorage;

        public String getId() {
            return id;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public String getCarLoad() {
            return carLoad;
        }

        public String getCargoVolume() {
            return cargoVolume;
        }

        public String getHasSideDoor() {
            return hasSideDoor;
        }

        /**
         * An int, unlike the String fields, so a value missing from the reply reads as 0, which
         * counts as not refrigerated.
         */
        public int getIsColdStorage() {
            return isColdStorage;
        }
    }
}
