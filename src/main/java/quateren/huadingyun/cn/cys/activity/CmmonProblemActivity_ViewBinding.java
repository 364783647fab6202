/*
 * Butter Knife binding that finds the two required views tv_1 and tv_2 in the activity's layout
 * and sends a click on either one to target.OnClick, passing the clicked view so the activity can
 * tell them apart. The constructor sets everything up and unbind undoes it.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

public class CmmonProblemActivity_ViewBinding implements Unbinder {
  private CmmonProblemActivity target;

  private View view7f0901ea;

  private View view7f0901eb;

  public CmmonProblemActivity_ViewBinding(CmmonProblemActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CmmonProblemActivity_ViewBinding(final CmmonProblemActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'OnClick'");
    view7f0901ea = view;
    // The debouncing listener drops clicks that arrive too close to an earlier one, so a quick
    // double tap runs OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'OnClick'");
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
  }
}
