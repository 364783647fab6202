/*
 * Models a waybill order details result as a tree of mutable holders. The top level carries a
 * numeric code, a success flag, a message and one DataBean. DataBean carries one OrderBean, two
 * untyped receipt values and a list of ListBean line items. Each getter returns its field as
 * stored and each setter overwrites it with no check, so nothing is validated, derived or copied
 * here. Unset reference fields read as null and unset primitives as 0 or false, so a reader must
 * test data, order and list for null before walking down the tree.
 */
package quateren.huadingyun.cn.cys.bean;

import java.util.List;

/**
 * Root of the tree; a new instance has code 0, success false, and null data and msg until its
 * setters run.
 */
public class WaybillOrderDetailsBean {

    /**
     * A plain int, so a code that was never set reads as 0, the same as an explicit 0.
     */
    private int code;
    /**
     * Stored apart from code; nothing here keeps the two consistent, so a reader may check either
     * one or both.
     */
    private boolean success;
    /**
     * Null until setData runs; every nested value is reached through it.
     */
    private DataBean data;
    /**
     * Kept exactly as given: null and the empty string are both possible, and no default text is
     * substituted.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload of the result; its four fields are set independently and any of them may be null.
     */
    public static class DataBean {

        /**
         * The single order record for this result; null until setOrder runs, so check it before
         * reading any of its fields.
         */
        private OrderBean order;
        /**
         * Typed as Object, like orderReceipts below, so its getter returns whatever was stored and
         * a caller must test the runtime type with instanceof before casting.
         */
        private Object orderReceipt;
        private Object orderReceipts;
        /**
         * Line items in stored order; null until setList runs, and an empty list is kept as given
         * rather than turned into null.
         */
        private List<ListBean> list;

        public Object getOrderReceipts() {
            return orderReceipts;
        }

        public void setOrderReceipts(Object orderReceipts) {
            this.orderReceipts = orderReceipts;
        }

        public Object getOrderReceipt() {
            return orderReceipt;
        }

        public void setOrderReceipt(Object orderReceipt) {
            this.orderReceipt = orderReceipt;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Returns the held list itself, not a copy, so adding or removing through the result
         * changes this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to it show up
         * here too.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flat record of one order. Apart from orderStatus, driverId and floorMounted, every field
         * is a reference type and starts as null.
         */
        public static class OrderBean {

            /**
             * Identifiers are kept as String, so no numeric parsing or range check happens here.
             */
            private String id;
            private String orderNo;
            private String sendCode;
            private String customerName;
            /**
             * consignee, consigneePhone and consigneeAddress are String, while
             * consigneeDetailedAddress below is Object, so only that last one needs a cast when
             * read.
             */
            private String consignee;
            private String consigneePhone;
            private String consigneeAddress;
            private Object consigneeDetailedAddress;
            /**
             * commodityNum and realCount are held as String even though they are named like
             * counts. A caller that wants arithmetic must parse them and handle null or
             * non-numeric text itself.
             */
            private String commodityNum;
            private String realCount;
            /**
             * homoeothermy, frozenProducts and freshKeeping are three separate Strings; nothing
             * here requires exactly one of them to be set or keeps them in step.
             */
            private String homoeothermy;
            private String frozenProducts;
            private String freshKeeping;
            private String orderRemark;
            private String messageRemark;
            private String deptName;
            private String createDept;
            private String warehouseTel;
            /**
             * A plain int, so an unset status reads as 0; this class defines no meaning for any
             * status number.
             */
            private int orderStatus;
            /**
             * This field and the consignor fields below are typed as Object, unlike the String
             * consignee fields above, so their getters return untyped values that must be cast.
             */
            private Object freightCharges;
            private Object consignor;
            private Object consignorPhone;
            private Object consignorAddress;
            private Object consignorDetailedAddress;
            /**
             * cargoOwnerCode and cargoOwnerName are set independently; nothing here checks that a
             * code and a name belong together.
             */
            private String cargoOwnerCode;
            private String cargoOwnerName;
            /**
             * A long with no sentinel: a driver id that was never set reads as 0, the same as an
             * explicit 0.
             */
            private long driverId;
            private String driverName;
            private String carNumber;
            private String driverPhone;
            /**
             * The external driver and car fields are Object-typed and kept apart from driverName,
             * carNumber and driverPhone; nothing here merges the two sets.
             */
            private Object externalDriverName;
            private Object externalDriversPhone;
            private Object externalCarNumber;
            /**
             * Another plain int, so an unset value reads as 0 and no range is enforced.
             */
            private int floorMounted;
            private Object courierNumber;
            private Object productNum;
            private Object unloadPoindId;
            private Object unloadPoindName;
            private Object scanNum;
            /**
             * volume and weight are Strings, so units and number format are whatever text was
             * stored; parse them before doing any arithmetic.
             */
            private String volume;
            private String weight;
            /**
             * Another String, so this class enforces no fixed set of send types.
             */
            private String sendType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getSendCode() {
                return sendCode;
            }

            public void setSendCode(String sendCode) {
                this.sendCode = sendCode;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getConsigneePhone() {
                return consigneePhone;
            }

            public void setConsigneePhone(String consigneePhone) {
                this.consigneePhone = consigneePhone;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public void setConsigneeAddress(String consigneeAddress) {
                this.consigneeAddress = consigneeAddress;
            }

            public Object getConsigneeDetailedAddress() {
                return consigneeDetailedAddress;
            }

            public void setConsigneeDetailedAddress(Object consigneeDetailedAddress) {
                this.consigneeDetailedAddress = consigneeDetailedAddress;
            }

            public String getCommodityNum() {
                return commodityNum;
            }

            public void setCommodityNum(String commodityNum) {
                this.commodityNum = commodityNum;
            }

            public String getRealCount() {
                return realCount;
            }

            public void setRealCount(String realCount) {
                this.realCount = realCount;
            }

            public String getHomoeothermy() {
                return homoeothermy;
            }

            public void setHomoeothermy(String homoeothermy) {
                this.homoeothermy = homoeothermy;
            }

            public String getFrozenProducts() {
                return frozenProducts;
            }

            public void setFrozenProducts(String frozenProducts) {
                this.frozenProducts = frozenProducts;
            }

            public String getFreshKeeping() {
                return freshKeeping;
            }

            public void setFreshKeeping(String freshKeeping) {
                this.freshKeeping = freshKeeping;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public String getMessageRemark() {
                return messageRemark;
            }

            public void setMessageRemark(String messageRemark) {
                this.messageRemark = messageRemark;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getCreateDept() {
                return createDept;
            }

            public void setCreateDept(String createDept) {
                this.createDept = createDept;
            }

            public String getWarehouseTel() {
                return warehouseTel;
            }

            public void setWarehouseTel(String warehouseTel) {
                this.warehouseTel = warehouseTel;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public Object getFreightCharges() {
                return freightCharges;
            }

            public void setFreightCharges(Object freightCharges) {
                this.freightCharges = freightCharges;
            }

            public Object getConsignor() {
                return consignor;
            }

            public void setConsignor(Object consignor) {
                this.consignor = consignor;
            }

            public Object getConsignorPhone() {
                return consignorPhone;
            }

            public void setConsignorPhone(Object consignorPhone) {
                this.consignorPhone = consignorPhone;
            }

            public Object getConsignorAddress() {
                return consignorAddress;
            }

            public void setConsignorAddress(Object consignorAddress) {
                this.consignorAddress = consignorAddress;
            }

            public Object getConsignorDetailedAddress() {
                return consignorDetailedAddress;
            }

            public void setConsignorDetailedAddress(Object consignorDetailedAddress) {
                this.consignorDetailedAddress = consignorDetailedAddress;
            }

            public String getCargoOwnerCode() {
                return cargoOwnerCode;
            }

            public void setCargoOwnerCode(String cargoOwnerCode) {
                this.cargoOwnerCode = cargoOwnerCode;
            }

            public String getCargoOwnerName() {
                return cargoOwnerName;
            }

            public void setCargoOwnerName(String cargoOwnerName) {
                this.cargoOwnerName = cargoOwnerName;
            }

            public long getDriverId() {
                return driverId;
            }

            public void setDriverId(long driverId) {
                this.driverId = driverId;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            public void setDriverPhone(String driverPhone) {
                this.driverPhone = driverPhone;
            }

            public Object getExternalDriverName() {
                return externalDriverName;
            }

            public void setExternalDriverName(Object externalDriverName) {
                this.externalDriverName = externalDriverName;
            }

            public Object getExternalDriversPhone() {
                return externalDriversPhone;
            }

            public void setExternalDriversPhone(Object externalDriversPhone) {
                this.externalDriversPhone = externalDriversPhone;
            }

            public Object getExternalCarNumber() {
                return externalCarNumber;
            }

            public void setExternalCarNumber(Object externalCarNumber) {
                this.externalCarNumber = externalCarNumber;
            }

            public int getFloorMounted() {
                return floorMounted;
            }

            public void setFloorMounted(int floorMounted) {
                this.floorMounted = floorMounted;
            }

            public Object getCourierNumber() {
                return courierNumber;
            }

            public void setCourierNumber(Object courierNumber) {
                this.courierNumber = courierNumber;
            }

            public Object getProductNum() {
                return productNum;
            }

            public void setProductNum(Object productNum) {
                this.productNum = productNum;
            }

            public Object getUnloadPoindId() {
                return unloadPoindId;
            }

            public void setUnloadPoindId(Object unloadPoindId) {
                this.unloadPoindId = unloadPoindId;
            }

            public Object getUnloadPoindName() {
                return unloadPoindName;
            }

            public void setUnloadPoindName(Object unloadPoindName) {
                this.unloadPoindName = unloadPoindName;
            }

            public Object getScanNum() {
                return scanNum;
            }

            public void setScanNum(Object scanNum) {
                this.scanNum = scanNum;
            }

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getSendType() {
                return sendType;
            }

            public void setSendType(String sendType) {
                this.sendType = sendType;
            }
        }

        /**
         * One line item; a new instance has null pname and sunit, and num 0.
         */
        public static class ListBean {

            private String pname;
            /**
             * An int, unlike the String counts in OrderBean, so it defaults to 0 and needs no
             * parsing.
             */
            private int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            /**
             * Declared after the accessors above, but it is an ordinary field with its own getter
             * and setter; null until set.
             */
            private String sunit;

            public String getSunit() {
                return sunit;
            }

            public void setSunit(String sunit) {
                this.sunit = sunit;
            }
        }
    }
}
