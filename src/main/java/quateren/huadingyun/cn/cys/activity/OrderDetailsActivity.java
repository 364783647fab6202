/*
 * Shows the details of one order: initData reads the order id from the launching intent and asks
 * the presenter for request 40, and onResponse passes a successful reply to setData, which fills
 * the text views and the goods list. The list is capped at five rows until the more row is tapped,
 * which toggles between the first five and all items through the shared list and isShort fields.
 * setData uses the adapter that initView creates, so that setup must come first.
 */
package quateren.huadingyun.cn.cys.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.adapter.DetailsListAdapter;
import quateren.huadingyun.cn.cys.bean.WaybillOrderDetailsBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.StatusBarManager;

import java.util.List;

public class OrderDetailsActivity extends MVPActivitiy<NetPresenter, TextModel> {


    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_warehouse_phone)
    TextView tvWarehousePhone;
    @BindView(R.id.tv_send_warehouse)
    TextView tvSendWarehouse;
    @BindView(R.id.tv_shipping_address)
    TextView tvShippingAddress;
    @BindView(R.id.tv_customer_remarks)
    TextView tvCustomerRemarks;
    @BindView(R.id.illness_ed)
    TextView illnessEd;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_changwen)
    TextView tvChangwen;
    @BindView(R.id.tv_fresh)
    TextView tvFresh;
    @BindView(R.id.tv_frozen_goods)
    TextView tvFrozenGoods;
    @BindView(R.id.rv_details_list)
    RecyclerView rDetailsList;
    @BindView(R.id.li_more)
    LinearLayout liMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv)
    ImageView iv;
    private DetailsListAdapter listAdapter;
    /**
     * Full item list from the last response; the five-item subLists given to the adapter are views
     * onto it.
     */
    private List<WaybillOrderDetailsBean.DataBean.ListBean> list;
    /**
     * True while only the first five items are shown; set only when a response has more than five
     * items.
     */
    private boolean isShort = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarManager.setTranslucentStatus(this);

        StatusBarManager.setStatusBarDarkTheme(this, false);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected TextModel initModel() {
        return new TextModel();
    }

    @Override
    protected void initView() {
        setTitles("订单详情");
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra returns null when the extra is absent, and that null goes to the request
        // unchanged.
        String id = getIntent().getStringExtra("id");
        // Request code 40 must match the check in onResponse, where the reply is handled.
        mPresenter.getData(40, id);
    }

    private void initAdapter() {
        rDetailsList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new DetailsListAdapter();
        rDetailsList.setAdapter(listAdapter);
    }

    private void setData(WaybillOrderDetailsBean.DataBean data) {

        // Example: 8 items make the more row visible, show items 0 to 4 and set isShort; 3 items
        // show all and hide the row; an empty or null list only hides the row and keeps any
        // earlier list field.
        if (data.getList() != null && data.getList().size() > 0) {
            list = data.getList();
            liMore.setVisibility(list.size() > 5 ? View.VISIBLE : View.GONE);
            if (list.size() <= 5) {
                listAdapter.setNewData(list);
            } else {
                listAdapter.setNewData(list.subList(0, 5));
                isShort = true;
            }
        } else {
            liMore.setVisibility(View.GONE);
        }
        // Without an order the list is still shown but the text fields keep their previous
        // contents.
        if (data.getOrder() == null) {
            return;
        }

        WaybillOrderDetailsBean.DataBean.OrderBean order = data.getOrder();
        tvConsignee.setText(sentencedEmpty(order.getConsignee()));
        tvConsigneePhone.setText(sentencedEmpty(order.getConsigneePhone()));
        tvOrderNo.setText(sentencedEmpty(order.getOrderNo()));
        tvWarehousePhone.setText(sentencedEmpty(order.getWarehouseTel()));
        tvSendWarehouse.setText(sentencedEmpty(order.getDeptName()));
        tvShippingAddress.setText(sentencedEmpty(order.getConsigneeAddress()));
        tvCustomerRemarks.setText(sentencedEmpty(order.getOrderRemark()));
        illnessEd.setText(sentencedEmpty(order.getMessageRemark()));
        // Counts pass through sentencedEmpty1 so a missing count reads as 0, then upColor colors
        // the number between the surrounding words.
        tvSum.setText(upColor("316CCA", "共计", sentencedEmpty1(order.getCommodityNum()), "件商品"));
        tvChangwen.setText(upColor("316CCA", "", sentencedEmpty1(order.getHomoeothermy()), "件"));
        tvFresh.setText(upColor("316CCA", "", sentencedEmpty1(order.getFreshKeeping()), "件"));
        tvFrozenGoods.setText(upColor("316CCA", "", sentencedEmpty1(order.getFrozenProducts()), "件"));

    }

    /**
     * Example: null, an empty string or the literal text null give "0"; "12" is returned as is,
     * and any other string passes through unchecked.
     */
    public String sentencedEmpty1(String string) {
        if (TextUtils.isEmpty(string) || string.equals("null")) {
            return "0";
        }
        return string;
    }

    @OnClick(R.id.li_more)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.li_more:
                // No response with items yet, so there is nothing to expand or collapse.
                if (list == null) {
                    return;
                }
                // Trace with 8 items and isShort true: the collapse label shows, the arrow turns
                // 180 degrees, all 8 items appear and isShort becomes false; the next tap restores
                // the first five, rotation 0 and isShort true.
                tvMore.setText(isShort ? "收起完整信息" : "展示完整信息");
                iv.setRotation(isShort ? 180 : 0);
                listAdapter.setNewData(isShort ? list : list.subList(0, 5));
                isShort = !isShort;
                break;
        }
    }

    public static Spanned upColor(String color, String message1, String message2, String message3) {

        // Example: upColor("316CCA", "A", "3", "B") parses A <font color="#316CCA">3</font> B into
        // styled text.
        return Html.fromHtml(message1 + " <font color=\"#" + color + "\">" + message2 + "</font> " + message3);

    }

    @Override
    public void onResponse(int requestCode, Object[] results) {
        if (requestCode == 40) {
            // Only the first result slot is read, cast to the details bean; a null bean is ignored
            // silently.
            WaybillOrderDetailsBean bean = (WaybillOrderDetailsBean) results[0];
            if (bean == null) {
                return;
            }
            // Success needs both code 200 and non-null data; otherwise the server message, or a
            // fixed retry text when it is empty, is passed to T.
            if (bean.getCode() == 200 && bean.getData() != null) {
                setData(bean.getData());
            } else {
                T(TextUtils.isEmpty(bean.getMsg()) ? "请求失败，请稍后重试" : bean.getMsg());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetails;
    }

    @Override
    public void onError(String error) {

    }
}
