/*
 * Connects a HomeFragment to its inflated layout: the constructor copies seven views into the
 * fragment's fields by id. It also routes clicks on the back area and the "more" text to the
 * fragment's OnClick. The two clickable views are kept here so that unbind can detach their
 * listeners after nulling the fragment's fields. A second unbind throws IllegalStateException.
 */
package quateren.huadingyun.cn.cys.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can remove the click listeners; the fragment has no field for these views.
   */
  private View llBackView;
  private View tvMoreView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the layout or has a
    // different view type.
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.rvBusinessdata = Utils.findRequiredViewAsType(source, R.id.rv_businessdata, "field 'rvBusinessdata'", RecyclerView.class);
    target.rvDriverlist = Utils.findRequiredViewAsType(source, R.id.rv_driverlist, "field 'rvDriverlist'", RecyclerView.class);
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    llBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap starts the city
    // search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'OnClick'");
    tvMoreView = view;
    // The "more" text goes to the same OnClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is nulled before its fields are cleared, so a second call fails here rather than
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBgRl = null;
    target.tvBackText = null;
    target.banner = null;
    target.tab = null;
    target.rvBusinessdata = null;
    target.rvDriverlist = null;
    target.SmartRefresh = null;

    // Listeners are removed so the views no longer point back to the fragment after unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
