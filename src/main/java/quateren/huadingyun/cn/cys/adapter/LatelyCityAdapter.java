/*
 * Lists CityVo entries in item_city rows, each showing only its city name.
 */
package quateren.huadingyun.cn.cys.adapter;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.cys.bean.CityVo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LatelyCityAdapter extends BaseQuickAdapter<CityVo, BaseViewHolder> {

    /**
     * Callback type that receives the chosen CityVo.
     */
    public interface OnCityClickListener {
        void onClick(CityVo cityVo);
    }

    private OnCityClickListener onCityClickListener;

    public LatelyCityAdapter() {
        super(R.layout.item_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityVo item) {

        helper.setText(R.id.tv_city_name, item.getCityName());
    }
}
