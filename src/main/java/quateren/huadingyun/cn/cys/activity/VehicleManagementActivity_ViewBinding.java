/*
 * Connects the VehicleManagementActivity fields to the views of its layout, then clears them
 * again. The constructor looks up each view by id under a given root and assigns it to the
 * matching field. unbind nulls those same fields, so the two lists must stay in step whenever a
 * field is added or removed. unbind may run only once for each binding object.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.utils.ClearEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleManagementActivity_ViewBinding implements Unbinder {
    private VehicleManagementActivity target;

    /**
     * Uses the window's decor view as the root, so this must run after the activity's content view
     * is set; otherwise the required lookups below find nothing and fail.
     */
    public VehicleManagementActivity_ViewBinding(VehicleManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VehicleManagementActivity_ViewBinding(VehicleManagementActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or if the view is not of the given
        // class. The quoted string names the field in that error message.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RelativeLayout.class);
        target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
        target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
        target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
        target.btNewAddress = Utils.findRequiredViewAsType(source, R.id.bt_new_address, "field 'btNewAddress'", Button.class);
        target.liBut = Utils.findRequiredViewAsType(source, R.id.li_but, "field 'liBut'", LinearLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        VehicleManagementActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of touching
        // the activity twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.titleBgRl = null;
        target.leftBackIv = null;
        target.tvRightText = null;
        target.tvTitle = null;
        target.recyItem = null;
        target.SmartRefresh = null;
        target.btNewAddress = null;
        target.liBut = null;
        target.ivRight = null;
        target.tvPass = null;
    }
}
