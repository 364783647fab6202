/*
 * Shows callable drivers in the shared item_driverlist layout with name, unmasked phone, plate,
 * car type and a circle-cropped avatar. Taps on li_item go to the child-click listener.
 */
package quateren.huadingyun.cn.cys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.cys.bean.CallableDriverBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DriverlistAdapter extends BaseQuickAdapter<CallableDriverBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * This field hides the base adapter's mContext, so Glide is bound to the context passed to the
     * constructor and not to the one the base class records.
     */
    private final Context mContext;

    public DriverlistAdapter(Context context) {
        super(R.layout.item_driverlist);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CallableDriverBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_name, sentencedEmpty(item.getDriverName()));
        helper.setText(R.id.tv_phone, sentencedEmpty(item.getPhoneNumber()));
        helper.setText(R.id.tv_licenseplate, sentencedEmpty(item.getCarNumber()));
        helper.setText(R.id.tv_long, sentencedEmpty(item.getCarTypeName()));
        //头像
        String headImg = sentencedEmpty(item.getHeadImg());
        ImageView iv_url = helper.getView(R.id.iv_url);
        // A new CircleCrop option set is built on every bind. If the image load fails,
        // driver_default is shown instead.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(mContext)
                .load(headImg)
                .apply(requestOptions)
                .error(R.drawable.driver_default)
                .into(iv_url);
        helper.addOnClickListener(R.id.li_item);
    }

    /**
     * Returns "" for null, empty or "null" input, and otherwise returns the string unchanged.
     */
    public String sentencedEmpty(String str) {
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            str = "";
        }
        return str;
    }

}
