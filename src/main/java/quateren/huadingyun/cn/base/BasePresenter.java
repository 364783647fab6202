package quateren.huadingyun.cn.base;

import quateren.huadingyun.cn.http.ResultCallBack;

/**
 * Presenter 基类：持有 View 和 Model，本身是 Model 的结果回调
 */
public abstract class BasePresenter implements ResultCallBack {

    private BaseMVPView mView;
    private BaseMVPModel mModel;

    /**
     * 绑定 View 和 Model；model 可为 null
     */
    public void attach(BaseMVPView view, BaseMVPModel model) {
        mView = view;
        mModel = model;
    }

    /**
     * 解除绑定；之后到达的结果不再交给 View
     */
    public void detach() {
        mView = null;
        mModel = null;
    }

    public BaseMVPModel getModel() {
        return mModel;
    }

    public BaseMVPView getView() {
        return mView;
    }

    /**
     * 发起请求
     *
     * @param id 请求码
     * @param p  按请求码约定顺序的参数
     */
    public abstract void getData(int id, Object... p);
}
