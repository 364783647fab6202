/*
 * Carries one boolean, fixed at construction and read back through getB.
 */
package quateren.huadingyun.cn.cys.bean;

public class EventBusPaymentFinishBean {
    private final boolean mB;
    public EventBusPaymentFinishBean(boolean b) {
        this.mB = b;
    }

    public boolean getB() {
        return mB;
    }
}
