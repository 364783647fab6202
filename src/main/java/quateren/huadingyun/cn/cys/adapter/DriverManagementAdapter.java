/*
 * Builds the driver management rows. Text fields pass through sentencedEmpty, and the phone is
 * masked only when ToolBean.isPhone accepts it. The avatar is loaded with Glide through the base
 * adapter's mContext, and the status tag is derived from status and isBind together.
 */
package quateren.huadingyun.cn.cys.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.cys.bean.DriverManagement1Bean;
import quateren.huadingyun.cn.utils.ToolBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Driver list row with masked phone, avatar and a status tag; edit, delete, tag and row taps are
 * reported through the adapter's child-click listener.
 */
public class DriverManagementAdapter extends BaseQuickAdapter<DriverManagement1Bean.DataBean.RecordsBean, BaseViewHolder> {

    public DriverManagementAdapter() {
        super(R.layout.item_driverlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverManagement1Bean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_name, sentencedEmpty(item.getDriverName()));
        String phone = sentencedEmpty(item.getPhoneNumber());
        // A phone that isPhone rejects is shown as it is, unmasked.
        if (ToolBean.isPhone(phone)) {
            phone = ToolBean.setHideTelNumber(phone);
        }
        helper.setText(R.id.tv_phone, phone);
        helper.setText(R.id.tv_licenseplate, sentencedEmpty(item.getCarNumber()));
        helper.setText(R.id.tv_long, sentencedEmpty(item.getCarTypeName()));
        Glide.with(mContext)
                .load(sentencedEmpty(item.getHeadImg()))
                .error(R.drawable.driver_default)
                .into((ImageView) helper.getView(R.id.iv_url));
        String status = sentencedEmpty(item.getStatus());
        String isBind = sentencedEmpty(item.getIsBind());
        // The tag is shown only for known states. For example, status "2" with isBind "0" hides
        // it, but the styling below is still applied.
        boolean isVisible = status.equals("1") || status.equals("0") || isBind.equals("1");
        helper.setVisible(R.id.tv_start, isVisible);
        String start = "";
        // isBind "1" wins over status, so a disabled driver who is bound still reads 在途.
        if (isBind.equals("1")) {
            start = "在途";
        } else {
            if (status.equals("1")) {
                start = "可用";
            } else if (status.equals("0")) {
                start = "禁用";
            }
        }
        /*status:司机状态(1正常 0禁用)  String:isBind 1表示在途*/
        helper.setText(R.id.tv_start, start);
        // The fallback drawable and colour cover status "0" and also the hidden unknown-status
        // case.
        int drawable = isBind.equals("1") ? R.drawable.bg_round_14_fffefff0 : status.equals("1") ? R.drawable.bg_round_14_fff0f6ff : R.drawable.bg_round_14_fffff0f0;
        helper.setBackgroundRes(R.id.tv_start, drawable);
        int textColor = isBind.equals("1") ? Color.parseColor("#F7B500") : status.equals("1") ? Color.parseColor("#0091FF") : Color.parseColor("#E02020");
        helper.setTextColor(R.id.tv_start, textColor);
        // The li view is removed for bound drivers and shown again otherwise. Both branches are
        // needed because a recycled view holder may have shown a bound driver before.
        helper.getView(R.id.li).setVisibility(isBind.equals("1") ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.iv_xiugai);
        helper.addOnClickListener(R.id.iv_shanchu);
        helper.addOnClickListener(R.id.li_item, R.id.tv_start);
    }

    /**
     * Maps null, "" and "null" to "" so every equals check above works on a non-null string.
     */
    public String sentencedEmpty(String str) {
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            str = "";
        }
        return str;
    }
}
