/*
 * Holds fifteen mutable vehicle fields behind accessors whose names often differ from the fields
 * they use: getVehiclePhotos reads carImg, getVehicleLicense drivingCard, getYunYingZheng
 * operationCertificate, getLicensePlateNumber carNumber, getVehiclestart typeId, getVehicleType
 * carType, getGuachepaihao trailerCarNumber and getVehiclenature carrierNature. Unlike
 * DriverManagementBean it does not implement Serializable.
 */
package quateren.huadingyun.cn.cys.bean;

public class NewVehicleBean {

    private String id;
    private String nature;
    private String status;
    private String carImg;
    private String operationCertificate;
    private String drivingCard;
    private String carNumber;
    private String typeId;
    private String carType;
    private String trailerCarNumber;
    private String load;
    private String volume;
    private int carrierNature;
    private String isDeDoor;
    private int isColdStorage;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Bean introspection derives property names from accessor names, so code mapping by property
     * sees vehiclePhotos while code mapping by field sees carImg; a change to either side must
     * keep the two views in step.
     */
    public String getVehiclePhotos() {
        return carImg;
    }

    public void setVehiclePhotos(String carImg) {
        this.carImg = carImg;
    }

    public String getVehicleLicense() {
        return drivingCard;
    }

    public void setVehicleLicense(String drivingCard) {
        this.drivingCard = drivingCard;
    }

    public String getYunYingZheng() {
        return operationCertificate;
    }

    public void setYunYingZheng(String operationCertificate) {
        this.operationCertificate = operationCertificate;
    }

    public String getLicensePlateNumber() {
        return carNumber;
    }

    public void setLicensePlateNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * typeId is a String here, while the record class in DriverManagementBean holds typeId as an
     * int.
     */
    public String getVehiclestart() {
        return typeId;
    }

    public void setVehiclestart(String typeId) {
        this.typeId = typeId;
    }

    public String getVehicleType() {
        return carType;
    }

    public void setVehicleType(String carType) {
        this.carType = carType;
    }

    public String getGuachepaihao() {
        return trailerCarNumber;
    }

    public void setGuachepaihao(String trailerCarNumber) {
        this.trailerCarNumber = trailerCarNumber;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Exposes the int carrierNature under the name vehiclenature; nature above is a separate
     * String field.
     */
    public int getVehiclenature() {
        return carrierNature;
    }

    public void setVehiclenature(int carrierNature) {
        this.carrierNature = carrierNature;
    }

    public String getIsDeDoor() {
        return isDeDoor;
    }

    public void setIsDeDoor(String isDeDoor) {
        this.isDeDoor = isDeDoor;
    }

    public int getIsColdStorage() {
        return isColdStorage;
    }

    public void setIsColdStorage(int isColdStorage) {
        this.isColdStorage = isColdStorage;
    }




}
