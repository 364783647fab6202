/*
 * Model contract paired with BasePresenter, which holds one and is itself a ResultCallBack; params
 * follow the order each requestWhat expects.
 */
package quateren.huadingyun.cn.base;

import quateren.huadingyun.cn.http.ResultCallBack;

/**
 * Model 层：按请求码发起一次请求，结果交给 callBack
 */
public interface BaseMVPModel {

    void getData(ResultCallBack callBack, int requestWhat, Object[] params);
}
