/*
 * Binds two views from an inflated layout into a HaveBeenConfirmedFragment: the constructor looks
 * up the list and the refresh layout by id and stores them in the fragment's fields. unbind nulls
 * those fields and the stored target. A second call to unbind throws an IllegalStateException.
 */
package quateren.huadingyun.cn.cys.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HaveBeenConfirmedFragment_ViewBinding implements Unbinder {
  private HaveBeenConfirmedFragment target;

  public HaveBeenConfirmedFragment_ViewBinding(HaveBeenConfirmedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.rvListOf = Utils.findRequiredViewAsType(source, R.id.rv_ListOf, "field 'rvListOf'", RecyclerView.class);
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HaveBeenConfirmedFragment target = this.target;
    // The target is cleared first, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListOf = null;
    target.SmartRefresh = null;
  }
}
