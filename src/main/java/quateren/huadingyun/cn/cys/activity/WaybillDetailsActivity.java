/*
 * Shows one waybill: its header details and a paged list of its orders. initData reads the id and
 * sendCode extras and, through NetworkData, asks the presenter for details under flag 17 with id
 * and for order page current under flag 18 with sendCode. onResponse fills the text views from 17
 * and appends each page from 18 to mBeans. Pull-to-refresh clears mBeans and reloads both
 * requests, while load-more asks only for the next order page. Tapping an order opens
 * OrderDetailsActivity with that order's id.
 */
package quateren.huadingyun.cn.cys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.adapter.OrderListAdapter;
import quateren.huadingyun.cn.cys.bean.OrderDetailsBean;
import quateren.huadingyun.cn.cys.bean.WaybillDetailsBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.StatusBarManager;
import quateren.huadingyun.cn.utils.ToolBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Content:  运单详情
 */
public class WaybillDetailsActivity extends MVPActivitiy<NetPresenter, TextModel> {

    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;//title
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;//返回键
    @BindView(R.id.tv_right_text)
    TextView tvRightText;//右键
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_awb)
    TextView tvAwb;//awb
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;//取货负责人
    @BindView(R.id.tv_phone_fzr)
    TextView tvPhoneFzr;//负责人电话
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;//司机名称
    @BindView(R.id.tv_phone_driver)
    TextView tvPhoneDriver;//司机电话
    @BindView(R.id.tv_pickup_base)
    TextView tvPickupBase;//取件基地
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;//订单数
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;//总件数
    @BindView(R.id.tv_tonnage)
    TextView tvTonnage;//总吨位
    @BindView(R.id.tv_volume)
    TextView tvVolume;//总体积
    @BindView(R.id.tv_dongpinjianshu)
    TextView tvDongpinjianshu;//冷冻产品件数
    @BindView(R.id.tv_baoxianjianshu)
    TextView tvBaoxianjianshu;//生鲜件数
    @BindView(R.id.tv_changwenjianshu)
    TextView tvChangwenjianshu;//常温件数
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * current counts pages of the order list only; the details request never pages.
     */
    private int current = 1;//搜索第几页
    private int size = 10;//每页显示个数
    private OrderListAdapter listAdapter;
    /**
     * mBeans holds all orders loaded so far. Each page is appended to it, and the adapter is given
     * this same list.
     */
    private List<OrderDetailsBean.DataBean.RecordsBean> mBeans = new ArrayList<>();


    private String mId = "";
    private String mSendCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setStatusBarDarkTheme(this, false);


    }

    //初始化P层
    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    //初始化M层
    @Override
    protected TextModel initModel() {
        return new TextModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybilldetails;
    }

    @Override
    protected void initView() {

        initTitle1();
        //适配器
        initAdapter();
        //下拉刷新
        addListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // The extras are read here, before NetworkData, because both requests depend on them; a
        // missing extra leaves null.
        mId = getIntent().getStringExtra("id");
        mSendCode = getIntent().getStringExtra("sendCode");
        current = 1;
        NetworkData();
    }


    /**
     * 下拉刷新
     */
    private void addListener() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //current默认为1，因为要从第一页开始查询
                current = 1;
                // Clearing first keeps page 1 from being added behind the old pages when the
                // response arrives; the adapter shares the list, so it is told at once.
                if (mBeans != null) {
                    mBeans.clear();
                    listAdapter.notifyDataSetChanged();
                }
                NetworkData();
                smartRefresh.finishRefresh();
            }
        });

        //上拉加载
        smartRefresh.setOnLoadMoreListener(refreshlayout -> {
            current++;
            // Load-more skips the details request and fetches only the next order page, e.g. page
            // 2 after the first load.
            mPresenter.getData(18, mSendCode, current, size);
            smartRefresh.finishLoadMore();
        });
    }

    /**
     * 获得数据
     */
    private void NetworkData() {

        mPresenter.getData(17, mId);
        mPresenter.getData(18, mSendCode, current, size);
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        //线性管理器
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        //数据填充
        listAdapter = new OrderListAdapter();
        //将适配器添加到rvOrder中
        rvOrder.setAdapter(listAdapter);

        //适配器中的点击事件
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获得被点击条目的数据，跳转订单详情
                OrderDetailsBean.DataBean.RecordsBean record = (OrderDetailsBean.DataBean.RecordsBean) adapter.getData().get(position);
                Intent intent = new Intent(WaybillDetailsActivity.this, OrderDetailsActivity.class);
                // The order id is passed as "id"; sentencedEmpty turns a null or "null" id into an
                // empty string.
                intent.putExtra("id", sentencedEmpty(record.getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Text fields go through sentencedEmpty. Numeric totals go through ToolBean.sentencedEmpty1
     * and are combined with their unit by ToolBean.upColor.
     */
    private void setData(WaybillDetailsBean.DataBean data) {
        tvAwb.setText(sentencedEmpty(data.getSendCode()));
        tvHeadName.setText(sentencedEmpty(data.getChargeName()));
        tvPhoneFzr.setText(sentencedEmpty(data.getChargePhone()));

        tvDriverName.setText(sentencedEmpty(data.getDriverName()));
        tvPhoneDriver.setText(sentencedEmpty(data.getDriverPhone()));
        tvPickupBase.setText(sentencedEmpty(data.getDeptName()));

        tvOrderNumber.setText(ToolBean.upColor("000000", ToolBean.sentencedEmpty1(data.getOrderNumber()), " 个"));
        tvTotalNumber.setText(ToolBean.upColor("000000", ToolBean.sentencedEmpty1(data.getCommodityNum()), " 件"));
        tvTonnage.setText(ToolBean.upColor("000000", ToolBean.sentencedEmpty1(data.getWeightSum()), " 吨"));
        tvVolume.setText(ToolBean.upColor("000000", ToolBean.sentencedEmpty1(data.getVolumeSum()), " m³"));
        tvDongpinjianshu.setText(ToolBean.upColor("000000", ToolBean.sentencedEmpty1(data.getFrozenProducts()), " 件"));
        tvBaoxianjianshu.setText(ToolBean.upColor("000000", ToolBean.sentencedEmpty1(data.getFreshKeeping()), " 件"));
        tvChangwenjianshu.setText(ToolBean.upColor("000000", ToolBean.sentencedEmpty1(data.getHomoeothermy()), " 件"));
    }

    private void initTitle1() {
        setTitles("运单详情");
    }

    @Override
    public String sentencedEmpty(String text) {
        // Treats the literal text "null" like an empty value: "null" gives "" and "ABC" stays
        // "ABC".
        if (TextUtils.isEmpty(text) || text.equals("null")) return "";
        return text;
    }

    @Override
    public void onResponse(int flag, Object[] results) {
        switch (flag) {
            case 17:
                WaybillDetailsBean bean = (WaybillDetailsBean) results[0];
                // A null body shows a generic failure toast. A non-200 code or missing data shows
                // the server message only when there is one.
                if (bean == null) {
                    T("请求失败，请稍后重试");
                    return;
                }
                if (bean.getCode() == 200 && bean.getData() != null) {
                    setData(bean.getData());

                } else {
                    if (!TextUtils.isEmpty(bean.getMsg()))
                        T(bean.getMsg());
                }
                break;
            case 18:
                OrderDetailsBean ordersBean = (OrderDetailsBean) results[0];
                // A failed later page is stepped back, so the next load-more asks for it again.
                if (ordersBean == null) {
                    if (current > 1) current--;
                    T("请求失败，请稍后重试");
                    return;
                }
                if (ordersBean.getCode() == 200 && ordersBean.getData() != null) {
                    List<OrderDetailsBean.DataBean.RecordsBean> records = ordersBean.getData().getRecords();
                    // Records are appended and the full list is handed to the adapter, so the list
                    // grows by one page with each load-more.
                    mBeans.addAll(records);
                    listAdapter.setNewData(mBeans);
                    listAdapter.notifyDataSetChanged();
                    // Only an empty page marks the end and disables further load-more; with size
                    // 10, a short but non-empty page such as 4 records does not.
                    if (records.size() < 1) {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (current > 1) current--;
                    if (!TextUtils.isEmpty(ordersBean.getMsg()))
                        T(ordersBean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String s) {
        // A load-more whose page brought no orders steps back (a failed details request leaves
        // current), so the next load-more asks for that page again.
        if (current > 1 && mBeans.size() <= (current - 1) * size) current--;
    }
}
