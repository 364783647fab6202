/*
 * Renders order records into item_orderlist_layout rows with the order number, item count,
 * consignee, consignee phone and address. Taps on li_item go to the child-click listener.
 */
package quateren.huadingyun.cn.cys.adapter;

import android.text.TextUtils;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.cys.bean.OrderDetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderListAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.RecordsBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_orderlist_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_order_number1, sentencedEmpty(item.getOrderNo()));
        String realCount = sentencedEmpty(item.getRealCount());
        // The unit 件 is added only to a non-empty count, so 12 shows as 12件, while a missing count
        // stays blank instead of showing a lone unit.
        if(!realCount.equals("")){
            realCount+="件";
        }
        helper.setText(R.id.tv_quantity, realCount);
        helper.setText(R.id.tv_consignee, sentencedEmpty(item.getConsignee()));
        helper.setText(R.id.tv_shouhuo_phone, sentencedEmpty(item.getConsigneePhone()));
        helper.setText(R.id.tv_shipping_address, sentencedEmpty(item.getConsigneeAddress()));
        helper.addOnClickListener(R.id.li_item);
    }

    /**
     * Null, empty and "null" all map to "", which keeps the check above from ever seeing null.
     */
    public String sentencedEmpty(String str) {
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            str = "";
        }
        return str;
    }
}
