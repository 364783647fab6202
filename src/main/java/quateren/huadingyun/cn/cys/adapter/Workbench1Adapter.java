/*
 * Renders waybill records on the workbench with the send code, pickup base, order count, volume,
 * weight, cargo type, reserved meters, person in charge, driver, vehicle and creation time. Taps
 * on li and on tv_uploadReceipt go to the child-click listener. The upload button appears only for
 * waybillStatus 5, the code AllWaybillAdapter labels 运输中.
 */
package quateren.huadingyun.cn.cys.adapter;

import android.text.TextUtils;
import android.view.View;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.cys.bean.WaybillCenterBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class Workbench1Adapter extends BaseQuickAdapter<WaybillCenterBean.DataBean.RecordsBean, BaseViewHolder> {

    public Workbench1Adapter() {
        super(R.layout.item_workbench1_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillCenterBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_awb, sentencedEmpty(item.getSendCode()));
        helper.setText(R.id.tv_pickup_base, sentencedEmpty(item.getDeptName()));
        helper.setText(R.id.tv_order_quantity, sentencedEmpty(item.getOrderNumber()));
        String volumeSum = sentencedEmpty(item.getVolumeSum());
        // Units are added only to non-empty values: 12 becomes 12m, while a blank volume stays
        // blank. Weight and reserved meters follow the same rule.
        if (!volumeSum.equals("")){
            volumeSum+="m";
        }
        helper.setText(R.id.tv_volume, volumeSum);
        String weightSum = sentencedEmpty(item.getWeightSum());
        if (!weightSum.equals("")){
            weightSum +="kg";
        }
        helper.setText(R.id.tv_weight, weightSum);
        int heavyThrow = item.getHeavyThrow();
        String heavy = "";
        // heavyThrow 1 reads 抛货 and 2 reads 重货. Any other value, including 0, leaves the cargo
        // type blank.
        if (heavyThrow == 1) {
            heavy = "抛货";
        } else if (heavyThrow == 2) {
            heavy = "重货";
        }
        helper.setText(R.id.tv_cargo_type, heavy);
        String reservedMeters = sentencedEmpty(item.getReservedMeters());
        if (!reservedMeters.equals("")){
            reservedMeters +="m";
        }
        helper.setText(R.id.tv_reserved_in_meters, reservedMeters);
        helper.setText(R.id.tv_head_name, sentencedEmpty(item.getChargeName()));
        helper.setText(R.id.tv_phone_fzr, sentencedEmpty(item.getChargePhone()));
        helper.setText(R.id.tv_driver_name, sentencedEmpty(item.getDriverName()));
        helper.setText(R.id.tv_phone_driver, sentencedEmpty(item.getDriverPhone()));
        helper.setText(R.id.tv_plate_number, sentencedEmpty(item.getCarNo()));
        helper.setText(R.id.tv_models, sentencedEmpty(item.getCarTypeName()));
        helper.setText(R.id.tv_creation_time, sentencedEmpty(item.getCreateTime()));
        // Visibility is set on every bind in both directions, so a recycled row from a status 5
        // waybill does not keep its upload button.
        helper.getView(R.id.tv_uploadReceipt).setVisibility(item.getWaybillStatus()==5 ? View.VISIBLE :View.GONE);
        helper.addOnClickListener(R.id.li);
        helper.addOnClickListener(R.id.tv_uploadReceipt);
    }

    /**
     * Maps null, "" and "null" to "" so the suffix checks above compare real content.
     */
    public String sentencedEmpty(String str) {
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            str = "";
        }
        return str;
    }
}
