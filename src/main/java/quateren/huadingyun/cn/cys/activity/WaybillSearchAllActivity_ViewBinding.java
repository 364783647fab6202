/*
 * ButterKnife binding that looks up the search field, list and refresh layout of
 * WaybillSearchAllActivity by id, and nulls those fields on unbind.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.utils.ClearEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaybillSearchAllActivity_ViewBinding implements Unbinder {
  private WaybillSearchAllActivity target;

  public WaybillSearchAllActivity_ViewBinding(WaybillSearchAllActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WaybillSearchAllActivity_ViewBinding(WaybillSearchAllActivity target, View source) {
    this.target = target;

    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", ClearEditText.class);
    target.rvListOf = Utils.findRequiredViewAsType(source, R.id.rv_ListOf, "field 'rvListOf'", RecyclerView.class);
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaybillSearchAllActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPass = null;
    target.rvListOf = null;
    target.SmartRefresh = null;
  }
}
