/*
 * Looks up nineteen views in the activity's view tree by resource id and stores each one in a
 * field of the target WaybillDetailsActivity, then clears those fields again on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set; the two-argument one accepts any root. Each lookup throws an exception naming the field if
 * the id is absent or the view has another type. The held target reference doubles as the bound or
 * unbound state, so unbind works only once.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaybillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private WaybillDetailsActivity target;

  public WaybillDetailsActivity_ViewBinding(WaybillDetailsActivity target) {
    // Uses the decor view as the search root, so every id below may be found anywhere in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public WaybillDetailsActivity_ViewBinding(WaybillDetailsActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; the quoted text
    // only names the field in the error raised when the view is missing or of another type.
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAwb = Utils.findRequiredViewAsType(source, R.id.tv_awb, "field 'tvAwb'", TextView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvPhoneFzr = Utils.findRequiredViewAsType(source, R.id.tv_phone_fzr, "field 'tvPhoneFzr'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvPhoneDriver = Utils.findRequiredViewAsType(source, R.id.tv_phone_driver, "field 'tvPhoneDriver'", TextView.class);
    target.tvPickupBase = Utils.findRequiredViewAsType(source, R.id.tv_pickup_base, "field 'tvPickupBase'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvTonnage = Utils.findRequiredViewAsType(source, R.id.tv_tonnage, "field 'tvTonnage'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvDongpinjianshu = Utils.findRequiredViewAsType(source, R.id.tv_dongpinjianshu, "field 'tvDongpinjianshu'", TextView.class);
    target.tvBaoxianjianshu = Utils.findRequiredViewAsType(source, R.id.tv_baoxianjianshu, "field 'tvBaoxianjianshu'", TextView.class);
    target.tvChangwenjianshu = Utils.findRequiredViewAsType(source, R.id.tv_changwenjianshu, "field 'tvChangwenjianshu'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaybillDetailsActivity target = this.target;
    // A second unbind, or one after the binding was cleared, throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be released while the activity object itself may
    // still be referenced.
    target.titleBgRl = null;
    target.leftBackIv = null;
    target.tvRightText = null;
    target.tvTitle = null;
    target.tvAwb = null;
    target.tvHeadName = null;
    target.tvPhoneFzr = null;
    target.tvDriverName = null;
    target.tvPhoneDriver = null;
    target.tvPickupBase = null;
    target.tvOrderNumber = null;
    target.tvTotalNumber = null;
    target.tvTonnage = null;
    target.tvVolume = null;
    target.tvDongpinjianshu = null;
    target.tvBaoxianjianshu = null;
    target.tvChangwenjianshu = null;
    target.rvOrder = null;
    target.smartRefresh = null;
  }
}
