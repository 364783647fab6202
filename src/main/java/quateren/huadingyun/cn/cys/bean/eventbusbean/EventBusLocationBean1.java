/*
 * Carries one location string, fixed at construction and read back through its only getter.
 */
package quateren.huadingyun.cn.cys.bean.eventbusbean;

public class EventBusLocationBean1 {
    private String location;
    public EventBusLocationBean1(String location){
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
