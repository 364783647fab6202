/*
 * Unlike the response beans, it has setters, so callers fill it field by field and either value
 * may stay null.
 */
package quateren.huadingyun.cn.cys.bean;

/**
 * 首页业务格子：名称和数量（本地构造，不来自 JSON）
 */
public class BusinessBean {

    private String name;
    /** 作为文字显示，所以是 String */
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
