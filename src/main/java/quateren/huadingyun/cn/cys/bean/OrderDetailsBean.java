/*
 * Holds an order list response as plain mutable objects. An outer envelope has a status code, a
 * message and a success flag. A DataBean page has total, size, current and a records list, and
 * each order row is a RecordsBean. No class holds logic: each getter returns exactly the field it
 * names and each setter overwrites it. Nothing validates or links the fields, and unset fields
 * keep Java defaults: null for references, 0 for numbers and false for the flag.
 */
package quateren.huadingyun.cn.cys.bean;

import java.util.List;

/**
 * 运单列表数据类
 */

public class OrderDetailsBean {

    /**
     * Stored apart from success. A code of 0 with success true, or any other mix, is accepted,
     * since no method compares the two.
     */
    private int code;
    /**
     * Null until setData is called. Callers reading the page must check it, because getData
     * returns whatever reference was last stored, including null.
     */
    private DataBean data;
    private String msg;
    /**
     * Primitive, so an envelope whose setSuccess was never called reads false. That cannot be told
     * apart from an explicit false.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Uses the is prefix instead of get, the usual bean form for a primitive boolean, so
     * property-based tools see this property as success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given reference, not a copy. Later changes made to the same DataBean through its
     * setters also show up through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored text unchanged, so it is null when setMsg was never called or was passed
     * null.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be created without an outer OrderDetailsBean instance and
     * attached later with setData.
     */
    public static class DataBean {

        /**
         * total, size and current are three separate ints with no rule between them. For example,
         * setTotal(25), setSize(10) and setCurrent(3) are stored as given, and nothing derives a
         * page count or checks current against it.
         */
        private int total;
        private int size;
        private int current;
        /**
         * Can be null, empty or any length. Its length is not tied to size or total, so a page
         * with size 10 may hold 3 records.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this page's records.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Stores the caller's list reference as is, with no copy and no null check. A later change
         * to that list is seen through getRecords too.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One order row of the page. It is static, so rows can be built on their own, collected in
         * a list and passed to setRecords.
         */
        public static class RecordsBean {

            /**
             * id and orderNo are both Strings kept side by side. Nothing checks that either is
             * unique, so duplicate rows in one list are all kept.
             */
            private String id;
            private String orderNo;
            private String sendCode;
            /**
             * orderStatus, assignStatus and payStatus carry raw int codes with no enum or range
             * check. Any int, including a negative one, is stored, and an unset one reads 0.
             */
            private int orderStatus;
            private String openDate;
            private String customerName;
            /**
             * Fields typed Object accept any value and hand it back uncast. A caller must check
             * the runtime type with instanceof before casting, or a ClassCastException follows.
             */
            private Object arrivalTime;
            private Object isReceipt;
            private Object consignor;
            private Object consignorPhone;
            private Object consignorAddress;
            private Object consignorDetailedAddress;
            private Object consignorLon;
            private Object consignorLat;
            /**
             * The consignee name, phone and address are Strings, while every consignor field is
             * Object, so the two sides must be read differently. On the consignee side only
             * consigneeDetailedAddress, consigneeLon and consigneeLat are Object.
             */
            private String consignee;
            private String consigneePhone;
            private String consigneeAddress;
            private Object consigneeDetailedAddress;
            private Object consigneeLon;
            private Object consigneeLat;
            private Object createMan;
            private Object updateMan;
            /**
             * long rather than int, so ids beyond the int range fit. An unset driverId reads 0,
             * which cannot be told apart from a real id of 0.
             */
            private long driverId;
            private String driverName;
            private String driverPhone;
            private String carNumber;
            private int assignStatus;
            /**
             * The count is kept as a String, so any arithmetic needs a parse by the caller. Null
             * or non-numeric text fails at that parse, not here.
             */
            private String realCount;
            /**
             * createTime is Object while updateTime is String, so the two timestamps come back as
             * different types and need different handling.
             */
            private Object createTime;
            private String updateTime;
            private String orderRemark;
            /**
             * isSh and isHc are plain ints, not booleans. Callers decide which values count as
             * set, because nothing limits them to 0 and 1.
             */
            private int isSh;
            private int isHc;
            private int payStatus;
            private Object payCode;
            private Object payName;
            private Object transactionId;
            /**
             * orderType is an int that sits beside the String pair orderTypeCode and
             * orderTypeName. Nothing keeps the three in agreement.
             */
            private int orderType;
            private String deptName;
            private String createDept;
            /**
             * Like openDate, times is a String with no format check, so any text is kept as
             * written.
             */
            private String times;
            private Object locationCode;
            private Object externalDriverName;
            private Object externalDriversPhone;
            private Object externalCarNumber;
            private Object messageRemark;
            /**
             * freightCharges, homoeothermy, frozenProducts and freshKeeping are all Object. A
             * numeric-looking charge must be type-checked before any cast or arithmetic.
             */
            private Object freightCharges;
            private Object homoeothermy;
            private Object frozenProducts;
            private Object freshKeeping;
            private Object changeStatus;
            private Object isMessage;
            private Object loadingStart;
            private Object loadingEnd;
            private Object carTypeId;
            private Object carTypeName;
            private Object pathId;
            private Object pathName;
            private Object carriverIdentification;
            /**
             * cargoOwnerCode and cargoOwnerName are set by separate setters. Changing one leaves
             * the other as it was, so a caller updating the owner must set both.
             */
            private String cargoOwnerCode;
            private String cargoOwnerName;
            private String orderTypeCode;
            private String orderTypeName;
            private Object sorts;
            /**
             * An int without a range check, so an unset row reads 0.
             */
            private int floorMounted;
            private Object courierNumber;
            private int isTrajectory;
            /**
             * A long, like driverId. The spelling unloadPoindId is shared by its getter and
             * setter, and property-based tools pair them by that spelling. Renaming one without
             * the others breaks the pairing.
             */
            private long unloadPoindId;
            private String unloadPoindName;
            /**
             * volume and weight are Strings. A value such as "12.5" must be parsed by the caller,
             * and Double.parseDouble throws NullPointerException on null and NumberFormatException
             * on text like "".
             */
            private String volume;
            private String weight;
            /**
             * An int with no fixed meaning enforced here. Any value is stored, and an unset row
             * reads 0.
             */
            private int heavyThrow;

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

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOpenDate() {
                return openDate;
            }

            public void setOpenDate(String openDate) {
                this.openDate = openDate;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            /**
             * Returns the Object as stored. A row without an arrival time gives null, with no
             * default put in its place.
             */
            public Object getArrivalTime() {
                return arrivalTime;
            }

            public void setArrivalTime(Object arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public Object getIsReceipt() {
                return isReceipt;
            }

            public void setIsReceipt(Object isReceipt) {
                this.isReceipt = isReceipt;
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

            /**
             * The consignor coordinates are Object, so a caller using them as numbers must first
             * check for null and for the runtime type.
             */
            public Object getConsignorLon() {
                return consignorLon;
            }

            public void setConsignorLon(Object consignorLon) {
                this.consignorLon = consignorLon;
            }

            public Object getConsignorLat() {
                return consignorLat;
            }

            public void setConsignorLat(Object consignorLat) {
                this.consignorLat = consignorLat;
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

            public Object getConsigneeLon() {
                return consigneeLon;
            }

            public void setConsigneeLon(Object consigneeLon) {
                this.consigneeLon = consigneeLon;
            }

            public Object getConsigneeLat() {
                return consigneeLat;
            }

            public void setConsigneeLat(Object consigneeLat) {
                this.consigneeLat = consigneeLat;
            }

            public Object getCreateMan() {
                return createMan;
            }

            public void setCreateMan(Object createMan) {
                this.createMan = createMan;
            }

            public Object getUpdateMan() {
                return updateMan;
            }

            public void setUpdateMan(Object updateMan) {
                this.updateMan = updateMan;
            }

            /**
             * Returns the primitive directly, so callers testing for "no driver" can only compare
             * against 0 or another agreed value.
             */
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

            public String getDriverPhone() {
                return driverPhone;
            }

            public void setDriverPhone(String driverPhone) {
                this.driverPhone = driverPhone;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber;
            }

            /**
             * Returns the raw int. Whether 0 means unassigned is not fixed by this class, only by
             * whoever sets it.
             */
            public int getAssignStatus() {
                return assignStatus;
            }

            public void setAssignStatus(int assignStatus) {
                this.assignStatus = assignStatus;
            }

            public String getRealCount() {
                return realCount;
            }

            public void setRealCount(String realCount) {
                this.realCount = realCount;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public int getIsSh() {
                return isSh;
            }

            public void setIsSh(int isSh) {
                this.isSh = isSh;
            }

            public int getIsHc() {
                return isHc;
            }

            public void setIsHc(int isHc) {
                this.isHc = isHc;
            }

            /**
             * Reads the raw payStatus int. It is unrelated to payCode, payName and transactionId,
             * which are Object and may be null even when payStatus is nonzero.
             */
            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public Object getPayCode() {
                return payCode;
            }

            public void setPayCode(Object payCode) {
                this.payCode = payCode;
            }

            public Object getPayName() {
                return payName;
            }

            public void setPayName(Object payName) {
                this.payName = payName;
            }

            public Object getTransactionId() {
                return transactionId;
            }

            public void setTransactionId(Object transactionId) {
                this.transactionId = transactionId;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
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

            /**
             * Returns the stored String unchanged, possibly null, with no trimming or formatting.
             */
            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public Object getLocationCode() {
                return locationCode;
            }

            public void setLocationCode(Object locationCode) {
                this.locationCode = locationCode;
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

            public Object getMessageRemark() {
                return messageRemark;
            }

            public void setMessageRemark(Object messageRemark) {
                this.messageRemark = messageRemark;
            }

            /**
             * Returns whatever object was stored for the charge. It may be null, a number or text,
             * depending on what the setter received.
             */
            public Object getFreightCharges() {
                return freightCharges;
            }

            public void setFreightCharges(Object freightCharges) {
                this.freightCharges = freightCharges;
            }

            public Object getHomoeothermy() {
                return homoeothermy;
            }

            public void setHomoeothermy(Object homoeothermy) {
                this.homoeothermy = homoeothermy;
            }

            public Object getFrozenProducts() {
                return frozenProducts;
            }

            public void setFrozenProducts(Object frozenProducts) {
                this.frozenProducts = frozenProducts;
            }

            public Object getFreshKeeping() {
                return freshKeeping;
            }

            public void setFreshKeeping(Object freshKeeping) {
                this.freshKeeping = freshKeeping;
            }

            public Object getChangeStatus() {
                return changeStatus;
            }

            public void setChangeStatus(Object changeStatus) {
                this.changeStatus = changeStatus;
            }

            public Object getIsMessage() {
                return isMessage;
            }

            public void setIsMessage(Object isMessage) {
                this.isMessage = isMessage;
            }

            public Object getLoadingStart() {
                return loadingStart;
            }

            public void setLoadingStart(Object loadingStart) {
                this.loadingStart = loadingStart;
            }

            public Object getLoadingEnd() {
                return loadingEnd;
            }

            public void setLoadingEnd(Object loadingEnd) {
                this.loadingEnd = loadingEnd;
            }

            public Object getCarTypeId() {
                return carTypeId;
            }

            public void setCarTypeId(Object carTypeId) {
                this.carTypeId = carTypeId;
            }

            public Object getCarTypeName() {
                return carTypeName;
            }

            public void setCarTypeName(Object carTypeName) {
                this.carTypeName = carTypeName;
            }

            public Object getPathId() {
                return pathId;
            }

            public void setPathId(Object pathId) {
                this.pathId = pathId;
            }

            public Object getPathName() {
                return pathName;
            }

            public void setPathName(Object pathName) {
                this.pathName = pathName;
            }

            /**
             * The property name carriverIdentification is kept exactly as spelled in the field,
             * getter and setter, so the three stay paired.
             */
            public Object getCarriverIdentification() {
                return carriverIdentification;
            }

            public void setCarriverIdentification(Object carriverIdentification) {
                this.carriverIdentification = carriverIdentification;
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

            /**
             * Returns the code String only. The matching name must be read with getOrderTypeName,
             * and nothing guarantees they describe the same type.
             */
            public String getOrderTypeCode() {
                return orderTypeCode;
            }

            public void setOrderTypeCode(String orderTypeCode) {
                this.orderTypeCode = orderTypeCode;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public void setOrderTypeName(String orderTypeName) {
                this.orderTypeName = orderTypeName;
            }

            public Object getSorts() {
                return sorts;
            }

            public void setSorts(Object sorts) {
                this.sorts = sorts;
            }

            /**
             * Primitive int getter, so it never returns null. An unset row gives 0.
             */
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

            public int getIsTrajectory() {
                return isTrajectory;
            }

            public void setIsTrajectory(int isTrajectory) {
                this.isTrajectory = isTrajectory;
            }

            /**
             * Returns the long id, which is 0 when setUnloadPoindId was never called.
             */
            public long getUnloadPoindId() {
                return unloadPoindId;
            }

            public void setUnloadPoindId(long unloadPoindId) {
                this.unloadPoindId = unloadPoindId;
            }

            public String getUnloadPoindName() {
                return unloadPoindName;
            }

            public void setUnloadPoindName(String unloadPoindName) {
                this.unloadPoindName = unloadPoindName;
            }

            /**
             * Gives back the text as stored, for example "3.2" or null, so any numeric use needs
             * the caller's own parse and null check.
             */
            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            /**
             * Same handling as getVolume: a String that is returned unparsed and may be null.
             */
            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            /**
             * Last getter of the row. It returns the raw int, with no mapping to names or flags.
             */
            public int getHeavyThrow() {
                return heavyThrow;
            }

            /**
             * Overwrites the stored value with no check. Like every setter here, it can be called
             * any number of times, and the last call wins.
             */
            public void setHeavyThrow(int heavyThrow) {
                this.heavyThrow = heavyThrow;
            }
        }
    }
}
