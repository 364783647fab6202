/*
 * Runs a home screen that sends five requests by event id: a version check, a banner, headline
 * counts for a chosen period, a paged driver list and a token refresh. It routes each reply
 * through onResponse, switching on that same id. The tab listener writes the period into
 * startData, which the count requests and the jump to the workbench both reuse. PageNumber is
 * shared by refresh, load more, the reply handler and the return paths, which reset it to 1 or
 * step it back. Flags read and written through SpUtil decide whether coming back to this screen
 * reloads data.
 */
package quateren.huadingyun.cn.cys.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.BaseApplication;
import quateren.huadingyun.cn.base.MVPFragment;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.activity.DriverManagementActivity;
import quateren.huadingyun.cn.cys.activity.MainActivity;
import quateren.huadingyun.cn.cys.activity.SearchCityActivity;
import quateren.huadingyun.cn.cys.activity.VehicleManagementActivity;
import quateren.huadingyun.cn.cys.adapter.BusinessAdapter;
import quateren.huadingyun.cn.cys.adapter.DriverlistAdapter;
import quateren.huadingyun.cn.cys.bean.BusinessBean;
import quateren.huadingyun.cn.cys.bean.CallableDriverBean;
import quateren.huadingyun.cn.cys.bean.HomePageKeyDataBean;
import quateren.huadingyun.cn.cys.bean.LoginDataBean;
import quateren.huadingyun.cn.cys.bean.PrivacyAgreementBean;
import quateren.huadingyun.cn.cys.bean.VersionUpdateBean;
import quateren.huadingyun.cn.cys.bean.eventbusbean.EventBusLocationBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.NetStateUtils;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.cn.utils.SpUtil;
import quateren.huadingyun.cn.utils.StatusBarManager;
import quateren.huadingyun.cn.utils.SysUtils;
import quateren.huadingyun.cn.utils.UAppUtils;
import quateren.huadingyun.cn.utils.dlalog.VersionDialog;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends MVPFragment<NetPresenter, TextModel> {

    /**
     * One empty-state view, built in initAdapter, is handed to the driver list whenever a page
     * fails or comes back empty.
     */
    private View inflate;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.rv_businessdata)
    RecyclerView rvBusinessdata;
    @BindView(R.id.rv_driverlist)
    RecyclerView rvDriverlist;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;

    /*
     * 权限申报记录
     * */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Passed to SearchCityActivity as "locationCity"; nothing assigns it, so it stays
     * empty.
     */
    private String mCity = "";//城市
    /**
     * Tab labels, in the order that onTabSelected maps to periods.
     */
    private ArrayList<String> strings;
    /**
     * One of "today", "lastSevenDays" or "month". The default matches tab 0, which initTab
     * selects.
     */
    private String startData = "today";
    /**
     * The 1-based driver list page; it is sent as the second argument of request 7.
     */
    private int PageNumber = 1;
    /**
     * Page size sent with every driver list request.
     */
    private int size = 20;
    private List<CallableDriverBean.DataBean.RecordsBean> mRecords = new ArrayList<>();


    private BusinessAdapter businessAdapter;
    private DriverlistAdapter driverlistAdapter;
    /**
     * The installed version name, read in initData and compared against the server's code in
     * isOlder.
     */
    private String versionName = "";

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The order matters. businessAdapter must exist before onEventProcessing attaches its click
     * listener, so initAdapter runs first. initTab selects tab 0 before logicalProcessing adds the
     * tab listener, so that first selection sends no request. Registering with EventBus lets
     * onLocation receive location events.
     */
    @Override
    protected void initView() {
        //判断定位权限
        checkPremisstion();
        initTitle();
        initTab();
        initAdapter();
        logicalProcessing();
        onEventProcessing();
        addListener();
        EventBus.getDefault().register(this);
        Log.i("luo", "initView");


    }

    @Override
    protected TextModel initModel() {
        return new TextModel();
    }

    private void initTab() {
        strings = new ArrayList<>();
        strings.add("今日");
        strings.add("本周");
        strings.add("本月");
        for (int i = 0; i < strings.size(); i++) {
            tab.addTab(tab.newTab().setText(strings.get(i)));
        }
        // requireNonNull would throw only if the tab had no first entry; the loop above always
        // adds three.
        Objects.requireNonNull(tab.getTabAt(0)).select();
    }

    private void logicalProcessing() {
        tab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position picks the period: 0 gives "today", 1 gives "lastSevenDays" and any
                // other position gives "month". The counts are then requested again for that
                // period.
                int position = tab.getPosition();
                if (position == 0) {
                    startData = "today";
                } else if (position == 1) {
                    startData = "lastSevenDays";
                } else {
                    startData = "month";
                }
                //请求联网
                mPresenter.getData(6, startData);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

        });
    }

    private void initAdapter() {
        // Inflated with no parent, so the same view can later be attached as the driver list's
        // empty view.
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_layout, null);
        LinearLayout viewById = inflate.findViewById(R.id.li_no_data);
        viewById.setBackgroundColor(Color.parseColor("#F2F2F2"));

        // Three columns, so the six count tiles built in onResponse lay out as two rows.
        rvBusinessdata.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        businessAdapter = new BusinessAdapter();
        rvBusinessdata.setAdapter(businessAdapter);


        rvDriverlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        driverlistAdapter = new DriverlistAdapter(getActivity());
        rvDriverlist.setAdapter(driverlistAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting to page 1 makes the driver reply replace the list rather than append to it.
        PageNumber = 1;
        versionName = SysUtils.getVersionName(getActivity());
        // Each event id here matches a case in onResponse that reads the reply: 38 the version
        // check, 5 the banner, 6 the counts, 7 the driver page and 49 the token refresh.
        mPresenter.getData(38, versionName);
        mPresenter.getData(5, 3);
        mPresenter.getData(6, startData);
        mPresenter.getData(7, PageNumber, size);
        // The stored refresh token goes out with request 49. Case 49 then saves the new access
        // token, the refresh token and the user fields.
        String refreshToken = PreferenceManager.instance().getRefreshToken();
        //刷新创建用户的token
        mPresenter.getData(49, refreshToken);
    }


    @OnClick({R.id.tv_more, R.id.ll_back})
    public void OnClick(View view) {
        // tv_more reuses jump(6) to open driver management. ll_back opens city search with the
        // current mCity.
        switch (view.getId()) {
            case R.id.tv_more:
                jump(6);
                break;
            case R.id.ll_back:
                Intent intent = new Intent(getActivity(), SearchCityActivity.class);
                intent.putExtra("locationCity", mCity);
                startActivity(intent);
                break;
        }
    }

    // 选择城市页面选中的城市显示在标题栏
    @Subscribe
    public void onLocation(EventBusLocationBean bean) {
        // Only the title text changes; mCity is left as it was.
        tvBackText.setText(bean.getLocation());
    }

    /*
     * 业务数据点击跳转
     * */
    private void onEventProcessing() {
        // Child click positions 0 to 5 line up with the tile order that case 6 builds, so
        // jump(position) opens the screen for that tile.
        businessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                jump(position);
            }
        });
    }

    /**
     * Positions 0 to 2 store the tab id, the current period and refresh flags through SpUtil, then
     * switch to MainActivity's workbench. The host must be a MainActivity or the cast throws.
     * Positions 3 to 5 open vehicle management with request code 1, and 6 opens driver management
     * with code 2; onActivityResult acts on those codes. Any other position does nothing.
     */
    private void jump(int position) {
        switch (position) {
            case 0://待确认运单
                // With no host activity the method returns before any flag is written, so a
                // half-written state is never left behind.
                if (getActivity() == null) {
                    return;
                }
                // The flags are written before showWorkbench so they are already stored when the
                // workbench is shown.
                SpUtil.setParam("tabid", position);
                SpUtil.setParam("ifRefresh2", 1);
                SpUtil.setParam("startdata", startData);
                SpUtil.setParam("ifRefresh1", true);
                ((MainActivity) getActivity()).showWorkbench();
                break;
            case 1: //已确认运单
                if (getActivity() == null) {
                    return;
                }
                SpUtil.setParam("tabid", position);
                SpUtil.setParam("ifRefresh2", 1);
                SpUtil.setParam("startdata", startData);
                SpUtil.setParam("ifRefresh1", true);
                ((MainActivity) getActivity()).showWorkbench();
                break;
            case 2: //已完成运单
                if (getActivity() == null) {
                    return;
                }
                SpUtil.setParam("tabid", position);
                SpUtil.setParam("ifRefresh2", 1);
                SpUtil.setParam("startdata", startData);
                SpUtil.setParam("ifRefresh1", true);
                ((MainActivity) getActivity()).showWorkbench();
                break;
            case 3://车辆总数
            case 4://已分配车辆
            case 5://可调度车辆
                startActivityForResult(new Intent(getActivity(), VehicleManagementActivity.class), 1);
                break;
            case 6://司机管理
                startActivityForResult(new Intent(getActivity(), DriverManagementActivity.class), 2);
                break;
        }
    }

    /**
     * Labels in the same order as the counts in case 6; a number outside 0 to 5 gives "".
     */
    private String getStr(int num) {
        String s = "";
        if (num == 0) {
            s = "待确认运单";
        } else if (num == 1) {
            s = "已确认运单";
        } else if (num == 2) {
            s = "已完成运单";
        } else if (num == 3) {
            s = "车辆总数";
        } else if (num == 4) {
            s = "已分配车辆";
        } else if (num == 5) {
            s = "可调度车辆";
        }
        return s;
    }

    private void initTitle() {
        StatusBarManager.setPaddingSmart(getActivity(), titleBgRl);
    }

    private void addListener() {
        // A pull to refresh reloads the banner, the counts and page 1 of drivers, but not the
        // version check or the token. finishRefresh runs at once, so the spinner stops before any
        // reply arrives.
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PageNumber = 1;
                mPresenter.getData(5, 3);
                mPresenter.getData(6, startData);
                mPresenter.getData(7, PageNumber, size);
                SmartRefresh.finishRefresh();
            }
        });

        // 加载更多
        SmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is incremented before the reply; a failed page steps it back, so the next
            // load more asks for that page again (a network error ends load more until a refresh).
            PageNumber++;
            mPresenter.getData(7, PageNumber, size);
            // Load more is also finished straight away; the reply then calls loadMoreComplete or
            // loadMoreEnd on the adapter.
            SmartRefresh.finishLoadMore();
        });
    }

    /**
     * banner2
     */
    private void setBanner2(Banner banner, List<String> bannerList) {
        //设置图片轮播1
        banner.setDatas(bannerList);
        // Each string in bannerList is loaded by Glide into the holder's image view, and start()
        // begins the rotation.
        banner.setAdapter(new BannerImageAdapter<String>(bannerList) {

            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载
                Log.i("luo", "onBindView: " + data);
                Glide.with(getActivity())
                        .load(data)
                        .into(holder.imageView);
            }
        }).start();
    }


    /**
     * 判断定位权限
     */
    private void checkPremisstion() {
        // Asks for the two storage and two location permissions in the permissions array when any
        // of them is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Android6.0申请权限
            if (ActivityCompat.checkSelfPermission(BaseApplication.getApplication(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(BaseApplication.getApplication(),
                            Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(BaseApplication.getApplication(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(BaseApplication.getApplication(),
                            Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                // The permissions array is requested as a whole under request code 100, even when
                // only one of the four is missing.
                ActivityCompat.requestPermissions(
                        getActivity(), permissions, 100);

            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 判断数据是否为空
     *
     * @return string
     */
    @Override
    public String sentencedEmpty(String sea) {
        // Returns the text unless it is null, empty or the literal "null". For example null gives
        // "", "null" gives "" and "5" gives "5".
        return !TextUtils.isEmpty(sea) && !sea.equals("null") ? sea : "";
    }

    @Override
    public void onResponse(int eventId, Object... data) {
        // Shown only when a count reply has code 200 but no data.
        String defaultMsg = "请求失败，请稍后重试";
        switch (eventId) {
            case 5:// 轮播图
                PrivacyAgreementBean agreementBean = (PrivacyAgreementBean) data[0];
                if (agreementBean.getCode() == 200) {
                    // The detail is split on commas into one image per part: "a,b" shows two
                    // slides. An empty detail returns and leaves the banner as it was, and a
                    // non-200 code is ignored with no message.
                    String carousel = agreementBean.getData().getContentDetail();
                    if (TextUtils.isEmpty(carousel)) {
                        return;
                    }
                    setBanner2(banner, Arrays.asList(carousel.split(",")));
                }
                break;
            case 6://首页关键数据
                HomePageKeyDataBean keyDataBean = (HomePageKeyDataBean) data[0];
                if (keyDataBean.getCode() == 200) {
                    if (keyDataBean.getData() == null) {
                        T(defaultMsg);
                        return;
                    }
                    HomePageKeyDataBean.DataBean dataBeans = keyDataBean.getData();
                    String unconfirmedCount = dataBeans.getUnconfirmedCount();//待确认运单
                    String inTransitCount = dataBeans.getInTransitCount();//已确认运单
                    String finishCount = dataBeans.getFinishCount();//已完成运单
                    String carCount = dataBeans.getCarCount();//车辆总数
                    String allocatedCarCount = dataBeans.getAllocatedCarCount();//已分配车辆
                    String schedulableCarCount = dataBeans.getSchedulableCarCount();//可调度车辆
                    ArrayList<BusinessBean> objects = new ArrayList<>();
                    // The index i chooses the count, and getStr(i) chooses the label for the same
                    // index. Tile i therefore shows, for example, unconfirmedCount under "待确认运单"
                    // at i = 0, and a click on it runs jump(i).
                    for (int i = 0; i < 6; i++) {
                        String num;
                        if (i == 0) {
                            num = unconfirmedCount;
                        } else if (i == 1) {
                            num = inTransitCount;
                        } else if (i == 2) {
                            num = finishCount;
                        } else if (i == 3) {
                            num = carCount;
                        } else if (i == 4) {
                            num = allocatedCarCount;
                        } else {
                            num = schedulableCarCount;
                        }
                        BusinessBean businessBean = new BusinessBean();
                        businessBean.setName(getStr(i));
                        businessBean.setNum(num);
                        objects.add(businessBean);
                    }
                    // setNewData replaces the six tiles from the previous period rather than
                    // adding to them.
                    businessAdapter.setNewData(objects);
                    businessAdapter.notifyDataSetChanged();
                } else {
                    // A failure message is shown only when it is neither empty nor "null".
                    if (!sentencedEmpty(keyDataBean.getMsg()).equals("")) {
                        T(keyDataBean.getMsg());
                    }

                }
                break;
            case 49:
                LoginDataBean loginUserSessionBean = (LoginDataBean) data[0];
                if (loginUserSessionBean == null) {
                    return;
                }
                String token = loginUserSessionBean.getAccess_token();
                // Only a non-empty access token updates the stored user. Otherwise the earlier
                // token and user fields stay as they were.
                if (!TextUtils.isEmpty(token)) {
                    UAppUtils.saveSignIn(loginUserSessionBean.getUser_id());
                    PreferenceManager.instance().saveToken(token);
                    PreferenceManager.instance().saveNickName(loginUserSessionBean.getNick_name());
                    PreferenceManager.instance().saveAccount(loginUserSessionBean.getAccount());
                    PreferenceManager.instance().saveRoleId(loginUserSessionBean.getRole_id());
                    PreferenceManager.instance().saveRealName(loginUserSessionBean.getReal_name());
                    PreferenceManager.instance().saveUserName(loginUserSessionBean.getUser_name());
                    PreferenceManager.instance().saveUserId(loginUserSessionBean.getUser_id());
                    PreferenceManager.instance().saveRefreshToken(loginUserSessionBean.getRefresh_token());
                }

                break;
            case 7://司机列表查询

                CallableDriverBean callableDriverBean = (CallableDriverBean) data[0];
                //callableDriverBean为null或Code不为200
                if (callableDriverBean == null || callableDriverBean.getData() == null || callableDriverBean.getCode() != 200) {
                    String msg = "请求失败，请示后重试";
                    if (callableDriverBean != null && !TextUtils.isEmpty(callableDriverBean.getMsg())) {
                        msg = callableDriverBean.getMsg();
                    }
                    T(msg);
                    // This undoes the increment from load more. A failure while asking for page 3
                    // sets PageNumber back to 2, and page 1 is never stepped below 1.
                    if (PageNumber > 1) PageNumber--;
                    driverlistAdapter.loadMoreEnd();
                    driverlistAdapter.setEmptyView(inflate);
                } else {
                    List<CallableDriverBean.DataBean.RecordsBean> records = callableDriverBean.getData().getRecords();
                    // On page 1 the records replace the list; on a later page they are appended
                    // and load more is marked complete. For example, 20 records on page 2 make 40
                    // rows.
                    if (records.size() > 0) {
                        if (PageNumber > 1) {
                            driverlistAdapter.addData(records);
                            driverlistAdapter.loadMoreComplete();
                        } else {
                            driverlistAdapter.replaceData(records);
                        }
                    } else {
                        // An empty page 1 clears the list and shows the empty view. An empty later
                        // page keeps the rows already loaded and only ends load more.
                        if (PageNumber == 1) {
                            driverlistAdapter.replaceData(records);
                        }
                        driverlistAdapter.loadMoreEnd();
                        driverlistAdapter.setEmptyView(inflate);
                    }
                    driverlistAdapter.notifyDataSetChanged();
                }

                break;
            case 38:
                VersionUpdateBean versionUpdateBean = (VersionUpdateBean) data[0];
                // A null reply, a non-200 code or missing data each show a message and stop the
                // check.
                if (versionUpdateBean == null || versionUpdateBean.getCode() != 200 || versionUpdateBean.getData() == null) {
                    String msg = "请求失败，请稍后重试";
                    if (versionUpdateBean != null && !TextUtils.isEmpty(versionUpdateBean.getMsg())) {
                        msg = versionUpdateBean.getMsg();
                    }
                    T(msg);
                    return;
                }
                // The network is checked only after a valid reply; when it is down, a toast is
                // shown and no dialog is opened.
                if (!NetStateUtils.isNetworkConnected(BaseApplication.getApplication())) {
                    T(getResources().getString(R.string.net_work_unconnect));
                    return;
                }
                // A reply with no version object ends the check quietly.
                if (versionUpdateBean.getData().getVersion() != null) {
                    onVersionUpdate(versionUpdateBean.getData().getVersion());
                }
                break;
        }
    }

    private void onVersionUpdate(VersionUpdateBean.DataBean.VersionBean version) {
        // A missing code is treated as "0.0.0". The integer passed to the dialog removes the dots
        // and parses what remains, so "1.2.10" becomes 1210 and "1.3.0" becomes 130.
        String versionCode = sentencedEmpty(version.getVersionCode());
        // Versions compare part by part, so 1.3.0 is newer than 1.2.10 and 2.0 newer than 1.0.0; a
        // missing code becomes "0.0.0". Non-numeric parts throw NumberFormatException.
        int ver = Integer.parseInt((versionCode.equals("") ? "0.0.0" : versionCode).replace(".", ""));
        // The dialog is shown only when the installed versionName is older than the server's code.
        if (isOlder(versionName, versionCode.equals("") ? "0.0.0" : versionCode)) {
            String forceUpdate = sentencedEmpty(version.getForceUpdate());// 1 强制更新
            String updateUrl = sentencedEmpty(version.getVersionUrl());
            String updateDescription = sentencedEmpty(version.getUpdateDescription());
            // "1" opens a forced update dialog and "0" an optional one; any other value, including
            // "", shows nothing.
            switch (forceUpdate) {
                case "0":
                    new VersionDialog(getActivity(), false, ver, updateDescription, updateUrl);
                    break;
                case "1":
                    new VersionDialog(getActivity(), true, ver, updateDescription, updateUrl);
                    break;
            }
        }
    }

    /**
     * True when dotted version a is below b, compared part by part (a missing part counts as 0).
     */
    private static boolean isOlder(String a, String b) {
        // The split uses an escaped dot, since split takes a regular expression.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A part missing on one side counts as 0. For "2.0" against "2.0.1", the third step
            // compares 0 with 1 and returns true. A non-numeric part throws NumberFormatException.
            int m = i < x.length ? Integer.parseInt(x[i]) : 0, n = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (m != n) return m < n;
        }
        // Equal versions return false, so the same version never opens an update dialog.
        return false;
    }

    @Override
    public void onError(String exception) {
        // Runs for a failure of any request, not only a driver page, and puts the refresh layout
        // into the no-more-data state.
        SmartRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible. A true "ifRefreshHome" flag reloads page 1
        // of drivers and is cleared, so it fires once.
        if (!hidden) {
            boolean ifRefresh = (boolean) SpUtil.getParam("ifRefreshHome", false);
            if (ifRefresh) {
                PageNumber = 1;
                mPresenter.getData(7, PageNumber, size);
                SpUtil.setParam("ifRefreshHome", false);
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both flags are read on every result. Request 1 reloads the counts when "ifRefreshHome1"
        // is true and leaves that flag set. Request 2 reloads page 1 of drivers when
        // "ifRefreshHome" is true and clears it.
        boolean ifRefresh = (boolean) SpUtil.getParam("ifRefreshHome", false);
        boolean ifRefresh1 = (boolean) SpUtil.getParam("ifRefreshHome1", false);
        if (requestCode == 1) {
            if (ifRefresh1) {
                mPresenter.getData(6, startData);
            }
        } else if (requestCode == 2) {
            if (ifRefresh) {
                PageNumber = 1;
                mPresenter.getData(7, PageNumber, size);
                SpUtil.setParam("ifRefreshHome", false);
            }

        }

    }
}
