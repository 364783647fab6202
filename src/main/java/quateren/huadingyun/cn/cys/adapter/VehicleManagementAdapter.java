/*
 * Fills the driver-list layout item_driverlist with vehicle records. The name slot shows
 * driverName, the phone slot shows the plate, the plate slot shows the rated load, and tv_chestart
 * is made visible to carry the fuel type. The status tag follows the same rules as
 * DriverManagementAdapter, and default_che is the error image.
 */
package quateren.huadingyun.cn.cys.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.cys.bean.DriverManagementBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VehicleManagementAdapter extends BaseQuickAdapter<DriverManagementBean.DataBean.RecordsBean, BaseViewHolder> {

    public VehicleManagementAdapter() {
        super(R.layout.item_driverlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverManagementBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_name, sentencedEmpty(item.getDriverName()));
        helper.setText(R.id.tv_phone, sentencedEmpty(item.getCarNumber()));
        // The kg suffix is always added, so a missing load reads 核载kg and 1500 reads 核载1500kg.
        helper.setText(R.id.tv_licenseplate, "核载" + sentencedEmpty(item.getCarLoad()) + "kg");
        helper.setText(R.id.tv_long, sentencedEmpty(item.getCarTypeName()));
        helper.setVisible(R.id.tv_chestart,true);
        // A missing carType and unknown codes leave the tag empty.
        String carType = sentencedEmpty(item.getCarType());
        String con = "";
        // Codes 1, 2 and 3 map to the oil, electric and hybrid labels.
        if (carType.equals("1")) {
            con = "油车";
        } else if (carType.equals("2")) {
            con = "电车";
        } else if (carType.equals("3")) {
            con = "混合车";
        }
        helper.setText(R.id.tv_chestart, con);
        Glide.with(mContext)
                .load(sentencedEmpty(item.getCarImg()))
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.default_che)
                .into((ImageView) helper.getView(R.id.iv_url));

        String status = sentencedEmpty(item.getStatus());
        String isBind = sentencedEmpty(item.getIsBind());
        // The tag shows only when status is "1" or "0" or when the vehicle is bound; other codes
        // hide it.
        boolean isVisible = status.equals("1")||status.equals("0")||isBind.equals("1");
        helper.setVisible(R.id.tv_start,isVisible);
        String start = "";
        // Bound overrides status, so status "0" with isBind "1" shows 在途, gets the fffefff0
        // drawable and hides li.
        if (isBind.equals("1")) {
            start = "在途";
        }else {
            if (status.equals("1")) {
                start = "可用";
            }else if (status.equals("0")){
                start = "禁用";
            }
        }
        /*status:车辆状态(1正常 0禁用)  String:isBind 1表示在途*/
        helper.setText(R.id.tv_start, start);
        // Anything that is not bound and not "1" falls to the fffff0f0 drawable and #E02020,
        // including the hidden unknown-status case.
        int drawable = isBind.equals("1")? R.drawable.bg_round_14_fffefff0:status.equals("1")?R.drawable.bg_round_14_fff0f6ff:R.drawable.bg_round_14_fffff0f0;
        helper.setBackgroundRes(R.id.tv_start,drawable);
        int textColor = isBind.equals("1")? Color.parseColor("#F7B500"):status.equals("1")?Color.parseColor("#0091FF"):Color.parseColor("#E02020");
        helper.setTextColor(R.id.tv_start,textColor);
        // Visibility is set in both directions because view holders are recycled between bound and
        // unbound vehicles.
        helper.getView(R.id.li).setVisibility(isBind.equals("1")?View.GONE:View.VISIBLE);
        helper.addOnClickListener(R.id.iv_xiugai);
        helper.addOnClickListener(R.id.iv_shanchu);
        helper.addOnClickListener(R.id.li_item, R.id.tv_start);
    }

    /**
     * Null, "" and "null" become "", so the equals calls above never see null.
     */
    public String sentencedEmpty(String str) {
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            str = "";
        }
        return str;
    }
}
