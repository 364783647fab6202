/*
 * Lets the user search vehicles by plate number and act on the results: delete, edit or toggle
 * status. A search action on tvPass stores the keyword and asks the presenter for page 1 under
 * flag 20. Pull-to-refresh and load-more reuse that keyword with current reset or incremented, and
 * onResponse merges each page into managementAdapter depending on current. Delete goes through a
 * confirmation PopupWindow that sends flag 25, and status toggling sends flag 32. Both of these,
 * like a successful edit result, reload from page 1, so keyword and current must be set before
 * NetworkData is called.
 */
package quateren.huadingyun.cn.cys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.adapter.VehicleManagementAdapter;
import quateren.huadingyun.cn.cys.bean.DriverManagementBean;
import quateren.huadingyun.cn.cys.bean.SharingBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.ClearEditText;
import quateren.huadingyun.cn.utils.SpUtil;
import quateren.huadingyun.cn.utils.StatusBarManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @ Content:  搜索车辆
 */
public class VehicleSearchActivity extends MVPActivitiy<NetPresenter, TextModel> {

    @BindView(R.id.li)
    LinearLayout li;//填充区域
    @BindView(R.id.tv_pass)
    ClearEditText tvPass;//搜索内容
    @BindView(R.id.rv_ListOf)
    RecyclerView rvListOf;//列表
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;//下拉刷新

    private VehicleManagementAdapter managementAdapter;
    private PopupWindow classifyWindow;
    /**
     * inflate is the empty-list view shown when a page fails or comes back empty. inflate1 is the
     * content of classifyWindow and is reused for every delete confirmation.
     */
    private View inflate, inflate1;

    /**
     * Starts empty, so a refresh or load-more before any search sends an empty keyword.
     */
    private String keyword = "";
    private int current = 1;//搜索第几页
    private int size = 10;//每页显示个数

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
        return R.layout.activity_vehiclesearch;
    }

    @Override
    protected void initView() {
        //列表为空时显示的布局
        inflate = LayoutInflater.from(this).inflate(R.layout.item_empty_layout, null);
        //弹出的布局
        inflate1 = LayoutInflater.from(this).inflate(R.layout.pop_address_delete, null);
        // The window is full-screen and focusable, so taps go to the popup until it is dismissed.
        classifyWindow = new PopupWindow(inflate1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //防遮挡
        StatusBarManager.setPaddingSmart(this, li);
        //搜索框的提示内容
        tvPass.setHint("搜索车牌号");
        //适配器
        initAdapter();
        //搜索
        onSearch();
        //下拉刷新
        addListener();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 下拉刷新
     */
    private void addListener() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //current默认为1，因为要从第一页开始查询
                current = 1;
                // Resetting current to 1 makes onResponse replace the list rather than append to
                // it.
                NetworkData();
                SmartRefresh.finishRefresh();
            }
        });

        //上拉加载
        SmartRefresh.setOnLoadMoreListener(refreshlayout -> {
            // current moves to the next page before the request, e.g. from 1 to 2, so onResponse
            // sees current > 1 and appends the page.
            current++;
            NetworkData();
            SmartRefresh.finishLoadMore();
        });
    }

    /**
     * 获得数据
     */
    private void NetworkData() {
        // Every list request sends the shared keyword, current and size; the trailing empty string
        // is passed unchanged.
        mPresenter.getData(20, keyword, current, size, "");
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        //线性管理器
        rvListOf.setLayoutManager(new LinearLayoutManager(this));
        //数据填充
        managementAdapter = new VehicleManagementAdapter();
        //将适配器添加到rvListOf中
        rvListOf.setAdapter(managementAdapter);

        //适配器中的点击事件
        managementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获得被点击条目的数据
                DriverManagementBean.DataBean.RecordsBean recordsBean = (DriverManagementBean.DataBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_shanchu:
                        //删除
                        pop(sentencedEmpty(recordsBean.getId()));
                        break;
                    case R.id.iv_xiugai:
                        //修改
                        Intent intent = new Intent(VehicleSearchActivity.this, NewVehicleActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", recordsBean);
                        intent.putExtras(bundle);
                        // Request code 1 is matched in onActivityResult, which reloads page 1 when
                        // the editor returns result code 1.
                        VehicleSearchActivity.this.startActivityForResult(intent, 1);
                        break;
                    case R.id.tv_start:
                        //切换状态
                        String status = sentencedEmpty(recordsBean.getStatus());
                        // Sends the opposite status: a record with status "0" sends 1, and any
                        // other value sends 0. As in the list, a vehicle on a trip (isBind "1")
                        // is not toggled.
                        if (!sentencedEmpty(recordsBean.getIsBind()).equals("1"))
                            mPresenter.getData(32, sentencedEmpty(recordsBean.getId()), status.equals("0") ? 1 : 0);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * 搜索
     */
    private void onSearch() {
        tvPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // keyword is overwritten even when the input is empty. No request is sent in
                    // that case, but a later refresh will use the empty keyword.
                    keyword = tvPass.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        T("请先输入搜索内容");
                    } else {
                        current = 1;
                        NetworkData();
                    }
                    // Returning true consumes the search action; other actions return false and
                    // get their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 页面布局中控件的点击事件
     */
    @OnClick({R.id.tv_quxiao})
    public void OnClick(View v) {
        switch (v.getId()) {
            //取消按钮，返回键
            case R.id.tv_quxiao:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(int flag, Object[] results) {
        switch (flag) {
            case 20:
                DriverManagementBean bean = (DriverManagementBean) results[0];
                // A null body, missing data or a code other than 200 shows the server message, or
                // a default text when there is none. It then ends load-more and sets the empty
                // view.
                if (bean == null || bean.getData() == null || bean.getCode() != 200) {
                    T(bean == null || TextUtils.isEmpty(bean.getMsg()) ? "请求失败，请示后重试" : bean.getMsg());
                    if (current > 1) current--;
                    managementAdapter.loadMoreEnd();
                    managementAdapter.setEmptyView(inflate);
                    return;
                }
                List<DriverManagementBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                // A non-empty page is appended when current > 1, and replaces the whole list on
                // page 1.
                if (records.size() > 0) {
                    if (current > 1) {
                        managementAdapter.addData(records);
                        managementAdapter.loadMoreComplete();
                    } else {
                        managementAdapter.replaceData(records);
                    }
                } else {
                    // An empty page 1 clears the old results. An empty later page leaves them in
                    // place and only ends load-more.
                    if (current == 1) {
                        managementAdapter.replaceData(records);
                    }
                    managementAdapter.loadMoreEnd();
                    managementAdapter.setEmptyView(inflate);
                }
                managementAdapter.notifyDataSetChanged();
                break;
            case 25:
            case 32:
                SharingBean sharingBean = (SharingBean) results[0];
                // On success the list reloads from page 1, so the deleted or changed vehicle shows
                // its new state, and ifRefresh is saved as true in SpUtil.
                if (sharingBean != null && sharingBean.getCode() == 200) {
                    current = 1;
                    NetworkData();
                    //修改和删除完，刷新
                    SpUtil.setParam("ifRefresh", true);
                }
                // Flag 25 is the delete reply and 32 the status-change reply; the toast picks
                // success or failure text for whichever one answered.
                T(sharingBean != null && sharingBean.getCode() == 200 ? (flag ==
                        25 ? "删除成功" : "修改成功") : (flag ==
                        25 ? "删除失败" : "修改失败"));
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(String s) {
        // On a network error, load-more is closed and the empty view is set. A load-more whose
        // page brought no rows steps back (a failed delete or toggle leaves current), so the next
        // load-more asks for that page again.
        if (current > 1 && managementAdapter.getData().size() <= (current - 1) * size) current--;
        managementAdapter.loadMoreEnd();
        managementAdapter.setEmptyView(inflate);
    }

    private void pop(String id) {
        // Returns early while the popup is already up, so a second delete tap cannot stack
        // dialogs.
        if (classifyWindow == null || classifyWindow.isShowing()) {
            return;
        }
        mLayoutInScreen(classifyWindow, li);//显示布局

        // Both buttons share this listener. Any accepted click dismisses the popup, and only
        // but_determine also sends the delete request.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click rejected by isFastClick returns before dismiss, which leaves the popup
                // open.
                if (isFastClick()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.but_determine:
                        mPresenter.getData(25, id);
                        break;
                    default:
                        break;
                }
                classifyWindow.dismiss();
            }
        };
        TextView iv_tv_text = inflate1.findViewById(R.id.tv_title);

        // This local li is the popup's own container, not the activity's li field used as the
        // anchor above.
        LinearLayout li = inflate1.findViewById(R.id.li);
        li.setBackgroundResource(R.drawable.loading_bg_white);
        iv_tv_text.setText("是否确定刪除该车辆？");
        // Listeners are set again on every call, so the closure holds the id of the vehicle just
        // tapped.
        inflate1.findViewById(R.id.but_cancel).setOnClickListener(listener);
        inflate1.findViewById(R.id.but_determine).setOnClickListener(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen, started with request code 1 and returning result code 1, triggers
        // a reload here.
        if (requestCode == 1 && resultCode == 1) {
            current = 1;
            NetworkData();
            //修改成功刷新列表
            SpUtil.setParam("ifRefresh", true);
        }
    }
}
