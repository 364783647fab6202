package quateren.huadingyun.cn.http;

/**
 * 网络请求结果回调，在主线程调用
 */
public interface ResultCallBack {

    /**
     * @param what   请求码
     * @param result result[0] 为解析后的响应体（可能为 null）
     */
    void onResponse(int what, Object... result);

    void onError(String message);
}
