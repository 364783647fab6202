/*
 * Holds a three-level tree of plain mutable values: an outer object with an int code, a message, a
 * success flag and one DataBean; the DataBean with three int counters and a list of RecordsBean;
 * and each RecordsBean with a flat set of vehicle, driver, carrier and audit fields. No method
 * computes, checks or converts anything: each setter stores its argument as given and each getter
 * returns the stored value or reference, so callers share these objects. All three classes
 * implement Serializable, so the whole tree can be serialized as long as every value stored in it
 * is serializable too.
 */
package quateren.huadingyun.cn.cys.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape; adding, removing or retyping a field changes it, and bytes written under the
 * older shape then fail to deserialize with InvalidClassException.
 */
public class DriverManagementBean implements Serializable{

    /**
     * Primitive, so it reads 0 when never set, and a 0 from an unset bean looks the same as an
     * explicit 0. Nothing links it to success or msg: each of the three is stored on its own.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getRecords() needs a null check
     * at each step.
     */
    private DataBean data;
    private String msg;
    /**
     * Primitive boolean, so an unset bean reads false.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Named with the is prefix, the JavaBeans form for a primitive boolean, so reflection-based
     * introspection finds the property success through it; renaming it away from the is or get
     * prefix hides that property.
     */
    public boolean isSuccess() {
        return success;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so setters called on the result change this
     * object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the caller's reference and accepts null; later changes to that DataBean show through
     * getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Free text with no check; null when unset.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be built without an outer instance. It must stay Serializable
     * because the outer data field is written along with it; a non-serializable class there would
     * make writing the outer object throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * The three counters are independent ints with 0 as their unset value. Nothing checks them
         * against each other or against the size of records, so total 25 with a records list of 10
         * entries is stored exactly as given.
         */
        private int total;
        private int size;
        private int current;
        /**
         * Declared as the List interface; for serialization the concrete list held here and every
         * element in it must be serializable, which holds for a java.util.ArrayList of
         * RecordsBean. Null until set.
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
         * Returns the stored list itself, null or empty exactly as set, so adding or removing
         * entries through the result changes this bean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Stores the caller's list without copying, so the caller and this bean share it from then
         * on.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One flat entry with no nested beans. Fields typed Object accept a value of any class,
         * while typed fields fix their form, so reading code must match each field's declared
         * type.
         */
        public static class RecordsBean implements Serializable{

            /**
             * The record id is a String while createUser, updateUser and carrierId are long and
             * typeId is an int, so comparing ids across these fields needs an explicit conversion.
             */
            private String id;
            private int typeId;
            private String carNumber;
            private String trailerCarNumber;
            /**
             * For this and every other Object field, reading code must test with instanceof before
             * a cast, or use toString; a cast to the wrong class throws ClassCastException. Each
             * such value must also be serializable at runtime for the record to serialize.
             */
            private Object measure;
            private Object quality;
            private Object massQuality;
            private Object frameNo;
            private Object engineNo;
            /**
             * carImg, operationCertificate and drivingCard are plain Strings with no format check,
             * while the related drivingCardSecond and drivingCardTime are typed Object.
             */
            private String carImg;
            private String operationCertificate;
            private String drivingCard;
            private Object drivingCardSecond;
            private Object drivingCardTime;
            private Object drivingArchivesNumber;
            private Object remark;
            /**
             * Flags in this class use mixed encodings: isDeleted, isExternal, hasInsurance and
             * isColdStorage are ints that read 0 when unset, isBind and hasSideDoor are Strings
             * that read null, and hasDockBoard is an Object.
             */
            private int isDeleted;
            private String status;
            private int isExternal;
            /**
             * An int here, while NewVehicleBean in this package stores a field of the same name as
             * a String, so moving values between the two classes needs a conversion.
             */
            private int nature;
            /**
             * createUser and updateUser are long values defaulting to 0; createTime and updateTime
             * stay as unparsed Strings, so ordering records by time needs parsing by the reader.
             */
            private long createUser;
            private String createTime;
            private long updateUser;
            private String updateTime;
            private Object carOwner;
            private Object carOwnerIdCard;
            private Object carOwnerPhone;
            private Object transportCard;
            private Object transportCardId;
            private Object transportCardTime;
            private Object transportCardNumber;
            /**
             * A String rather than a boolean, so tests on it must compare text with equals and
             * handle null.
             */
            private String isBind;
            private Object effluentStandard;
            private String driverId;
            private Object driverCode;
            private Object hasDockBoard;
            private Object minLoadingRate;
            private Object maxLoadingRate;
            /**
             * Coordinates typed Object; numeric use needs a check of the runtime class and a
             * conversion first.
             */
            private Object currentLon;
            private Object currentLat;
            private int hasInsurance;
            private Object insuranceLines;
            private Object insuranceBeginTime;
            private Object insuranceEndTime;
            /**
             * A long id beside the String driverId, so the two kinds of id cannot be compared
             * without conversion.
             */
            private long carrierId;
            private String carrierName;
            private Object placeName;
            private Object equipmentId;
            private Object isTransportation;
            private Object interiorExternal;
            private Object deptId;
            private int carrierNature;
            private String carTypeName;
            private String carType;
            private Object carBrand;
            private Object onPassage;
            /**
             * Load and both volume figures are Strings; arithmetic on them needs parsing, which
             * fails on null or non-numeric text.
             */
            private String carLoad;
            private String cargoVolume;
            private String mincargoVolume;
            /**
             * length, wide and high are typed Object, so unlike carLoad they carry no fixed form.
             */
            private Object length;
            private Object wide;
            private Object high;
            private String hasSideDoor;
            private int isColdStorage;
            private Object lastCrossTime;
            private Object area;
            private String baseCode;
            private String driverName;
            private Object driverPhone;
            /**
             * A stored int that reads 0 when unset; nothing in this class derives it from records
             * or any other field.
             */
            private int count;
            private Object createDept;
            private Object deptName;
            private Object createName;
            private Object updateName;
            private Object carMsgStatus;
            private Object dept;

            public String getId() {
                return id;
            }

            /**
             * Setters in this class store arguments as given, with no validation, trimming or null
             * check.
             */
            public void setId(String id) {
                this.id = id;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber;
            }

            public String getTrailerCarNumber() {
                return trailerCarNumber;
            }

            public void setTrailerCarNumber(String trailerCarNumber) {
                this.trailerCarNumber = trailerCarNumber;
            }

            public Object getMeasure() {
                return measure;
            }

            /**
             * Accepts any object, including one that is not serializable; such a value makes
             * serializing the record fail later rather than here.
             */
            public void setMeasure(Object measure) {
                this.measure = measure;
            }

            public Object getQuality() {
                return quality;
            }

            public void setQuality(Object quality) {
                this.quality = quality;
            }

            public Object getMassQuality() {
                return massQuality;
            }

            public void setMassQuality(Object massQuality) {
                this.massQuality = massQuality;
            }

            public Object getFrameNo() {
                return frameNo;
            }

            public void setFrameNo(Object frameNo) {
                this.frameNo = frameNo;
            }

            public Object getEngineNo() {
                return engineNo;
            }

            public void setEngineNo(Object engineNo) {
                this.engineNo = engineNo;
            }

            public String getCarImg() {
                return carImg;
            }

            public void setCarImg(String carImg) {
                this.carImg = carImg;
            }

            public String getOperationCertificate() {
                return operationCertificate;
            }

            public void setOperationCertificate(String operationCertificate) {
                this.operationCertificate = operationCertificate;
            }

            public String getDrivingCard() {
                return drivingCard;
            }

            public void setDrivingCard(String drivingCard) {
                this.drivingCard = drivingCard;
            }

            public Object getDrivingCardSecond() {
                return drivingCardSecond;
            }

            public void setDrivingCardSecond(Object drivingCardSecond) {
                this.drivingCardSecond = drivingCardSecond;
            }

            public Object getDrivingCardTime() {
                return drivingCardTime;
            }

            public void setDrivingCardTime(Object drivingCardTime) {
                this.drivingCardTime = drivingCardTime;
            }

            public Object getDrivingArchivesNumber() {
                return drivingArchivesNumber;
            }

            public void setDrivingArchivesNumber(Object drivingArchivesNumber) {
                this.drivingArchivesNumber = drivingArchivesNumber;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            /**
             * Uses the get prefix on an int flag, so the bean property it exposes is named
             * isDeleted.
             */
            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getIsExternal() {
                return isExternal;
            }

            public void setIsExternal(int isExternal) {
                this.isExternal = isExternal;
            }

            public int getNature() {
                return nature;
            }

            public void setNature(int nature) {
                this.nature = nature;
            }

            public long getCreateUser() {
                return createUser;
            }

            public void setCreateUser(long createUser) {
                this.createUser = createUser;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public long getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(long updateUser) {
                this.updateUser = updateUser;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Object getCarOwner() {
                return carOwner;
            }

            public void setCarOwner(Object carOwner) {
                this.carOwner = carOwner;
            }

            public Object getCarOwnerIdCard() {
                return carOwnerIdCard;
            }

            public void setCarOwnerIdCard(Object carOwnerIdCard) {
                this.carOwnerIdCard = carOwnerIdCard;
            }

            public Object getCarOwnerPhone() {
                return carOwnerPhone;
            }

            public void setCarOwnerPhone(Object carOwnerPhone) {
                this.carOwnerPhone = carOwnerPhone;
            }

            public Object getTransportCard() {
                return transportCard;
            }

            public void setTransportCard(Object transportCard) {
                this.transportCard = transportCard;
            }

            public Object getTransportCardId() {
                return transportCardId;
            }

            public void setTransportCardId(Object transportCardId) {
                this.transportCardId = transportCardId;
            }

            public Object getTransportCardTime() {
                return transportCardTime;
            }

            public void setTransportCardTime(Object transportCardTime) {
                this.transportCardTime = transportCardTime;
            }

            public Object getTransportCardNumber() {
                return transportCardNumber;
            }

            public void setTransportCardNumber(Object transportCardNumber) {
                this.transportCardNumber = transportCardNumber;
            }

            /**
             * Returns the text as stored; null means it was never set.
             */
            public String getIsBind() {
                return isBind;
            }

            public void setIsBind(String isBind) {
                this.isBind = isBind;
            }

            public Object getEffluentStandard() {
                return effluentStandard;
            }

            public void setEffluentStandard(Object effluentStandard) {
                this.effluentStandard = effluentStandard;
            }

            public String getDriverId() {
                return driverId;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public Object getDriverCode() {
                return driverCode;
            }

            public void setDriverCode(Object driverCode) {
                this.driverCode = driverCode;
            }

            public Object getHasDockBoard() {
                return hasDockBoard;
            }

            public void setHasDockBoard(Object hasDockBoard) {
                this.hasDockBoard = hasDockBoard;
            }

            public Object getMinLoadingRate() {
                return minLoadingRate;
            }

            public void setMinLoadingRate(Object minLoadingRate) {
                this.minLoadingRate = minLoadingRate;
            }

            public Object getMaxLoadingRate() {
                return maxLoadingRate;
            }

            public void setMaxLoadingRate(Object maxLoadingRate) {
                this.maxLoadingRate = maxLoadingRate;
            }

            public Object getCurrentLon() {
                return currentLon;
            }

            public void setCurrentLon(Object currentLon) {
                this.currentLon = currentLon;
            }

            public Object getCurrentLat() {
                return currentLat;
            }

            public void setCurrentLat(Object currentLat) {
                this.currentLat = currentLat;
            }

            /**
             * Returns the raw int; an unset record also returns 0, so the two cases cannot be told
             * apart here.
             */
            public int getHasInsurance() {
                return hasInsurance;
            }

            public void setHasInsurance(int hasInsurance) {
                this.hasInsurance = hasInsurance;
            }

            public Object getInsuranceLines() {
                return insuranceLines;
            }

            public void setInsuranceLines(Object insuranceLines) {
                this.insuranceLines = insuranceLines;
            }

            public Object getInsuranceBeginTime() {
                return insuranceBeginTime;
            }

            public void setInsuranceBeginTime(Object insuranceBeginTime) {
                this.insuranceBeginTime = insuranceBeginTime;
            }

            public Object getInsuranceEndTime() {
                return insuranceEndTime;
            }

            public void setInsuranceEndTime(Object insuranceEndTime) {
                this.insuranceEndTime = insuranceEndTime;
            }

            public long getCarrierId() {
                return carrierId;
            }

            public void setCarrierId(long carrierId) {
                this.carrierId = carrierId;
            }

            public String getCarrierName() {
                return carrierName;
            }

            public void setCarrierName(String carrierName) {
                this.carrierName = carrierName;
            }

            public Object getPlaceName() {
                return placeName;
            }

            public void setPlaceName(Object placeName) {
                this.placeName = placeName;
            }

            public Object getEquipmentId() {
                return equipmentId;
            }

            public void setEquipmentId(Object equipmentId) {
                this.equipmentId = equipmentId;
            }

            public Object getIsTransportation() {
                return isTransportation;
            }

            public void setIsTransportation(Object isTransportation) {
                this.isTransportation = isTransportation;
            }

            public Object getInteriorExternal() {
                return interiorExternal;
            }

            public void setInteriorExternal(Object interiorExternal) {
                this.interiorExternal = interiorExternal;
            }

            public Object getDeptId() {
                return deptId;
            }

            public void setDeptId(Object deptId) {
                this.deptId = deptId;
            }

            public int getCarrierNature() {
                return carrierNature;
            }

            public void setCarrierNature(int carrierNature) {
                this.carrierNature = carrierNature;
            }

            public String getCarTypeName() {
                return carTypeName;
            }

            public void setCarTypeName(String carTypeName) {
                this.carTypeName = carTypeName;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public Object getCarBrand() {
                return carBrand;
            }

            public void setCarBrand(Object carBrand) {
                this.carBrand = carBrand;
            }

            public Object getOnPassage() {
                return onPassage;
            }

            public void setOnPassage(Object onPassage) {
                this.onPassage = onPassage;
            }

            public String getCarLoad() {
                return carLoad;
            }

            public void setCarLoad(String carLoad) {
                this.carLoad = carLoad;
            }

            public String getCargoVolume() {
                return cargoVolume;
            }

            public void setCargoVolume(String cargoVolume) {
                this.cargoVolume = cargoVolume;
            }

            /**
             * The lower-case c makes the bean property name mincargoVolume, unlike cargoVolume;
             * renaming either accessor changes the property name that reflection-based
             * introspection reports.
             */
            public String getMincargoVolume() {
                return mincargoVolume;
            }

            public void setMincargoVolume(String mincargoVolume) {
                this.mincargoVolume = mincargoVolume;
            }

            public Object getLength() {
                return length;
            }

            public void setLength(Object length) {
                this.length = length;
            }

            public Object getWide() {
                return wide;
            }

            public void setWide(Object wide) {
                this.wide = wide;
            }

            public Object getHigh() {
                return high;
            }

            public void setHigh(Object high) {
                this.high = high;
            }

            public String getHasSideDoor() {
                return hasSideDoor;
            }

            public void setHasSideDoor(String hasSideDoor) {
                this.hasSideDoor = hasSideDoor;
            }

            /**
             * An int here and also in NewVehicleBean, so this value copies across without
             * conversion.
             */
            public int getIsColdStorage() {
                return isColdStorage;
            }

            public void setIsColdStorage(int isColdStorage) {
                this.isColdStorage = isColdStorage;
            }

            public Object getLastCrossTime() {
                return lastCrossTime;
            }

            public void setLastCrossTime(Object lastCrossTime) {
                this.lastCrossTime = lastCrossTime;
            }

            public Object getArea() {
                return area;
            }

            public void setArea(Object area) {
                this.area = area;
            }

            public String getBaseCode() {
                return baseCode;
            }

            public void setBaseCode(String baseCode) {
                this.baseCode = baseCode;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public Object getDriverPhone() {
                return driverPhone;
            }

            public void setDriverPhone(Object driverPhone) {
                this.driverPhone = driverPhone;
            }

            /**
             * Returns the stored value; it is not recomputed from records or any other field.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public Object getCreateDept() {
                return createDept;
            }

            public void setCreateDept(Object createDept) {
                this.createDept = createDept;
            }

            public Object getDeptName() {
                return deptName;
            }

            public void setDeptName(Object deptName) {
                this.deptName = deptName;
            }

            public Object getCreateName() {
                return createName;
            }

            public void setCreateName(Object createName) {
                this.createName = createName;
            }

            public Object getUpdateName() {
                return updateName;
            }

            public void setUpdateName(Object updateName) {
                this.updateName = updateName;
            }

            public Object getCarMsgStatus() {
                return carMsgStatus;
            }

            public void setCarMsgStatus(Object carMsgStatus) {
                this.carMsgStatus = carMsgStatus;
            }

            /**
             * Returns the stored Object as is; like the other Object getters it gives no type
             * guarantee.
             */
            public Object getDept() {
                return dept;
            }

            public void setDept(Object dept) {
                this.dept = dept;
            }
        }
    }
}
