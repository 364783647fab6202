/*
 * Parsed key-figures reply: code and msg around one data object of six counts, three for waybills
 * by stage and three for vehicles. The counts are Strings, so they can be set on text views
 * without conversion, and a count missing from the reply stays null rather than 0.
 */
package quateren.huadingyun.cn.cys.bean;

/**
 * 首页 / 工作台关键数据：各项数量（JSON 数字也读成字符串）
 */
public class HomePageKeyDataBean {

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

        /** 待确认运单 */
        private String unconfirmedCount;
        /** 已确认（运输中）运单 */
        private String inTransitCount;
        /** 已完成运单 */
        private String finishCount;
        /** 车辆总数 */
        private String carCount;
        /** 已分配车辆 */
        private String allocatedCarCount;
        /** 可调度车辆 */
        private String schedulableCarCount;

        public String getUnconfirmedCount() {
            return unconfirmedCount;
        }

        public String getInTransitCount() {
            return inTransitCount;
        }

        public String getFinishCount() {
            return finishCount;
        }

        public String getCarCount() {
            return carCount;
        }

        public String getAllocatedCarCount() {
            return allocatedCarCount;
        }

        public String getSchedulableCarCount() {
            return schedulableCarCount;
        }
    }
}
