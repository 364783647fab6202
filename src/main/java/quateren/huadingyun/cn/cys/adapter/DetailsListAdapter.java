/*
 * Renders the product lines of a waybill order detail. Each row shows the name, blanked by
 * ToolBean.sentencedEmpty when missing, and the count prefixed with x, so a num of 3 reads x3.
 * Rows register no click targets.
 */
package quateren.huadingyun.cn.cys.adapter;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.cys.bean.WaybillOrderDetailsBean;
import quateren.huadingyun.cn.utils.ToolBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DetailsListAdapter extends BaseQuickAdapter<WaybillOrderDetailsBean.DataBean.ListBean, BaseViewHolder> {

    public DetailsListAdapter() {
        super(R.layout.activity_detailslist);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillOrderDetailsBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, ToolBean.sentencedEmpty(item.getPname()));
        helper.setText(R.id.tv_sum, "x" + item.getNum());
    }
}
