/*
 * Finds the search field, result list and refresh layout by id under the given root and stores
 * them in the target WaybillSearchActivity's fields; a missing view or one of the wrong type
 * throws an exception naming the field. Unbind nulls them and refuses a second call, since the
 * cleared target marks the binding as released.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.utils.ClearEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaybillSearchActivity_ViewBinding implements Unbinder {
  private WaybillSearchActivity target;

  public WaybillSearchActivity_ViewBinding(WaybillSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaybillSearchActivity_ViewBinding(WaybillSearchActivity target, View source) {
    this.target = target;

    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", ClearEditText.class);
    target.rvListOf = Utils.findRequiredViewAsType(source, R.id.rv_ListOf, "field 'rvListOf'", RecyclerView.class);
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaybillSearchActivity target = this.target;
    // Throws once the bindings were cleared, so each binding unbinds at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPass = null;
    target.rvListOf = null;
    target.SmartRefresh = null;
  }
}
