/*
 * Binds four VehicleSearchActivity fields to their views and wires tv_quxiao to the activity's
 * OnClick through a DebouncingOnClickListener, which drops clicks that follow too closely. That
 * view is kept in view7f09022a so unbind can remove its listener. unbind also nulls the fields and
 * throws if it is called a second time.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.utils.ClearEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleSearchActivity_ViewBinding implements Unbinder {
    private VehicleSearchActivity target;

    private View view7f09022a;

    public VehicleSearchActivity_ViewBinding(VehicleSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VehicleSearchActivity_ViewBinding(final VehicleSearchActivity target, View source) {
        this.target = target;

        View view;
        target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", ClearEditText.class);
        target.rvListOf = Utils.findRequiredViewAsType(source, R.id.rv_ListOf, "field 'rvListOf'", RecyclerView.class);
        target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
        target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", LinearLayout.class);
        // This view is needed only for its listener, so it is looked up without a type and is not
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'OnClick'");
        view7f09022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VehicleSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPass = null;
        target.rvListOf = null;
        target.SmartRefresh = null;
        target.li = null;

        // Removing the listener releases the anonymous class, which holds a reference to the
        // activity.
        view7f09022a.setOnClickListener(null);
        view7f09022a = null;
    }
}
