/*
 * Connects WorkbenchFragment's bound fields and its OnClick handler to views in the layout, and
 * undoes this in unbind. The constructor finds the title bar, tab bar, pager and period label by
 * id and fails if one is missing or of the wrong type. It sends clicks on ll_right and ll_back to
 * OnClick through debouncing listeners. unbind may run once; it nulls the fields and removes both
 * listeners.
 */
package quateren.huadingyun.cn.cys.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

import com.androidkun.xtablayout.XTabLayout;

public class WorkbenchFragment_ViewBinding implements Unbinder {
  private WorkbenchFragment target;

  /**
   * Kept so unbind can remove the ll_back listener.
   */
  private View view2131296534;

  /**
   * Kept so unbind can remove the ll_right listener.
   */
  private View view2131296535;

  public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
    this.target = target;

    View view;
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.mtTab = Utils.findRequiredViewAsType(source, R.id.mt_tab, "field 'mtTab'", XTabLayout.class);
    target.mtVp = Utils.findRequiredViewAsType(source, R.id.mt_vp, "field 'mtVp'", ViewPager.class);
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    // The text describes the binding in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'OnClick'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkbenchFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBgRl = null;
    target.mtTab = null;
    target.mtVp = null;
    target.tvBackText = null;

    // Removing the listeners drops their reference to the fragment held by the views.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
