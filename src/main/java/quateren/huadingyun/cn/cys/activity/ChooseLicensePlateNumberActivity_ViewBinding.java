/*
 * ButterKnife binding for ChooseLicensePlateNumberActivity: it assigns the plate list and the
 * refresh layout from the given root and clears both on unbind.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseLicensePlateNumberActivity_ViewBinding implements Unbinder {
    private ChooseLicensePlateNumberActivity target;

    @UiThread
    public ChooseLicensePlateNumberActivity_ViewBinding(ChooseLicensePlateNumberActivity target) {
        // When no root is given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseLicensePlateNumberActivity_ViewBinding(ChooseLicensePlateNumberActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if either id is missing or the view has another type.
        target.mRvLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.rv_license_plate_number, "field 'mRvLicensePlateNumber'", RecyclerView.class);
        target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChooseLicensePlateNumberActivity target = this.target;
        // Calling unbind twice throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvLicensePlateNumber = null;
        target.SmartRefresh = null;
    }
}
