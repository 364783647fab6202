/*
 * Connects OrderDetailsActivity to its layout through Butter Knife: the constructor finds every
 * required view by id and stores it in the activity's fields, and only the more row also gets a
 * debounced click listener calling the activity's OnClick. That view is kept in view7f090109 so
 * unbind can detach it. A missing or wrongly typed view throws, and unbind may run only once.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private OrderDetailsActivity target;

  private View view7f090109;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvWarehousePhone = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_phone, "field 'tvWarehousePhone'", TextView.class);
    target.tvSendWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_send_warehouse, "field 'tvSendWarehouse'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'tvShippingAddress'", TextView.class);
    target.tvCustomerRemarks = Utils.findRequiredViewAsType(source, R.id.tv_customer_remarks, "field 'tvCustomerRemarks'", TextView.class);
    target.illnessEd = Utils.findRequiredViewAsType(source, R.id.illness_ed, "field 'illnessEd'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvChangwen = Utils.findRequiredViewAsType(source, R.id.tv_changwen, "field 'tvChangwen'", TextView.class);
    target.tvFresh = Utils.findRequiredViewAsType(source, R.id.tv_fresh, "field 'tvFresh'", TextView.class);
    target.tvFrozenGoods = Utils.findRequiredViewAsType(source, R.id.tv_frozen_goods, "field 'tvFrozenGoods'", TextView.class);
    target.rDetailsList = Utils.findRequiredViewAsType(source, R.id.rv_details_list, "field 'rDetailsList'", RecyclerView.class);
    // liMore is both a field and the click source; the activity's OnClick switches on its id.
    view = Utils.findRequiredView(source, R.id.li_more, "field 'liMore' and method 'OnClick'");
    target.liMore = Utils.castView(view, R.id.li_more, "field 'liMore'", LinearLayout.class);
    view7f090109 = view;
    // Debouncing ignores a repeat tap arriving before the first is handled, so a double tap does
    // not flip the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvConsignee = null;
    target.tvConsigneePhone = null;
    target.tvOrderNo = null;
    target.tvWarehousePhone = null;
    target.tvSendWarehouse = null;
    target.tvShippingAddress = null;
    target.tvCustomerRemarks = null;
    target.illnessEd = null;
    target.tvSum = null;
    target.tvChangwen = null;
    target.tvFresh = null;
    target.tvFrozenGoods = null;
    target.rDetailsList = null;
    target.liMore = null;
    target.tvMore = null;
    target.iv = null;

    // Removing the listener releases the anonymous class that captures target.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
  }
}
