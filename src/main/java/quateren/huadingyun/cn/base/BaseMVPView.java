package quateren.huadingyun.cn.base;

/**
 * View 层：接收 Presenter 转来的请求结果
 */
public interface BaseMVPView {

    /**
     * 请求成功
     *
     * @param id 请求码（TextModel 的 requestWhat）
     * @param p  结果，p[0] 为解析后的实体
     */
    void onResponse(int id, Object... p);

    /**
     * 请求失败（网络错误或 HTTP 错误）
     */
    void onError(String message);
}
