/*
 * Butter Knife binding that fills eleven view fields of DriverManagementActivity from its layout,
 * including the root, the title bar parts, the list, the refresh layout, the add button and the
 * search box. The one-argument constructor uses the window's decor view as the search root and
 * hands off to the two-argument one, which does the lookups. The activity relies on these fields
 * being set before its initView and initData use them. unbind sets every field back to null and
 * can run only once.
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

public class DriverManagementActivity_ViewBinding implements Unbinder {
  private DriverManagementActivity target;

  public DriverManagementActivity_ViewBinding(DriverManagementActivity target) {
    // Searching from the decor view covers everything the activity set as its content.
    this(target, target.getWindow().getDecorView());
  }

  public DriverManagementActivity_ViewBinding(DriverManagementActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout that
    // lacks any of these views fails here instead of causing a null field later.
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
    DriverManagementActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared in the same order, so the activity no longer
    // references the views afterward.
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
