/*
 * Wires DriverSearchActivity's annotated fields and its cancel click to views found under a root
 * view, and undoes this in unbind. Each lookup is required and throws if the id is absent, so
 * construction must follow setting the layout. unbind clears the four fields and detaches the
 * click listener, and a second call throws.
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

public class DriverSearchActivity_ViewBinding implements Unbinder {
  private DriverSearchActivity target;

  private View quxiaoView;

  public DriverSearchActivity_ViewBinding(DriverSearchActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public DriverSearchActivity_ViewBinding(final DriverSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", ClearEditText.class);
    target.rvListOf = Utils.findRequiredViewAsType(source, R.id.rv_ListOf, "field 'rvListOf'", RecyclerView.class);
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", LinearLayout.class);
    // quxiaoView is kept so unbind can detach its listener. The debouncing listener drops rapid
    // repeat clicks before reaching OnClick.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'OnClick'");
    quxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverSearchActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPass = null;
    target.rvListOf = null;
    target.SmartRefresh = null;
    target.li = null;

    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
  }
}
