/*
 * Lets the user pick a vehicle plate from a paged list and returns it to the caller with result
 * code 1, with the record as the Serializable extra "data". Request 20 loads pages of size 10.
 * Refresh restarts at page 1, load-more advances the page, and a failed page is stepped back. A
 * record with no driver is returned at once, while one that already has a driver first shows a
 * full-screen confirm popup. That popup is built once in initView and rewired for each record.
 */
package quateren.huadingyun.cn.cys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.adapter.ChooseLicensePlateNumberAdapter;
import quateren.huadingyun.cn.cys.bean.DriverManagementBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.StatusBarManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @desc :   选择车牌号
 */
public class ChooseLicensePlateNumberActivity extends MVPActivitiy<NetPresenter, TextModel> {

    @BindView(R.id.rv_license_plate_number)
    RecyclerView mRvLicensePlateNumber;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    /**
     * Layout of the confirm popup; pop reaches its titles and buttons through this view.
     */
    private View inflate1;
    /**
     * Created once and reused; pop only acts when it is not already showing.
     */
    private PopupWindow classifyWindow;

    private int current = 1;
    private int size = 10;
    private View inflate;
    private ChooseLicensePlateNumberAdapter numberAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setStatusBarDarkTheme(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chooselicenseplatenumber;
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
        setTitles("选择车牌号");
        inflate1 = LayoutInflater.from(this).inflate(R.layout.pop_address_delete, null);
        // Full screen and focusable, so it takes touches and the back key while it is open.
        classifyWindow = new PopupWindow(inflate1, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT, true);
        initAdapter();
        addListener();
    }

    @Override
    protected void initData() {
        super.initData();
        current = 1;
        NetworkData();
    }

    private void initAdapter() {
        inflate = LayoutInflater.from(this).inflate(R.layout.item_empty_layout, null);
        mRvLicensePlateNumber.setLayoutManager(new LinearLayoutManager(this));
        numberAdapter = new ChooseLicensePlateNumberAdapter();
        mRvLicensePlateNumber.setAdapter(numberAdapter);
        numberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DriverManagementBean.DataBean.RecordsBean recordsBean = (DriverManagementBean.DataBean.RecordsBean) adapter.getData().get(position);
                // A driver id that is null, empty or "null" means no driver is bound, so the
                // record is returned without asking.
                if (sentencedEmpty(recordsBean.getDriverId()).equals("")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", recordsBean);
                    intent.putExtras(bundle);
                    // Result code 1 with the record under "data"; the caller reads it from the
                    // intent extras.
                    setResult(1, intent);
                    finish();
                } else {
                    pop(recordsBean);
                }
            }
        });
    }

    private void addListener() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                NetworkData();
                SmartRefresh.finishRefresh();
            }
        });
        SmartRefresh.setOnLoadMoreListener(refreshlayout -> {
            current++;
            NetworkData();
            SmartRefresh.finishLoadMore();
        });
    }

    private void NetworkData() {
        // Request id 20 must match onResponse; page and size sit between two empty strings, which
        // are passed as given.
        mPresenter.getData(20, "", current, size, "");
    }

    @Override
    public void onResponse(int id, Object[] p) {
        if (id == 20) {
            DriverManagementBean driverBean = (DriverManagementBean) p[0];
            // Unlike the waybill list, a success code with no data falls into the failure branch
            // here: a toast is shown, the page is stepped back and load-more ends.
            if (driverBean != null && driverBean.getData() != null && driverBean.getCode() == 200) {
                List<DriverManagementBean.DataBean.RecordsBean> records = driverBean.getData().getRecords();
                // Page 1 replaces the list and later pages append to it. An empty page ends
                // load-more and shows the empty view, and clears the list only when it is page 1.
                if (records.size() > 0) {
                    if (current > 1) {
                        numberAdapter.addData(records);
                        numberAdapter.loadMoreComplete();
                    } else {
                        numberAdapter.replaceData(records);
                    }
                } else {
                    if (current == 1) {
                        numberAdapter.replaceData(records);
                    }
                    numberAdapter.loadMoreEnd();
                    numberAdapter.setEmptyView(inflate);
                }
                numberAdapter.notifyDataSetChanged();
            } else {
                String msg = driverBean == null || TextUtils.isEmpty(driverBean.getMsg()) ? "请求失败，请示后重试" : driverBean.getMsg();
                T(msg);
                // A failed later page is asked for again by the next load-more.
                if (current > 1) current--;
                numberAdapter.loadMoreEnd();
                numberAdapter.setEmptyView(inflate);
            }
        }
    }

    @Override
    public void onError(String message) {
        // Same step back as in the failure branch, so the next load-more asks for the same page
        // again.
        if (current > 1) current--;
        numberAdapter.loadMoreEnd();
        numberAdapter.setEmptyView(inflate);
    }

    private void pop(final DriverManagementBean.DataBean.RecordsBean recordsBean) {
        // If the popup is already open, nothing changes, so the record from the first tap stays
        // bound.
        if (classifyWindow != null && !classifyWindow.isShowing()) {
            // The popup is shown before its texts and listeners are set. Because they are set on
            // the same view right after, the open popup still shows them.
            mLayoutInScreen(classifyWindow, SmartRefresh);
            View.OnClickListener li = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap within a second of the last isFastClick call is ignored and leaves the
                    // popup open. That timer is shared with every other caller.
                    if (isFastClick()) {
                        return;
                    }
                    // Only confirm returns the record; either button dismisses the popup.
                    if (v.getId() == R.id.but_determine) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", recordsBean);
                        intent.putExtras(bundle);
                        setResult(1, intent);
                        finish();
                    }
                    classifyWindow.dismiss();
                }
            };
            TextView tvTitle = inflate1.findViewById(R.id.tv_title);
            TextView tvTitle1 = inflate1.findViewById(R.id.tv_title1);
            LinearLayout li1 = inflate1.findViewById(R.id.li);
            // The layout's first title is hidden and the second one shows the bound-driver
            // question on a white background.
            li1.setBackgroundResource(R.drawable.loading_bg_white);
            tvTitle.setVisibility(View.GONE);
            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle1.setText("该车牌号已绑定司机，是否确定继续绑定？");
            inflate1.findViewById(R.id.but_cancel).setOnClickListener(li);
            inflate1.findViewById(R.id.but_determine).setOnClickListener(li);
        }
    }
}
