package quateren.huadingyun.cn.cys.bean;

/**
 * 退出登录的结果：success 为 "true" 表示成功（JSON 布尔值也读成字符串）
 */
public class LogOutBean {

    private String success;

    public String getSuccess() {
        return success;
    }
}
