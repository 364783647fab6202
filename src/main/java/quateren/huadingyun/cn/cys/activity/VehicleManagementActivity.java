/*
 * Lists the user's vehicles ten per page, with keyword search, pull-to-refresh and load-more. Each
 * row can be edited, deleted after a confirmation popup, or have its status toggled. Every list
 * fetch goes through NetworkData with the shared keyword and 1-based page current, and its reply
 * arrives in onResponse case 20. Delete (25) and status (32) replies reload page 1. Adding or
 * editing opens NewVehicleActivity for a result, and onActivityResult reloads page 1 when it
 * returns. Load-more raises current before the reply, and both reply handlers step it back on
 * failure.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

public class VehicleManagementActivity extends MVPActivitiy<NetPresenter, TextModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehiclemanagement;
    }

    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.bt_new_address)
    Button btNewAddress;
    @BindView(R.id.rv)
    RelativeLayout rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.li_but)
    LinearLayout liBut;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.tv_pass)
    ClearEditText tvPass;
    /**
     * The adapter's row count decides whether btNewAddress is shown and whether onError steps
     * current back.
     */
    private VehicleManagementAdapter managementAdapter;
    /**
     * 搜索
     */
    private String keyword = "";

    /**
     * 页面
     */
    private int current = 1;
    /**
     * Page length sent with every list request; onError also uses it to tell whether the current
     * page added rows. With 10, page 3 starts after 20 rows.
     */
    private int size = 10;
    /**
     * Delete confirmation popup, built from inflate1 in initTitle1 and reused for every row.
     */
    private PopupWindow classifyWindow;
    private View inflate1;
    /**
     * Empty view built by initDefaultEmpty; it is given to the adapter on failure or an empty
     * page, and onResponse switches its two sections.
     */
    private View inflate;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setStatusBarDarkTheme(this, false);
    }

    @Override
    protected void initView() {
        // initTitle1 runs first so the popup exists before any delete can call pop;
        // initDefaultEmpty must run before any list reply, which uses its view.
        initTitle1();
        initDefaultEmpty();
        initAdapter();
        addListener();
        onSearch();
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load starts at page 1.
        current = 1;
        NetworkData();
    }

    private void addListener() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                NetworkData();
                // finishRefresh runs as soon as the request is sent, so the spinner closes before
                // the reply; the list changes later in onResponse.
                SmartRefresh.finishRefresh();
            }
        });
        SmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the reply; a failed load steps it back again.
            current++;
            NetworkData();
            // As with refresh, the load-more indicator ends right away; onResponse or onError
            // settles the adapter's own load-more state.
            SmartRefresh.finishLoadMore();
        });
    }

    private void NetworkData() {
        // Sends keyword, page and page size as request 20. keyword is the last submitted search,
        // not whatever is in the box now.
        mPresenter.getData(20, keyword, current, size, "");
    }

    /**
     * @param: []
     * @return: void
     * @Description: 搜索回默认为第一页
     */
    private void onSearch() {
        tvPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key submits, and it returns true to consume the action; for
                // example, searching "abc" sets keyword to "abc" and reloads page 1. Other actions
                // return false and keep their default handling.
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

    /**
     * @param: []
     * @return: void
     * @Description: 设置缺省页
     */
    private void initDefaultEmpty() {
        inflate = LayoutInflater.from(this).inflate(R.layout.default_empty, null);
        ImageView iv = inflate.findViewById(R.id.iv);
        TextView tv = inflate.findViewById(R.id.tv);
        TextView tv1 = inflate.findViewById(R.id.tv_1);
        iv.setImageResource(R.drawable.pic_che);
        tv.setText("您还未添加车辆");
        tv1.setText("新增车辆");
        // The empty view's add link opens the same add screen as onNewAdd.
        inflate.findViewById(R.id.li_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdd();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is opened with request code 1, so its return also passes
                // through onActivityResult.
                startActivityForResult(new Intent(VehicleManagementActivity.this, VehicleSearchActivity.class), 1);
            }
        });
    }

    /**
     * @param: []
     * @return: void
     * @Description: 初始化适配器
     */
    private void initAdapter() {
        recyItem.setLayoutManager(new LinearLayoutManager(this));
        managementAdapter = new VehicleManagementAdapter();
        recyItem.setAdapter(managementAdapter);
        managementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, so the row object is the one shown at
                // that position.
                DriverManagementBean.DataBean.RecordsBean recordsBean = (DriverManagementBean.DataBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    //修改
                    case R.id.iv_xiugai:
                        Intent intent = new Intent(VehicleManagementActivity.this, NewVehicleActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole row goes to the editor as a Serializable under "data"; request
                        // 1 lets onActivityResult reload when the editor returns.
                        bundle.putSerializable("data", recordsBean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                        break;
                    //删除
                    case R.id.iv_shanchu:
                        pop(sentencedEmpty(recordsBean.getId()));
                        break;
                    case R.id.tv_start:
                        // Rows whose isBind is "1" ignore the tap. Otherwise status "0" sends 1
                        // and any other status sends 0, so "1" sends 0. The reply lands in case
                        // 32.
                        if (!sentencedEmpty(recordsBean.getIsBind()).equals("1")) {
                            String status = sentencedEmpty(recordsBean.getStatus());
                            mPresenter.getData(32, sentencedEmpty(recordsBean.getId()), status.equals("0") ? 1 : 0);
                        }
                        break;
                }
            }
        });
    }

    /**
     * @param: []
     * @return: void
     * @Description: 标题
     */
    private void initTitle1() {
        setTitles("车辆管理");
        btNewAddress.setText("添加车辆");
        ivRight.setVisibility(View.INVISIBLE);
        inflate1 = LayoutInflater.from(this).inflate(R.layout.pop_address_delete, null);
        // The popup is full screen and focusable, so it takes input while the confirmation is
        // shown.
        classifyWindow = new PopupWindow(inflate1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * Public entry that does the same as the empty view's add link.
     */
    public void onNewAdd(View v) {
        onAdd();
    }

    private void onAdd() {
        startActivityForResult(new Intent(this, NewVehicleActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Boolean ifRefresh = (Boolean) SpUtil.getParam("ifRefresh", false);
        // && binds tighter than ||, so the list reloads when both codes are 1, or whenever
        // ifRefresh is true. ifRefresh is then reset so it triggers once, and ifRefreshHome1 is
        // set.
        if (requestCode == 1 && resultCode == 1 || ifRefresh) {
            current = 1;
            NetworkData();
            SpUtil.setParam("ifRefresh", false);
            SpUtil.setParam("ifRefreshHome1", true);
        }
    }

    /**
     * @ 提示
     */
    private void pop(String id) {
        if (classifyWindow != null) {
            // The listener is rebuilt on every show so it captures this row's id; a popup already
            // showing ignores the call.
            if (!classifyWindow.isShowing()) {
                mLayoutInScreen(classifyWindow, rv);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only but_determine sends delete request 25, and only when the tap is not
                        // rejected as too fast; both buttons dismiss the popup.
                        if (!isFastClick()) {
                            switch (v.getId()) {
                                case R.id.but_determine:
                                    //删除
                                    mPresenter.getData(25, id);
                                    break;
                            }
                        }
                        classifyWindow.dismiss();
                    }
                };

                TextView tvTitle = inflate1.findViewById(R.id.tv_title);
                LinearLayout li = inflate1.findViewById(R.id.li);
                li.setBackgroundResource(R.drawable.loading_bg_white);
                tvTitle.setText("是否确定刪除该车辆？");
                inflate1.findViewById(R.id.but_cancel).setOnClickListener(onClickListener);
                inflate1.findViewById(R.id.but_determine).setOnClickListener(onClickListener);

            }
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] response) {
        switch (requestCode) {
            //车辆列表
            case 20:
                DriverManagementBean driverManagementBean = (DriverManagementBean) response[0];
                if (inflate != null) {
                    // This local keyword shadows the field and reads the box now. li_1 shows when
                    // the box is empty and li_2 when it has text.
                    String keyword = sentencedEmpty(tvPass.getText().toString().trim());
                    View view1 = inflate.findViewById(R.id.li_1);
                    View view2 = inflate.findViewById(R.id.li_2);
                    view1.setVisibility(keyword.equals("") ? View.VISIBLE : View.GONE);
                    view2.setVisibility(keyword.equals("") ? View.GONE : View.VISIBLE);
                }

                // On failure a message is shown, the page step from load-more is undone, load-more
                // ends and the empty view is set. The return skips the btNewAddress update below.
                if (driverManagementBean == null || driverManagementBean.getData() == null || driverManagementBean.getCode() != 200) {
                    T(driverManagementBean == null || TextUtils.isEmpty(driverManagementBean.getMsg()) ? "请求失败，请示后重试" : driverManagementBean.getMsg());
                    if (current > 1) current--;
                    managementAdapter.loadMoreEnd();
                    managementAdapter.setEmptyView(inflate);
                    return;
                }
                List<DriverManagementBean.DataBean.RecordsBean> recordsBeans = driverManagementBean.getData().getRecords();
                // A non-empty page 1 replaces the list, and later pages append. For example, 10
                // rows on page 1 and then 3 on page 2 give 13 rows.
                if (recordsBeans.size() > 0) {
                    if (current > 1) {
                        managementAdapter.addData(recordsBeans);
                        managementAdapter.loadMoreComplete();
                    } else {
                        managementAdapter.replaceData(recordsBeans);
                    }
                } else {
                    // An empty page 1 clears the list; an empty later page keeps the rows already
                    // loaded. Both cases end load-more.
                    if (current == 1) {
                        managementAdapter.replaceData(recordsBeans);
                    }
                    managementAdapter.loadMoreEnd();
                    managementAdapter.setEmptyView(inflate);
                }
                managementAdapter.notifyDataSetChanged();
                // The add button shows only when at least one row is loaded; with none, the empty
                // view's add link is the way to add.
                btNewAddress.setVisibility(managementAdapter.getData().size() < 1 ? View.GONE : View.VISIBLE);
                break;
            case 25:
            case 32:
                SharingBean sharingBean = (SharingBean) response[0];
                // Success reloads page 1 and sets ifRefreshHome1. The message is picked from the
                // request code and whether the reply succeeded.
                if (sharingBean != null && sharingBean.getCode() == 200) {
                    current = 1;
                    NetworkData();
                    SpUtil.setParam("ifRefreshHome1", true);
                }
                T(sharingBean != null && sharingBean.getCode() == 200 ? (requestCode == 25 ? "删除成功" : "修改成功") : (requestCode == 25 ? "删除失败" : "修改失败"));
                break;
        }
    }

    @Override
    public void onError(String msg) {
        // Any failure stops load-more, so paging needs a pull-to-refresh to resume. A load-more
        // whose page brought no rows steps back (a failed delete or toggle leaves current), so
        // the next load-more asks for that page again.
        if (current > 1 && managementAdapter.getData().size() <= (current - 1) * size) current--;
        managementAdapter.loadMoreEnd();
        managementAdapter.setEmptyView(inflate);
        // Button visibility follows the same rule as in onResponse, so a failed first load hides
        // it.
        btNewAddress.setVisibility(managementAdapter.getData().size() < 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected TextModel initModel() {
        return new TextModel();
    }
}
