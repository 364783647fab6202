/*
 * An empty class: an instance holds no state, so only its type sets it apart.
 */
package quateren.huadingyun.cn.cys.bean.eventbusbean;

public class EventUnLogin {
}
