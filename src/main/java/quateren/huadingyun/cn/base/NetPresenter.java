/*
 * Presenter that forwards data requests to its model with itself as the callback, then passes the
 * results on to its view by request id.
 */
package quateren.huadingyun.cn.base;

import android.util.Log;

public class NetPresenter extends BasePresenter {

    @Override
    public void getData(int id, Object... p) {
        if (getModel() != null)
            getModel().getData(this, id, p);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(int id, Object... p) {
        // With no view attached, a response is only logged with its id, and an error is dropped.
        if (getView() != null)
            getView().onResponse(id, p);
        else
            Log.e("!VIEW ERROR!", "该VIEW层为空:" + id);
    }

    @Override
    public void onError(String message) {
        if (getView() != null)
            getView().onError(message);
    }
}
