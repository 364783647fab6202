/*
 * Driver-management list that pages through drivers from the server and supports search, refresh,
 * load-more, edit, enable/disable and delete. Every list load goes through NetworkData as request
 * 19, using the shared keyword, current and size fields. onResponse either replaces or appends
 * rows depending on current. Deleting (request 34) and toggling (request 35) reload from page 1
 * when they succeed and set the shared "ifRefreshHome" flag. Returning from the add/edit screen,
 * or finding the "ifRefresh" flag set, triggers the same reload from page 1.
 */
package quateren.huadingyun.cn.cys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

/**
 * 司机列表
 */

public class DriverManagementActivity extends MVPActivitiy<NetPresenter, TextModel> {


    /**
     * The delete-confirmation popup is laid out against this root view.
     */
    @BindView(R.id.rv)
    RelativeLayout rv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.bt_new_address)
    Button btNewAddress;
    @BindView(R.id.li_but)
    LinearLayout liBut;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_pass)
    ClearEditText tvPass;

    /**
     * Created in initAdapter; onResponse and onError use it to show rows, load-more state and the
     * empty view.
     */
    private DriverManagementAdapter managementAdapter;

    /**
     * Created once in initTitle1 and reused for every delete confirmation.
     */
    private PopupWindow classifyWindow;
    /**
     * Given to the adapter whenever a load ends with no more rows. Its two messages are switched
     * in onResponse.
     */
    private View emptyView;
    private View deleteView;
    /**
     * The last submitted search text. It changes only on the keyboard search action, so text typed
     * without submitting does not affect refreshes or load-more.
     */
    private String keyword = "";
    /**
     * 1-based page number sent with request 19. Refresh, search, a successful delete or toggle,
     * and a reload after returning from another screen all reset it to 1.
     */
    private int current = 1;
    private int size = 10;

    @Override
    protected int getLayoutId() {
        // Status-bar styling is applied here, alongside supplying the layout id.
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setStatusBarDarkTheme(this, false);
        return R.layout.activity_vehiclemanagement;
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
    public void onResponse(int requestCode, Object[] resultList) {
        switch (requestCode) {
            case 19:
                DriverManagement1Bean bean = (DriverManagement1Bean) resultList[0];
                // The empty view reads the search box as it is now, not keyword. An empty box
                // shows li_1 ("no drivers yet"); any text shows li_2 (no search results).
                if (emptyView != null) {
                    String key = sentencedEmpty(tvPass.getText().toString().trim());
                    View li1 = emptyView.findViewById(R.id.li_1);
                    View li2 = emptyView.findViewById(R.id.li_2);
                    li1.setVisibility(key.equals("") ? View.VISIBLE : View.GONE);
                    li2.setVisibility(key.equals("") ? View.GONE : View.VISIBLE);
                }
                // A null reply, null data or any code other than 200 counts as failure. The
                // server's msg is shown if present, otherwise a fixed message. The page number
                // steps back so the next load-more asks for the same page again.
                if (bean == null || bean.getData() == null || bean.getCode() != 200) {
                    T(bean == null || TextUtils.isEmpty(bean.getMsg()) ? "请求失败，请示后重试" : bean.getMsg());
                    if (current > 1) current--;
                    managementAdapter.loadMoreEnd();
                    managementAdapter.setEmptyView(emptyView);
                } else {
                    List<DriverManagement1Bean.DataBean.RecordsBean> data = bean.getData()
                            .getRecords();
                    // With rows, page 1 replaces the list and later pages are appended. For
                    // example, current=2 with 10 rows takes the list from 10 to 20 rows.
                    if (data.size() > 0) {
                        if (current > 1) {
                            managementAdapter.addData(data);
                            managementAdapter.loadMoreComplete();
                        } else {
                            managementAdapter.replaceData(data);
                        }
                    } else {
                        // An empty page 1 clears the list, because replaceData is given the empty
                        // list. An empty later page keeps the earlier rows and only ends
                        // load-more.
                        if (current == 1) {
                            managementAdapter.replaceData(data);
                        }
                        managementAdapter.loadMoreEnd();
                        managementAdapter.setEmptyView(emptyView);
                    }
                    managementAdapter.notifyDataSetChanged();
                    // The bottom add button is hidden while the list is empty, leaving the empty
                    // view's add entry as the way to add a driver.
                    btNewAddress.setVisibility(managementAdapter.getData().size() < 1 ? View.GONE : View.VISIBLE);
                }
                break;
            // 34 is delete and 35 is enable/disable; both share the reload and the home-refresh
            // flag.
            case 34:
            case 35:
                SharingBean sharing = (SharingBean) resultList[0];
                if (sharing != null && sharing.getCode() == 200) {
                    current = 1;
                    NetworkData();
                    SpUtil.setParam("ifRefreshHome", true);
                }
                // The toast depends on both success and the request code, so there are four
                // possible messages.
                T(sharing != null && sharing.getCode() == 200 ? requestCode == 34 ? "删除成功" : "修改成功" : requestCode == 34 ? "删除失败" : "修改失败");
                break;
        }
    }

    @Override
    public void onError(String error) {
        // A load-more whose page brought no rows steps back (a failed delete or toggle leaves
        // current), so the next load-more asks for that page again.
        if (current > 1 && managementAdapter.getData().size() <= (current - 1) * size) current--;
        // Any network error stops load-more and attaches the empty view, which is shown only when
        // the list has no rows.
        managementAdapter.loadMoreEnd();
        managementAdapter.setEmptyView(emptyView);
        // For example, with current=3, size=10 and 20 rows already shown, the check above moves
        // current back to 2, and this line keeps the button visible because rows remain.
        btNewAddress.setVisibility(managementAdapter.getData().size() < 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initView() {

        initTitle1();
    }

    @Override
    protected void initData() {
        super.initData();

        // Forces a first-page load when the screen opens.
        current = 1;
        initDefaultEmpty();
        NetworkData();
        initAdapter();
        addListener();
        onSearch();
    }

    private void initAdapter() {
        recyItem.setLayoutManager(new LinearLayoutManager(this));
        managementAdapter = new DriverManagementAdapter();
        recyItem.setAdapter(managementAdapter);
        // Handles the three row buttons. Edit opens NewDriverActivity with the row's record as
        // "data" under request 2, which onActivityResult watches. The status button toggles the
        // driver. Delete asks for confirmation first.
        managementAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            DriverManagement1Bean.DataBean.RecordsBean itemWork = (DriverManagement1Bean.DataBean.RecordsBean) baseQuickAdapter
                    .getData().get(position);
            switch (view.getId()) {
                case R.id.iv_xiugai:
                    Intent intent = new Intent(this, NewDriverActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", itemWork);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                    break;
                case R.id.tv_start:
                    String bind = sentencedEmpty(itemWork.getIsBind());
                    // Drivers whose isBind is "1" cannot be toggled; the tap is ignored.
                    if (!bind.equals("1")) {
                        String status = sentencedEmpty(itemWork.getStatus());
                        // Status "0" is sent as "1", and any other status is sent as "0".
                        mPresenter.getData(35, sentencedEmpty(itemWork.getId()), status.equals("0") ? "1" : "0");
                    }
                    break;
                case R.id.iv_shanchu:
                    pop(sentencedEmpty(itemWork.getId()));
                    break;
            }
        });
    }

    private void NetworkData() {
        // Arguments are keyword, page, page size and an empty fourth value. The reply arrives in
        // onResponse or onError with code 19.
        mPresenter.getData(19, keyword, current, size, "");
    }

    private void addListener() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                NetworkData();
                // The spinner is stopped as soon as the request is sent, not when the reply
                // arrives.
                SmartRefresh.finishRefresh();
            }
        });
        SmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // current is advanced before the reply arrives and stepped back on failure, so the
            // next load-more asks for a failed page again.
            current++;
            NetworkData();
            // As with refresh, the load-more footer is released right away; the reply later calls
            // loadMoreComplete or loadMoreEnd.
            SmartRefresh.finishLoadMore();
        });
    }


    private void initTitle1() {
        setTitles("司机管理");
        btNewAddress.setText("添加司机");
        tvPass.setHint("搜索司机名称或手机号");
        ivRight.setVisibility(View.INVISIBLE);
        // The popup is created once, full screen and focusable (the last constructor argument),
        // and reused by pop.
        deleteView = LayoutInflater.from(this).inflate(R.layout.pop_address_delete, null);
        classifyWindow = new PopupWindow(deleteView,
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, true);
    }

    private void onSearch() {
        tvPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled. It stores the trimmed text as keyword,
                // restarts from page 1 and consumes the event; other actions go to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = tvPass.getText().toString().trim();
                    current = 1;
                    NetworkData();
                    return true;
                }
                return false;
            }
        });
    }


    private void initDefaultEmpty() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.default_empty, null);
        ImageView iv = emptyView.findViewById(R.id.iv);
        TextView tv = emptyView.findViewById(R.id.tv);
        TextView tv1 = emptyView.findViewById(R.id.tv_1);
        // The empty view gets driver-specific artwork and text, and its li_add area opens the same
        // add screen as the bottom button.
        iv.setImageResource(R.drawable.pic_siji);
        tv.setText("您还未添加司机");
        tv1.setText("新增司机");
        emptyView.findViewById(R.id.li_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdd();
            }
        });
        // The right icon is made INVISIBLE in initTitle1 but still gets this listener. Returning
        // from DriverSearchActivity (request 1) reloads only if the "ifRefresh" flag is set.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(DriverManagementActivity.this, DriverSearchActivity.class), 1);
            }
        });
    }

    /**
     * Public entry to the add flow taking the clicked view; it does the same as the empty view's
     * add area.
     */
    public void onNewAdd(View v) {
        onAdd();
    }

    private void onAdd() {
        Intent intent = new Intent(this, NewDriverActivity.class);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "ifRefresh" is a shared preference other screens can set to ask this list to reload. It
        // is cleared after the reload so the request is handled once.
        boolean ifRefresh = (boolean) SpUtil.getParam("ifRefresh", false);
        // Adding or editing a driver reloads only when NewDriverActivity returns result 1 for
        // request 2. Any request code reloads while the flag is set.
        if ((requestCode == 2 && resultCode == 1) || ifRefresh) {
            current = 1;
            NetworkData();
            SpUtil.setParam("ifRefresh", false);
            SpUtil.setParam("ifRefreshHome", true);
        }
    }

    private void pop(final String id) {
        // The guard stops a second popup while one is showing. The listeners are reattached on
        // each show so that they capture this driver's id.
        if (classifyWindow != null && !classifyWindow.isShowing()) {
            mLayoutInScreen(classifyWindow, rv);
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click too soon after the previous one returns early without dismissing, so
                    // the popup stays open.
                    if (MVPActivitiy.isFastClick())
                        return;
                    switch (v.getId()) {
                        // Only the confirm button sends delete request 34. Both buttons fall
                        // through to dismiss the popup.
                        case R.id.but_determine:
                            mPresenter.getData(34, id);
                            break;
                    }
                    classifyWindow.dismiss();
                }
            };
            TextView tv_title = deleteView.findViewById(R.id.tv_title);
            LinearLayout li = deleteView.findViewById(R.id.li);
            li.setBackgroundResource(R.drawable.loading_bg_white);
            tv_title.setText("是否确定刪除该司机？");
            deleteView.findViewById(R.id.but_cancel).setOnClickListener(
                    listener);
            deleteView.findViewById(R.id.but_determine).setOnClickListener(
                    listener);
        }
    }

}
