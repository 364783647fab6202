/*
 * Searches waybills by keyword and pages through the results in a list. The keyboard's search
 * action stores the trimmed keyword, resets current to 1 and calls NetworkData. NetworkData sends
 * request 37 with the page number, page size and keyword through the presenter, and onResponse
 * then replaces the list for page 1 or appends to it for later pages. Pull-to-refresh restarts at
 * page 1 and load-more advances current, so current is shared by the listeners and both response
 * callbacks; those callbacks step it back when a later page fails. Tapping a child view of a row
 * opens WaybillDetailsActivity for that waybill.
 */
package quateren.huadingyun.cn.cys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.adapter.AllWaybillAdapter;
import quateren.huadingyun.cn.cys.bean.WaybillCenterBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.ClearEditText;
import quateren.huadingyun.cn.utils.StatusBarManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 承运商 搜索运单
 */
public class WaybillSearchAllActivity extends MVPActivitiy<NetPresenter, TextModel> {


    @BindView(R.id.tv_pass)
    ClearEditText tvPass;
    @BindView(R.id.rv_ListOf)
    RecyclerView rvListOf;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;

    /**
     * 1-based page number sent with each request. It is reset to 1 for a new search or refresh and
     * raised by one for each load-more.
     */
    private int current = 1;
    private AllWaybillAdapter waybillAdapter;
    private int size = 10;
    private String keyword="";
    /**
     * Empty-state view, inflated once without a parent and handed to the adapter whenever a page
     * comes back empty or fails.
     */
    private View inflate;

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



        setTitles("搜索运单");
        initAdapter();
        onSearch();
        addListener();

    }

    private void onSearch() {
        tvPass.setOnEditorActionListener(new TextView.OnEditorActionListener () {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the search action updates keyword, so refresh and load-more reuse the
                    // last searched text even if the box has been edited since.
                    keyword = tvPass.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)){
                        T("请先输入搜索内容");
                    }else{
                        current = 1;
                        NetworkData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        inflate = LayoutInflater.from(this).inflate(R.layout.item_empty_layout, null);
        rvListOf.setLayoutManager(new LinearLayoutManager(this));
        waybillAdapter = new AllWaybillAdapter();
        rvListOf.setAdapter(waybillAdapter);
        waybillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on every item in the adapter being a RecordsBean, which holds
                // because onResponse only ever adds those.
                WaybillCenterBean.DataBean.RecordsBean waybill = (WaybillCenterBean.DataBean.RecordsBean) adapter.getData().get(position);
                Intent intent = new Intent(WaybillSearchAllActivity.this, WaybillDetailsActivity.class);
                intent.putExtra("id", sentencedEmpty(waybill.getId()));
                intent.putExtra("sendCode", sentencedEmpty(waybill.getSendCode()));
                startActivity(intent);
            }
        });
    }

    private void addListener() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                NetworkData();
                // The indicator is closed right after the request is sent, not when the response
                // arrives.
                SmartRefresh.finishRefresh();
            }
        });
        SmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // current is raised before the request, so onResponse sees the new page number and
            // appends; a failed response lowers it again.
            ++current;
            NetworkData();
            SmartRefresh.finishLoadMore();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybillsearch_layout;
    }
    private void NetworkData() {
        // 37 is the request code that onResponse matches to route this result back.
        mPresenter.getData(37, "", "", current, size, keyword);
    }

    @Override
    public void onResponse(int requestCode, Object[] responseObjects) {
        switch (requestCode) {
            case 37:
                WaybillCenterBean waybillCenterBean = (WaybillCenterBean) responseObjects[0];
                if (waybillCenterBean != null && waybillCenterBean.getCode() == 200) {
                    if (waybillCenterBean.getData() == null) {
                        T("暂无相关数据");
                        return;
                    }
                    List<WaybillCenterBean.DataBean.RecordsBean> records = waybillCenterBean.getData().getRecords();
                    // Example with size 10: a first page with 10 records replaces the list, a
                    // second page with 4 records is appended, and a third page with none leaves
                    // the list as it is and ends loading.
                    if (records.size() > 0) {
                        if (current > 1) {
                            waybillAdapter.addData(records);
                            waybillAdapter.loadMoreComplete();
                        } else {
                            waybillAdapter.replaceData(records);
                        }
                    } else {
                        // An empty first page clears any rows left from a previous search before
                        // the empty view is set.
                        if (current == 1){
                            waybillAdapter.replaceData(records);
                        }
                        waybillAdapter.loadMoreEnd();
                        waybillAdapter.setEmptyView(inflate);
                    }

                    // Only an empty page stops further load-more. A short page such as 4 of 10
                    // does not, so one more request is made before the end is reached.
                    if (records.size() < 1) {
                        SmartRefresh.finishLoadMoreWithNoMoreData();
                    }

                    waybillAdapter.notifyDataSetChanged();

                } else  {
                    T("请求失败，请示后重试");
                    // A failed later page is asked for again by the next load-more.
                    if (current > 1) current--;
                    waybillAdapter.loadMoreEnd();
                    waybillAdapter.setEmptyView(inflate);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onError(String description) {
        // Mirrors the failure branch of onResponse: a page step from load-more is undone and
        // loading is ended with the empty view.
        if (current > 1) current--;
        waybillAdapter.loadMoreEnd();
        waybillAdapter.setEmptyView(inflate);
    }
}
