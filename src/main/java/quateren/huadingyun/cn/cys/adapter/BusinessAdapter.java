/*
 * Shows each BusinessBean as an item_business row with its num and name, and reports taps on
 * li_item through the adapter's child-click listener.
 */
package quateren.huadingyun.cn.cys.adapter;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.cys.bean.BusinessBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BusinessAdapter extends BaseQuickAdapter<BusinessBean, BaseViewHolder> {
    public BusinessAdapter() {
        super(R.layout.item_business);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessBean item) {
        helper.setText(R.id.tv_sum, item.getNum());
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.li_item);
    }
}
