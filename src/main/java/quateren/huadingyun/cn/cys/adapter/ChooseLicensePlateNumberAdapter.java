/*
 * Lists vehicle records from DriverManagementBean so a plate number can be chosen. Each row shows
 * the plate, a fuel-type label, the rated load and the standard car type name, and taps on li_item
 * go to the child-click listener.
 */
package quateren.huadingyun.cn.cys.adapter;

import android.text.TextUtils;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.cys.bean.DriverManagementBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChooseLicensePlateNumberAdapter extends BaseQuickAdapter<DriverManagementBean.DataBean.RecordsBean, BaseViewHolder> {

    public ChooseLicensePlateNumberAdapter() {
        super(R.layout.item_chooselicenseplatenumber);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverManagementBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_name, sentencedEmpty(item.getCarNumber()));
        String carType = sentencedEmpty(item.getCarType());
        String con = "";
        // A record with no carType, or codes other than 1, 2 and 3, show an empty type.
        if (carType.equals("1")) {
            con = "油车";
        } else if (carType.equals("2")) {
            con = "电车";
        } else if (carType.equals("3")) {
            con = "混合车";
        }
        helper.setText(R.id.tv_chestart, con);
        // The unit text is always added, so an empty carLoad shows as 核载kg, and a load of 500
        // shows as 核载500kg.
        helper.setText(R.id.tv_licenseplate, "核载" + sentencedEmpty(item.getCarLoad()) + "kg");
        helper.setText(R.id.tv_long, "标准" + sentencedEmpty(item.getCarTypeName()));
        helper.addOnClickListener(R.id.li_item);
    }

    /**
     * Null, "" or "null" become "", so the carType comparisons above always receive a non-null
     * string.
     */
    public String sentencedEmpty(String str) {
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            str = "";
        }
        return str;
    }
}
