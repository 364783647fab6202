/*
 * Binds waybill records into item_allwaybill_layout rows showing a status label with a matching
 * corner badge, plus the send code, driver, vehicle and creation time. convert gets the label from
 * getStart and then picks the badge by comparing that label's text, so both methods must use
 * exactly the same strings.
 */
package quateren.huadingyun.cn.cys.adapter;

import android.text.TextUtils;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.cys.bean.WaybillCenterBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AllWaybillAdapter extends BaseQuickAdapter<WaybillCenterBean.DataBean.RecordsBean, BaseViewHolder> {

    public AllWaybillAdapter() {
        super(R.layout.item_allwaybill_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillCenterBean.DataBean.RecordsBean item) {
        // -1 means no badge. It remains when getStart returns a label that has no drawable, such
        // as the empty label for unknown codes.
        int istype = -1;
        String start = getStart(item.getWaybillStatus());
        if (start.equals("已完成")) {
            istype = R.drawable.icon_jiaobiao_lv;
        } else if (start.equals("运输中")) {
            istype = R.drawable.icon_jiaobiao_huang;
        } else if (start.equals("待确认")) {
            istype = R.drawable.icon_jiaobiao_hong;
        }
        helper.setText(R.id.tv_start, start);
        // -1 marks "no badge": a recycled row's old badge is cleared (resource 0) instead.
        helper.setBackgroundRes(R.id.tv_start, istype != -1 ? istype : 0);
        helper.setText(R.id.order_number, sentencedEmpty(item.getSendCode()));
        helper.setText(R.id.tv_driver_name, sentencedEmpty(item.getDriverName()));
        helper.setText(R.id.tv_phone_driver, sentencedEmpty(item.getDriverPhone()));
        helper.setText(R.id.tv_vehicle, sentencedEmpty(item.getCarNo()));
        helper.setText(R.id.tv_vehicle1, sentencedEmpty(item.getCarTypeName()));
        helper.setText(R.id.tv_waybill_time, sentencedEmpty(item.getCreateTime()));
        helper.addOnClickListener(R.id.li_item);
    }

    /**
     * Turns null, "" and the literal string "null" into "", so a missing field shows blank rather
     * than the word null.
     */
    public String sentencedEmpty(String str) {
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            str = "";
        }
        return str;
    }

    /**
     * Codes 2, 6, 7 and 8 share one label: status 6 gives 待确认, which convert pairs with
     * icon_jiaobiao_hong. Any other code, such as 4, gives "".
     */
    private String getStart(int status) {
        String start = "";

        if (status == 2 || status == 6 || status == 7 || status == 8) {
            start = "待确认";
        } else if (status == 3) {
            start = "已完成";
        } else if (status == 5) {
            start = "运输中";
        }
        return start;
    }
}
