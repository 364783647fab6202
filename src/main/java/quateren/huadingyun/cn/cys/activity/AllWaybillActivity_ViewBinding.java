/*
 * ButterKnife binding for AllWaybillActivity: the constructor looks up the four annotated views in
 * the given root and assigns them to the activity's fields, and unbind sets those fields back to
 * null.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.utils.ClearEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllWaybillActivity_ViewBinding implements Unbinder {
    private AllWaybillActivity target;

    @UiThread
    public AllWaybillActivity_ViewBinding(AllWaybillActivity target) {
        // With no explicit root, the window's decor view is searched, so the views must be inside
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllWaybillActivity_ViewBinding(AllWaybillActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that message.
        target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", ClearEditText.class);
        target.rvListOf = Utils.findRequiredViewAsType(source, R.id.rv_ListOf, "field 'rvListOf'", RecyclerView.class);
        target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        AllWaybillActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPass = null;
        target.rvListOf = null;
        target.SmartRefresh = null;
        target.ivRight = null;
    }
}
