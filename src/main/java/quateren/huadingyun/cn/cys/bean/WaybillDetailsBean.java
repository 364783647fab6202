/*
 * Holds one waybill-detail result as plain mutable data: the outer object carries a numeric code,
 * a success flag, a message and one nested DataBean record. The nested record keeps dozens of
 * waybill, vehicle, driver, load and timing fields, each reached only through a getter and setter
 * pair that stores or returns the value unchanged. Nothing here validates, converts, derives or
 * cross-checks values, so any consistency between fields is up to the code that fills and reads
 * these objects. The getters and setters can be called in any order, and a getter called before
 * its setter returns the Java default for that field's type.
 */
package quateren.huadingyun.cn.cys.bean;

/**
 * Outer envelope. Each field starts at its Java default (code 0, success false, data and msg null)
 * until a setter runs, and no code here ties success to code or msg.
 */
public class WaybillDetailsBean {

    /**
     * Stored independently of success, so a caller that tests one cannot assume anything about the
     * other from this class alone.
     */
    private int code;
    private boolean success;
    /**
     * A single nested record, not a list. It stays null until setData runs, so a chain such as
     * getData().getId() throws NullPointerException when no record was set.
     */
    private DataBean data;
    private String msg;

    /**
     * Returns 0 when never set, which cannot be told apart from an explicit zero.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Uses the is-prefix because the field is a primitive boolean. It reads false both when never
     * set and when set to false.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every later getData call.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference without copying. Passing null clears the record, and later chained
     * reads then fail as described on the field.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * May be null when never set. Nothing here requires a message to accompany a failure code.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Flat record for one waybill. Its fields have no logic beyond storage, so related fields
     * (vehicle, order number, time pairs, totals) are never kept in step automatically.
     */
    public static class DataBean {

        /**
         * These three String fields are independent. They are not combined or checked against one
         * another, so any number of them can be set at once.
         */
        private String freshKeeping;
        private String frozenProducts;
        private String homoeothermy;
        private String id;
        private String sendCode;
        private String sendType;
        /**
         * Fields typed Object, starting here, accept any reference. Readers must check the runtime
         * type with instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object waveNumber;
        private String chargeId;
        private String chargeName;
        private String chargePhone;
        private Object warehouseTel;
        private String trainNumber;
        /**
         * Held as raw text with no allowed set of values, so any string, including empty or null,
         * is kept exactly as given.
         */
        private String waybillStatus;
        private Object equipmentId;
        private Object equipmentCarRalaitonid;
        /**
         * The three shipper fields are all Object and are set separately. Filling one does not
         * fill the others.
         */
        private Object shipperId;
        private Object shipperName;
        private Object shipperPhone;
        private String collectCode;
        private String deptName;
        private String createDept;
        /**
         * A primitive long, so an unset id reads 0 rather than null. A check for a missing driver
         * has to treat 0 as absent.
         */
        private long driverId;
        private String driverName;
        private String driverPhone;
        /**
         * The planned arrival is a String, while the actual arrival and finish times just below
         * are Object. Comparing plan with actual means converting both sides to one type first.
         */
        private String planArriveTime;
        private Object arriveTime;
        private Object finishTime;
        private String times;
        /**
         * carId, carCode and carNo use mixed types (String, Object, String). Setting one leaves
         * the other two untouched.
         */
        private String carId;
        private Object carCode;
        private String carNo;
        /**
         * Same primitive-long rule as driverId: 0 stands for both unset and an explicit zero.
         */
        private long carriverId;
        private String carriverName;
        private String transportType;
        /**
         * The four package fields are Object and independent. packageCost is not tied to any
         * numeric type, so reading it as a number needs an instanceof Number check or parsing.
         */
        private Object packageId;
        private Object packageName;
        private Object packageCost;
        private Object packageNo;
        private Object unloadId;
        /**
         * Both timestamps are free text with no format check. Sorting them as strings follows time
         * order only when every value uses one fixed-width layout; for example, "9:00" sorts after
         * "10:00" because '9' is greater than '1'.
         */
        private String createTime;
        private String updateTime;
        /**
         * The external driver and car fields are Object and are set independently of isExternal.
         * No code here requires them to be filled when that flag is set.
         */
        private Object externalDriverName;
        private Object externalDriversPhone;
        private Object externalCarNumber;
        /**
         * orderNumber, orderNo and realOrderNumber are three separate fields of two types, and
         * none is derived from another here.
         */
        private String orderNumber;
        /**
         * Flags are stored as String, not boolean. A test must compare text, and null, empty or
         * unexpected values each need handling because nothing maps them to true or false.
         */
        private String isOperation;
        private String isExternal;
        /**
         * The loading start and end values are Object and are stored as given. No code checks that
         * the end follows the start.
         */
        private Object loadingStart;
        private Object loadingEnd;
        private String carTypeId;
        private String carTypeName;
        private Object pathId;
        private Object pathName;
        private Object carriverIdentification;
        /**
         * Another text flag, with the same handling needs as isOperation and isExternal.
         */
        private String isTrajectory;
        private Object unloadPoindId;
        private Object unloadPoindName;
        /**
         * Numeric quantities are kept as String. For arithmetic, Double.parseDouble("1.5") gives
         * 1.5, while null throws NullPointerException and "" or non-numeric text throws
         * NumberFormatException.
         */
        private String volume;
        private String weight;
        private String heavyThrow;
        private String reservedMeters;
        /**
         * Also text. Any rounding or currency handling happens wherever it is parsed, not here.
         */
        private String cost;
        private Object remark;
        /**
         * A count stored as Object, so its runtime type is whatever the setter received. Only a
         * Number instance can give intValue() directly.
         */
        private Object entruckingCount;
        private Object selfPerson;
        private Object selfPersonPhone;
        private Object deliveryMethod;
        private Object inDeptTime;
        private Object outDeptTime;
        private Object orderNo;
        private Object consigneeAddress;
        /**
         * This pair and the later finishTime and loadingEnd pairs are each two independent Object
         * fields. No code here relates the first value of a pair to the second.
         */
        private Object createTimeGe;
        private Object createTimeLt;
        private String realOrderNumber;
        private Object finishTimeGe;
        private Object finishTimeLt;
        /**
         * commodityNum is a String while planNum is an Object, so comparing them needs a
         * conversion on both sides.
         */
        private String commodityNum;
        private Object planNum;
        /**
         * These totals are stored, not computed. Nothing sums volume or weight into them, so they
         * can disagree with the single-item values unless the caller sets both.
         */
        private String volumeSum;
        private String weightSum;
        private Object carrierDeptId;
        private Object loadingEndGe;
        private Object loadingEndLt;
        /**
         * orderStatus is an Object, unlike the String waybillStatus. The two statuses are not
         * linked here.
         */
        private Object orderStatus;
        private Object installEquipment;
        /**
         * Last stored field. Like the other Object fields, it is null until set.
         */
        private Object carSanitation;

        public String getFreshKeeping() {
            return freshKeeping;
        }

        public void setFreshKeeping(String freshKeeping) {
            this.freshKeeping = freshKeeping;
        }

        public String getFrozenProducts() {
            return frozenProducts;
        }

        public void setFrozenProducts(String frozenProducts) {
            this.frozenProducts = frozenProducts;
        }

        public String getHomoeothermy() {
            return homoeothermy;
        }

        public void setHomoeothermy(String homoeothermy) {
            this.homoeothermy = homoeothermy;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSendCode() {
            return sendCode;
        }

        public void setSendCode(String sendCode) {
            this.sendCode = sendCode;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public Object getWaveNumber() {
            return waveNumber;
        }

        public void setWaveNumber(Object waveNumber) {
            this.waveNumber = waveNumber;
        }

        public String getChargeId() {
            return chargeId;
        }

        public void setChargeId(String chargeId) {
            this.chargeId = chargeId;
        }

        public String getChargeName() {
            return chargeName;
        }

        public void setChargeName(String chargeName) {
            this.chargeName = chargeName;
        }

        public String getChargePhone() {
            return chargePhone;
        }

        public void setChargePhone(String chargePhone) {
            this.chargePhone = chargePhone;
        }

        public Object getWarehouseTel() {
            return warehouseTel;
        }

        public void setWarehouseTel(Object warehouseTel) {
            this.warehouseTel = warehouseTel;
        }

        public String getTrainNumber() {
            return trainNumber;
        }

        public void setTrainNumber(String trainNumber) {
            this.trainNumber = trainNumber;
        }

        public String getWaybillStatus() {
            return waybillStatus;
        }

        public void setWaybillStatus(String waybillStatus) {
            this.waybillStatus = waybillStatus;
        }

        public Object getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(Object equipmentId) {
            this.equipmentId = equipmentId;
        }

        public Object getEquipmentCarRalaitonid() {
            return equipmentCarRalaitonid;
        }

        public void setEquipmentCarRalaitonid(Object equipmentCarRalaitonid) {
            this.equipmentCarRalaitonid = equipmentCarRalaitonid;
        }

        public Object getShipperId() {
            return shipperId;
        }

        public void setShipperId(Object shipperId) {
            this.shipperId = shipperId;
        }

        public Object getShipperName() {
            return shipperName;
        }

        public void setShipperName(Object shipperName) {
            this.shipperName = shipperName;
        }

        public Object getShipperPhone() {
            return shipperPhone;
        }

        public void setShipperPhone(Object shipperPhone) {
            this.shipperPhone = shipperPhone;
        }

        public String getCollectCode() {
            return collectCode;
        }

        public void setCollectCode(String collectCode) {
            this.collectCode = collectCode;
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
         * Returns the primitive directly, so no null check is needed, but 0 may mean that no id
         * was ever set.
         */
        public long getDriverId() {
            return driverId;
        }

        /**
         * Takes a primitive long, so a caller holding a null Long gets a NullPointerException
         * while unboxing before this method runs.
         */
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

        public String getPlanArriveTime() {
            return planArriveTime;
        }

        public void setPlanArriveTime(String planArriveTime) {
            this.planArriveTime = planArriveTime;
        }

        public Object getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(Object arriveTime) {
            this.arriveTime = arriveTime;
        }

        public Object getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(Object finishTime) {
            this.finishTime = finishTime;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public Object getCarCode() {
            return carCode;
        }

        public void setCarCode(Object carCode) {
            this.carCode = carCode;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public long getCarriverId() {
            return carriverId;
        }

        /**
         * Same unboxing rule as setDriverId when called with a Long wrapper.
         */
        public void setCarriverId(long carriverId) {
            this.carriverId = carriverId;
        }

        public String getCarriverName() {
            return carriverName;
        }

        public void setCarriverName(String carriverName) {
            this.carriverName = carriverName;
        }

        public String getTransportType() {
            return transportType;
        }

        public void setTransportType(String transportType) {
            this.transportType = transportType;
        }

        public Object getPackageId() {
            return packageId;
        }

        public void setPackageId(Object packageId) {
            this.packageId = packageId;
        }

        public Object getPackageName() {
            return packageName;
        }

        public void setPackageName(Object packageName) {
            this.packageName = packageName;
        }

        public Object getPackageCost() {
            return packageCost;
        }

        public void setPackageCost(Object packageCost) {
            this.packageCost = packageCost;
        }

        public Object getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(Object packageNo) {
            this.packageNo = packageNo;
        }

        public Object getUnloadId() {
            return unloadId;
        }

        public void setUnloadId(Object unloadId) {
            this.unloadId = unloadId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        /**
         * Returns the raw flag text; comparing "1".equals(getIsOperation()) avoids a
         * NullPointerException when the field is null.
         */
        public String getIsOperation() {
            return isOperation;
        }

        public void setIsOperation(String isOperation) {
            this.isOperation = isOperation;
        }

        public String getIsExternal() {
            return isExternal;
        }

        public void setIsExternal(String isExternal) {
            this.isExternal = isExternal;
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

        public String getCarTypeId() {
            return carTypeId;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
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

        public Object getCarriverIdentification() {
            return carriverIdentification;
        }

        public void setCarriverIdentification(Object carriverIdentification) {
            this.carriverIdentification = carriverIdentification;
        }

        public String getIsTrajectory() {
            return isTrajectory;
        }

        public void setIsTrajectory(String isTrajectory) {
            this.isTrajectory = isTrajectory;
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

        /**
         * Returns the text unchanged, including surrounding spaces. Double.parseDouble trims
         * leading and trailing whitespace, but Integer.parseInt does not.
         */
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

        public String getHeavyThrow() {
            return heavyThrow;
        }

        public void setHeavyThrow(String heavyThrow) {
            this.heavyThrow = heavyThrow;
        }

        public String getReservedMeters() {
            return reservedMeters;
        }

        public void setReservedMeters(String reservedMeters) {
            this.reservedMeters = reservedMeters;
        }

        /**
         * No parsing happens here, so a caller that needs the cost as a number handles malformed
         * text itself.
         */
        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getEntruckingCount() {
            return entruckingCount;
        }

        public void setEntruckingCount(Object entruckingCount) {
            this.entruckingCount = entruckingCount;
        }

        public Object getSelfPerson() {
            return selfPerson;
        }

        public void setSelfPerson(Object selfPerson) {
            this.selfPerson = selfPerson;
        }

        public Object getSelfPersonPhone() {
            return selfPersonPhone;
        }

        public void setSelfPersonPhone(Object selfPersonPhone) {
            this.selfPersonPhone = selfPersonPhone;
        }

        public Object getDeliveryMethod() {
            return deliveryMethod;
        }

        public void setDeliveryMethod(Object deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public Object getInDeptTime() {
            return inDeptTime;
        }

        public void setInDeptTime(Object inDeptTime) {
            this.inDeptTime = inDeptTime;
        }

        public Object getOutDeptTime() {
            return outDeptTime;
        }

        public void setOutDeptTime(Object outDeptTime) {
            this.outDeptTime = outDeptTime;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public Object getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(Object consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public Object getCreateTimeGe() {
            return createTimeGe;
        }

        public void setCreateTimeGe(Object createTimeGe) {
            this.createTimeGe = createTimeGe;
        }

        public Object getCreateTimeLt() {
            return createTimeLt;
        }

        public void setCreateTimeLt(Object createTimeLt) {
            this.createTimeLt = createTimeLt;
        }

        public String getRealOrderNumber() {
            return realOrderNumber;
        }

        public void setRealOrderNumber(String realOrderNumber) {
            this.realOrderNumber = realOrderNumber;
        }

        public Object getFinishTimeGe() {
            return finishTimeGe;
        }

        public void setFinishTimeGe(Object finishTimeGe) {
            this.finishTimeGe = finishTimeGe;
        }

        public Object getFinishTimeLt() {
            return finishTimeLt;
        }

        public void setFinishTimeLt(Object finishTimeLt) {
            this.finishTimeLt = finishTimeLt;
        }

        public String getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(String commodityNum) {
            this.commodityNum = commodityNum;
        }

        public Object getPlanNum() {
            return planNum;
        }

        public void setPlanNum(Object planNum) {
            this.planNum = planNum;
        }

        /**
         * Reads back only what setVolumeSum stored. It never falls back to volume when the total
         * is null.
         */
        public String getVolumeSum() {
            return volumeSum;
        }

        public void setVolumeSum(String volumeSum) {
            this.volumeSum = volumeSum;
        }

        /**
         * Like getVolumeSum, it returns the stored text without summing any per-item weights.
         */
        public String getWeightSum() {
            return weightSum;
        }

        public void setWeightSum(String weightSum) {
            this.weightSum = weightSum;
        }

        public Object getCarrierDeptId() {
            return carrierDeptId;
        }

        public void setCarrierDeptId(Object carrierDeptId) {
            this.carrierDeptId = carrierDeptId;
        }

        public Object getLoadingEndGe() {
            return loadingEndGe;
        }

        public void setLoadingEndGe(Object loadingEndGe) {
            this.loadingEndGe = loadingEndGe;
        }

        public Object getLoadingEndLt() {
            return loadingEndLt;
        }

        public void setLoadingEndLt(Object loadingEndLt) {
            this.loadingEndLt = loadingEndLt;
        }

        public Object getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(Object orderStatus) {
            this.orderStatus = orderStatus;
        }

        public Object getInstallEquipment() {
            return installEquipment;
        }

        public void setInstallEquipment(Object installEquipment) {
            this.installEquipment = installEquipment;
        }

        public Object getCarSanitation() {
            return carSanitation;
        }

        /**
         * Stores the reference as given. Passing null clears the value, and a later getter call
         * returns null.
         */
        public void setCarSanitation(Object carSanitation) {
            this.carSanitation = carSanitation;
        }
    }
}
