/*
 * Holds one result as plain mutable state. The top-level object has an int code, a boolean success
 * flag, a String msg and a DataBean payload. The payload has three int counters and a list of
 * RecordsBean entries, each a flat set of waybill-related fields. No method does anything beyond
 * storing or returning one field, so nothing is validated, converted, copied or derived, and the
 * calls can come in any order. A fresh instance of any of the three classes reports 0, false or
 * null for every field until its setter runs.
 */
package quateren.huadingyun.cn.cys.bean;

import java.util.List;

/**
 * The success and code fields are stored separately and no method keeps them in agreement. A
 * caller that tests only isSuccess learns nothing about code, and the reverse is also true.
 */
public class WaybillCenterBean {

    private int code;
    private boolean success;
    /**
     * Stays null until setData is called, so a chain such as getData().getRecords() throws
     * NullPointerException on an instance whose payload was never set.
     */
    private DataBean data;
    private String msg;

    /**
     * Returns 0 when setCode was never called, so an unset code cannot be told apart from one
     * explicitly set to 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Uses the JavaBeans is-prefix for a boolean property and returns false until setSuccess(true)
     * is called.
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
     * Stores the caller's DataBean reference rather than a copy, so later changes made through
     * that reference also show up through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * msg accepts null or any text without checks, and getMsg returns exactly what was stored.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A static nested class, so it can be created without a WaybillCenterBean. No method relates
     * the three counters to each other or to the list. For example, total 45, size 10 and current
     * 2 are accepted alongside a records list holding 3 entries.
     */
    public static class DataBean {

        /**
         * The counters are plain ints with no range check, so negative values are stored as given.
         */
        private int total;
        private int size;
        private int current;
        /**
         * The list stays null until setRecords is called, and a null list is kept distinct from an
         * empty one.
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
         * Returns the stored list object itself, so adding or removing entries through the
         * returned list changes this DataBean's contents. It returns null if no list was ever set.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Keeps the given reference as is, including null, and keeps any null elements inside the
         * list.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * A static nested class that is independent of any DataBean instance. Many fields are
         * typed Object, so their runtime type is whatever the setter received, and callers must
         * check or cast it themselves.
         */
        public static class RecordsBean {

            private String id;
            private String sendCode;
            private String sendType;
            /**
             * waveNumber and the other Object-typed fields accept any value. A caller that casts
             * the returned value to a type other than the one stored gets a ClassCastException at
             * the cast.
             */
            private Object waveNumber;
            private String chargeId;
            private String chargeName;
            private String chargePhone;
            private Object warehouseTel;
            private String trainNumber;
            /**
             * Any int is accepted. No meaning for particular values is defined or checked here.
             */
            private int waybillStatus;
            private Object equipmentId;
            private Object equipmentCarRalaitonid;
            private Object shipperId;
            private Object shipperName;
            private Object shipperPhone;
            private String collectCode;
            private String deptName;
            private String createDept;
            /**
             * driverId is a long while carId (109) and carTypeId (125) are ints. A value of
             * 3000000000, which exceeds Integer.MAX_VALUE of 2147483647, fits in driverId but
             * would be narrowed if passed to setCarId.
             */
            private long driverId;
            private String driverName;
            private String driverPhone;
            private Object finishTime;
            /**
             * Kept as raw text with no parsing or format check.
             */
            private String times;
            private int carId;
            private Object carCode;
            private String carNo;
            /**
             * Held as a long like driverId, so it has the same wider range than the int id fields.
             */
            private long carriverId;
            private String carriverName;
            private Object unloadId;
            /**
             * createTime and updateTime are Strings, so comparing them with String.compareTo is
             * lexical: "9" sorts after "10".
             */
            private String createTime;
            private String updateTime;
            private Object externalDriverName;
            private Object externalDriversPhone;
            private Object externalCarNumber;
            /**
             * orderNumber and orderNo (137) are both Strings and realOrderNumber (141) is an int.
             * All three are set independently, and no method keeps them consistent.
             */
            private String orderNumber;
            /**
             * isOperation and isExternal are ints rather than booleans, so values other than 0 and
             * 1 are stored unchanged.
             */
            private int isOperation;
            private int isExternal;
            private Object loadingStart;
            private Object loadingEnd;
            private int carTypeId;
            private String carTypeName;
            private Object pathId;
            private Object pathName;
            private Object carriverIdentification;
            /**
             * Like the other int flags, this accepts any int without checking it.
             */
            private int isTrajectory;
            private Object unloadPoindId;
            private Object unloadPoindName;
            /**
             * volume and weight are text. A caller needing arithmetic must parse them:
             * Double.parseDouble("2.5") gives 2.5, while null throws NullPointerException and
             * "abc" throws NumberFormatException.
             */
            private String volume;
            private String weight;
            /**
             * A plain int with no range check.
             */
            private int heavyThrow;
            private String reservedMeters;
            private String orderNo;
            private Object consigneeAddress;
            /**
             * createTimeGe, createTimeLt (140), finishTimeGe (142) and finishTimeLt (143) are
             * untyped Objects. None of them is computed from createTime or finishTime.
             */
            private Object createTimeGe;
            private Object createTimeLt;
            private int realOrderNumber;
            private Object finishTimeGe;
            private Object finishTimeLt;
            private Object commodityNum;
            /**
             * volumeSum and weightSum are stored independently of volume and weight. Nothing here
             * adds anything up, so a sum can disagree with the single values, for example volume
             * "2" beside volumeSum "5".
             */
            private String volumeSum;
            private String weightSum;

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

            /**
             * Hands back the stored Object unchanged, with no conversion to a particular type.
             */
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

            /**
             * Returns 0 if setWaybillStatus was never called.
             */
            public int getWaybillStatus() {
                return waybillStatus;
            }

            public void setWaybillStatus(int waybillStatus) {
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
             * Returns 0L when unset. This is the long default, not a sentinel chosen here.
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

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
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

            public void setCarriverId(long carriverId) {
                this.carriverId = carriverId;
            }

            public String getCarriverName() {
                return carriverName;
            }

            public void setCarriverName(String carriverName) {
                this.carriverName = carriverName;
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
             * Because of the getIs naming on an int property, JavaBeans introspection reports the
             * property name as isOperation rather than operation.
             */
            public int getIsOperation() {
                return isOperation;
            }

            public void setIsOperation(int isOperation) {
                this.isOperation = isOperation;
            }

            public int getIsExternal() {
                return isExternal;
            }

            public void setIsExternal(int isExternal) {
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

            public int getCarTypeId() {
                return carTypeId;
            }

            public void setCarTypeId(int carTypeId) {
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

            public int getIsTrajectory() {
                return isTrajectory;
            }

            public void setIsTrajectory(int isTrajectory) {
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
             * Returns the stored text exactly as given, which may be null.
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

            public int getHeavyThrow() {
                return heavyThrow;
            }

            /**
             * Stores the int as given. No value is rejected.
             */
            public void setHeavyThrow(int heavyThrow) {
                this.heavyThrow = heavyThrow;
            }

            public String getReservedMeters() {
                return reservedMeters;
            }

            public void setReservedMeters(String reservedMeters) {
                this.reservedMeters = reservedMeters;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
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

            public int getRealOrderNumber() {
                return realOrderNumber;
            }

            public void setRealOrderNumber(int realOrderNumber) {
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

            /**
             * commodityNum is an Object even though its name suggests a count, so numeric use
             * needs a cast or parse.
             */
            public Object getCommodityNum() {
                return commodityNum;
            }

            public void setCommodityNum(Object commodityNum) {
                this.commodityNum = commodityNum;
            }

            /**
             * Returns whatever String was last set and does not recompute anything from volume.
             */
            public String getVolumeSum() {
                return volumeSum;
            }

            public void setVolumeSum(String volumeSum) {
                this.volumeSum = volumeSum;
            }

            public String getWeightSum() {
                return weightSum;
            }

            /**
             * Like every setter here, this only assigns the field and never checks or rejects its
             * input.
             */
            public void setWeightSum(String weightSum) {
                this.weightSum = weightSum;
            }
        }
    }
}
