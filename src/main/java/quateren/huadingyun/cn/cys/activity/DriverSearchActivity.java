/*
 * Searches drivers by name or phone and lets the user toggle, edit or delete each result. A search
 * or pull-to-refresh resets the page counter current to 1 and calls NetworkData, which sends
 * request 19 with keyword, current and size. onResponse then either replaces the list (page 1) or
 * appends to it (later pages). Toggle (35) and delete (34, sent from the confirm popup) reload
 * page 1 when they succeed, as does a successful return from the edit screen, and each of those
 * also sets the shared "ifRefresh" flag through SpUtil. Every reload reads the keyword and current
 * fields, so it always uses the last searched keyword.
 */
package quateren.huadingyun.cn.cys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import quateren.huadingyun.cn.cys.adapter.DriverManagementAdapter;
import quateren.huadingyun.cn.cys.bean.DriverManagement1Bean;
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

public class DriverSearchActivity extends MVPActivitiy<NetPresenter, TextModel> {
    @BindView(R.id.tv_pass)
    ClearEditText tvPass;
    @BindView(R.id.rv_ListOf)
    RecyclerView rvListOf;

    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.li)
    LinearLayout li;
    /**
     * Inflated once in initView and handed to the adapter whenever a page comes back empty or a
     * request fails.
     */
    private View emptyView;
    /**
     * Built once over popView. pop returns early while it is showing, so only one delete prompt is
     * open at a time.
     */
    private PopupWindow classifyWindow;
    private View popView;
    private DriverManagementAdapter managementAdapter;
    /**
     * Set only from the search box, and it starts empty. Pull-to-refresh and the reloads after a
     * change reuse it, so a refresh before any search sends an empty keyword.
     */
    private String keyword = "";
    /**
     * One-based page index. onResponse and onError read it to choose between replacing rows and
     * appending them.
     */
    private int current = 1;
    /**
     * Rows per page. onError compares it with the adapter's row count to decide whether the last
     * page arrived.
     */
    private int size = 10;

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
        return R.layout.activity_vehiclesearch;
    }

    @Override
    protected void initView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_layout, null);
        popView = LayoutInflater.from(this).inflate(R.layout.pop_address_delete, null);
        // The true argument makes the popup focusable, and the two MATCH_PARENT sizes let it cover
        // the screen.
        classifyWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        StatusBarManager.setPaddingSmart(this, li);
        tvPass.setHint("搜索司机名称或手机号");
        // The adapter must exist before any answer can arrive. No request is sent here, so the
        // list stays empty until the user searches or pulls to refresh.
        initAdapter();
        onSearch();
        addListener();
    }

    private void addListener() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 with the current keyword, so onResponse
                // replaces the list rather than appending to it.
                current = 1;
                NetworkData();
                // The spinner is closed as soon as the request is sent, not when its answer
                // arrives.
                SmartRefresh.finishRefresh();
            }
        });

        SmartRefresh.setOnLoadMoreListener((refreshLayout) -> {
            // The page number is advanced before the request. A failed page steps it back, so the
            // next load-more asks for that page again.
            current++;
            NetworkData();
            SmartRefresh.finishLoadMore();
        });
    }

    /**
     * All list loads go through here as request 19. The answer comes back in onResponse case 19,
     * or in onError.
     */
    private void NetworkData() {
        mPresenter.getData(19, keyword, current, size, "");
    }

    /**
     * 键盘搜索
     */
    private void onSearch() {
        tvPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning true consumes it.
                // Other actions return false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // keyword is overwritten before the empty check. Clearing the box and pressing
                    // search therefore also clears the keyword that later refreshes send, even
                    // though no request goes out now.
                    keyword = tvPass.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        T("请先输入搜索内容");
                    } else {
                        // A new search restarts at page 1 so its results replace the old list.
                        current=1;
                        NetworkData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_quxiao)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quxiao:
                finish();
                break;
        }
    }

    private void initAdapter() {
        rvListOf.setLayoutManager(new LinearLayoutManager(this));
        managementAdapter = new DriverManagementAdapter();
        rvListOf.setAdapter(managementAdapter);
        managementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DriverManagement1Bean.DataBean.RecordsBean recordsBean = (DriverManagement1Bean.DataBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_start:
                        String status = sentencedEmpty(recordsBean.getStatus());
                        // Status is toggled as a string: "0" sends "1", and any other value,
                        // including an empty one, sends "0". As in the list, a driver on a trip
                        // (isBind "1") is not toggled.
                        if (!sentencedEmpty(recordsBean.getIsBind()).equals("1"))
                            mPresenter.getData(35, sentencedEmpty(recordsBean.getId()), status.equals("0") ? "1" : "0");
                        break;
                    case R.id.iv_xiugai:
                        // The whole record travels to NewDriverActivity as a Serializable under
                        // "data". Request code 2 is what onActivityResult checks when that screen
                        // returns.
                        Intent intent = new Intent(DriverSearchActivity.this, NewDriverActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", recordsBean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2);
                        break;
                    case R.id.iv_shanchu:
                        // Deleting needs confirmation first. pop shows the prompt and sends
                        // request 34 only if the user confirms.
                        pop(sentencedEmpty(recordsBean.getId()));
                        break;
                }
            }
        });
    }

    @Override
    public void onResponse(int requestCode, Object[] bean) {
        switch (requestCode) {
            case 19:
                DriverManagement1Bean driverManagement1Bean = (DriverManagement1Bean) bean[0];
                //这里进行数据处理
                if (driverManagement1Bean != null && driverManagement1Bean.getData() != null && driverManagement1Bean.getCode() == 200) {
                    List<DriverManagement1Bean.DataBean.RecordsBean> records = driverManagement1Bean.getData().getRecords();
                    // Example: current 2 with 10 rows appends them after page 1, while current 1
                    // with 10 rows replaces the list.
                    if (records.size() > 0) {
                        if (current > 1) {
                            managementAdapter.addData(records);
                            managementAdapter.loadMoreComplete();
                        } else {
                            managementAdapter.replaceData(records);
                        }
                    } else {
                        // An empty first page clears old results by replacing them with the empty
                        // list. An empty later page keeps what is already shown.
                        if (current == 1) {
                            managementAdapter.replaceData(records);
                        }
                        managementAdapter.loadMoreEnd();//数据全部加载完毕
                        managementAdapter.setEmptyView(emptyView);
                    }
                    managementAdapter.notifyDataSetChanged();
                } else {
                    // The server's msg is shown when present, otherwise a fixed failure text.
                    T(driverManagement1Bean == null || TextUtils.isEmpty(driverManagement1Bean.getMsg()) ? "请求失败，请示后重试" : driverManagement1Bean.getMsg());
                    // Only pages after the first step back. A failed page 1 keeps current at 1.
                    if (current > 1) current--;
                    managementAdapter.loadMoreEnd();//数据全部加载完毕
                    managementAdapter.setEmptyView(emptyView);
                }
                break;
            // 34 is the delete sent from pop and 35 is the status toggle. Both answer with a
            // SharingBean.
            case 34:
            case 35:
                SharingBean sharingBean = (SharingBean) bean[0];
                if (sharingBean != null && sharingBean.getCode() == 200) {
                    // A successful change reloads page 1 with the current keyword, so the list
                    // shows the new status or drops the removed driver. It also sets the shared
                    // "ifRefresh" flag.
                    current = 1;
                    NetworkData();
                    SpUtil.setParam("ifRefresh", true);
                }
                // The message is picked first by success (non-null body with code 200) and then by
                // request code: 34 gives the delete text, 35 the change text.
                T(sharingBean != null && sharingBean.getCode() == 200 ? requestCode == 34 ? "删除成功" : "修改成功" : requestCode == 34 ? "删除失败" : "修改失败");
                break;
        }

    }

    /**
     * Example of the step-back test below: size 10, current 3 after a load-more, adapter holding
     * 20 rows gives 20 <= (3 - 1) * 10, so current drops to 2. With 25 rows it stays at 3.
     */
    @Override
    public void onError(String message) {
        // Any network error ends load-more and shows the empty view, but existing rows stay in the
        // adapter.
        // A load-more whose page brought no rows steps back (a failed delete or toggle leaves
        // current), so the next load-more asks for that page again.
        if (current > 1 && managementAdapter.getData().size() <= (current - 1) * size) current--;
        managementAdapter.loadMoreEnd();//数据全部加载完毕
        managementAdapter.setEmptyView(emptyView);
    }

    /*司机的删除提示*/
    private void pop(String id) {
        // Returns while the popup is up, so a second tap on a delete icon during the prompt does
        // nothing.
        if (null == classifyWindow || classifyWindow.isShowing()) {
            return;
        }
        mLayoutInScreen(classifyWindow, li);
        // One listener serves both buttons: confirm sends delete request 34, and either button
        // then dismisses the popup. A click rejected by isFastClick returns before dismiss,
        // leaving the popup open.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MVPActivitiy.isFastClick()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.but_determine:
                        // id is the one passed to this call. The listeners are replaced on each
                        // pop, so an earlier driver's id is not reused.
                        mPresenter.getData(34, id);
                        break;
                }
                classifyWindow.dismiss();
            }
        };
        TextView tv_title = popView.findViewById(R.id.tv_title);
        // This local li is the popup's own layout and hides the activity field li inside this
        // method.
        LinearLayout li = popView.findViewById(R.id.li);
        li.setBackgroundResource(R.drawable.loading_bg_white);
        tv_title.setText("是否确定刪除该司机？");
        popView.findViewById(R.id.but_cancel).setOnClickListener(onClickListener);
        popView.findViewById(R.id.but_determine).setOnClickListener(onClickListener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is the edit launched from iv_xiugai. Result code 1 reloads page 1 with the
        // current keyword and sets "ifRefresh"; any other result leaves the list as it is.
        if (requestCode == 2 && resultCode == 1) {
            current = 1;
            NetworkData();
            SpUtil.setParam("ifRefresh", true);
        }
    }
}
