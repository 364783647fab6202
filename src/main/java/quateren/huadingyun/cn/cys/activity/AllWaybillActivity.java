/*
 * Lists waybills a page at a time. Request 37 is sent with the page number, page size and search
 * keyword, and onResponse replaces or appends rows depending on which page was asked for.
 * Pull-to-refresh and the keyboard search action restart at page 1, load-more advances the page,
 * and a failed page is stepped back. Tapping an item's child view opens the waybill detail screen
 * with that row's id and send code, and the right-hand icon opens the search screen.
 */
package quateren.huadingyun.cn.cys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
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
 * @desc :   运单中心
 */
public class AllWaybillActivity extends MVPActivitiy<NetPresenter, TextModel> {

    @BindView(R.id.tv_pass)
    ClearEditText tvPass;
    @BindView(R.id.rv_ListOf)
    RecyclerView rvListOf;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Page number of the request in flight or of the last one received; onResponse uses it to
     * choose between replacing and appending.
     */
    private int current = 1;
    /**
     * Rows asked for per page.
     */
    private int size = 10;
    /**
     * Set only by the search action and kept for refresh and load-more, so those requests stay
     * filtered.
     */
    private String keyword = "";
    /**
     * Empty-state view, shown when a page has no rows or a request fails.
     */
    private View inflate;
    private AllWaybillAdapter waybillAdapter;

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
    protected int getLayoutId() {
        return R.layout.activity_allwaybill_layout;
    }

    @Override
    protected void initView() {
        setTitles("运单中心");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(v -> startActivity(new Intent(this, WaybillSearchAllActivity.class)));
        initAdapter();
        addListener();
        onSearch();
    }

    private void addListener() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that onResponse replaces the rows rather than
                // appending them; the keyword is kept.
                current = 1;
                NetworkData();
                // The refresh indicator is finished right after the request call returns, not when
                // the response is handled.
                SmartRefresh.finishRefresh();
            }
        });
        SmartRefresh.setOnLoadMoreListener(refreshlayout -> {
            // current is advanced before the request, so onResponse sees the page it is handling.
            // A failed page steps it back, so the next load-more asks for that page again.
            current++;
            NetworkData();
            SmartRefresh.finishLoadMore();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        current = 1;
        NetworkData();
    }

    private void NetworkData() {
        // Request id 37 must match the check in onResponse. The two empty strings are passed as
        // given, followed by page, size and keyword.
        mPresenter.getData(37, "", "", current, size, keyword);
    }

    private void onSearch() {
        tvPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action lets
                // the editor's default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so a keyword made only of spaces is sent as an empty
                    // keyword.
                    keyword = tvPass.getText().toString().trim();
                    current = 1;
                    NetworkData();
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
                // The row is taken from the adapter's current data by position; an id or code that
                // is null or "null" is passed as an empty string.
                WaybillCenterBean.DataBean.RecordsBean recordsBean = (WaybillCenterBean.DataBean.RecordsBean) adapter.getData().get(position);
                Intent intent = new Intent(AllWaybillActivity.this, WaybillDetailsActivity.class);
                intent.putExtra("id", sentencedEmpty(recordsBean.getId()));
                intent.putExtra("sendCode", sentencedEmpty(recordsBean.getSendCode()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResponse(int id, Object[] p) {
        if (id == 37) {
            WaybillCenterBean wayBean = (WaybillCenterBean) p[0];
            if (wayBean != null && wayBean.getCode() == 200) {
                // A success code with no data only shows a toast and leaves the list as it was.
                if (wayBean.getData() == null) {
                    T("暂无相关数据");
                    return;
                }
                List<WaybillCenterBean.DataBean.RecordsBean> records = wayBean.getData().getRecords();
                // Example with size 10: page 1 with 10 rows replaces the list, and page 2 with 4
                // rows appends them for 14 rows in all. A later page with 0 rows keeps those 14
                // and ends load-more, while an empty page 1 clears the list and shows the empty
                // view.
                if (records.size() > 0) {
                    if (current > 1) {
                        waybillAdapter.addData(records);
                        waybillAdapter.loadMoreComplete();
                    } else {
                        waybillAdapter.replaceData(records);
                    }
                } else {
                    if (current == 1) {
                        waybillAdapter.replaceData(records);
                    }
                    waybillAdapter.loadMoreEnd();
                    waybillAdapter.setEmptyView(inflate);
                }
                waybillAdapter.notifyDataSetChanged();
            } else {
                // Shows the server message when there is one, otherwise a fixed fallback text.
                String msg = wayBean != null && !TextUtils.isEmpty(wayBean.getMsg()) ? wayBean.getMsg() : "请求失败，请示后重试";
                T(msg);
                if (current > 1) current--;
                waybillAdapter.loadMoreEnd();
                waybillAdapter.setEmptyView(inflate);
            }
        }
    }

    @Override
    public void onError(String message) {
        // A network error stops load-more and shows the empty view, but the existing rows are
        // kept; a failed later page is asked for again by the next load-more.
        if (current > 1) current--;
        waybillAdapter.loadMoreEnd();
        waybillAdapter.setEmptyView(inflate);
    }
}
