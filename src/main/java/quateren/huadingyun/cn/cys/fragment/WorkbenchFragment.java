/*
 * Shows a workbench with three waybill tabs (待确认, 已确认, 已完成) in a ViewPager, each label carrying a
 * count from the server for a chosen period: today, last seven days or month. initData calls
 * NetworkData, which sends request 8 with the user id and period key. onResponse or onError then
 * clears the tabs, builds new child fragments in addData and binds them in initTab. The "tabid"
 * preference picks the opening tab and is set to -1 once applied, together with the applySavedTab
 * and reloadedOnShow fields. SpUtil flags ifRefresh1, ifRefresh2 and ifRefresh3 decide when
 * showing the fragment or returning from the search screen reloads data.
 */
package quateren.huadingyun.cn.cys.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPFragment;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.activity.WaybillSearchActivity;
import quateren.huadingyun.cn.cys.adapter.WorkbenchAdapter;
import quateren.huadingyun.cn.cys.bean.HomePageKeyDataBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.cn.utils.SpUtil;
import quateren.huadingyun.cn.utils.StatusBarManager;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;

public class WorkbenchFragment extends MVPFragment<NetPresenter, TextModel> {

    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.mt_tab)
    XTabLayout mtTab;
    @BindView(R.id.mt_vp)
    ViewPager mtVp;

    /**
     * Child pages for the pager, recreated in addData on every response or error, in the same
     * order as mTabtext.
     */
    private ArrayList<MVPFragment> fragments;
    /**
     * Tab labels: a fixed name followed by the formatted count, or by nothing before the first
     * successful response.
     */
    private ArrayList<String> mTabtext;
    private WorkbenchAdapter registeredAdapter;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    private PopupWindow popupWindow;
    /**
     * Selected period label, one of 今日, 本周 or 本月. getTitle maps it to a request key and pop maps
     * it to a highlighted option.
     */
    private String mTire = "今日";
    // 初始化  定位
    private int tabid = 0;
    public static WorkbenchFragment workbenchFragment;

    private Workbench1Fragment workbench1Fragment;

    private HaveBeenConfirmedFragment haveBeenConfirmedFragment;
    private Workbench1DoneFragment workbench1DoneFragment;

    /**
     * Counts are kept already formatted as "( n )", so addData only has to append them.
     */
    private String mUnconfirmedCount = "";//代办运单
    private String mInTransitCount = "";//运输中
    private String mFinishCount = "";//已完成
    /**
     * Becomes 1 after onHiddenChanged triggers a reload and is never reset here, so every later
     * rebuild not flagged by applySavedTab keeps the current page.
     */
    private int reloadedOnShow = 0;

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
        initTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static reference to the latest instance so other classes can reach it; cleared when it
        // is destroyed.
        workbenchFragment = this;
        // Defaults to 0, the first tab, when nothing is stored.
        tabid = (int) SpUtil.getParam("tabid", 0);
    }


    private void initTab() {
        // Read again here because the handler, onDestroy or this method may have written -1 or 0
        // since onCreate.
        tabid = (int) SpUtil.getParam("tabid", 0);
        // Captured before the new adapter is set, so the page shown before the rebuild can be
        // restored.
        int shown = mtVp.getCurrentItem();
        for (int j = 0; j < mTabtext.size(); j++) {
            mtTab.addTab(mtTab.newTab().setText(mTabtext.get(j)));
        }
        registeredAdapter = new WorkbenchAdapter(getChildFragmentManager(), fragments, mTabtext);
        mtVp.setAdapter(registeredAdapter);
        mtTab.setupWithViewPager(mtVp);

        // applySavedTab is set by onError and by the delayed refresh; in that case the stored tab is
        // applied as is and the flag is cleared, so the next rebuild goes through the else branch.
        if (applySavedTab) {
            mtVp.setCurrentItem(tabid);
            applySavedTab = false;
        } else {
            // Once onHiddenChanged has triggered a reload (reloadedOnShow set to 1), rebuilding the
            // tabs keeps the page shown (the delayed handler there applies the tab), and "tabid" is
            // not reset.
            if (reloadedOnShow != 0) {
                mtVp.setCurrentItem(shown);
                return;
            }
            // -1 means the stored tab was already used, so the first page is shown instead.
            mtVp.setCurrentItem(tabid == -1 ? 0 : tabid);

        }
        // Marks the stored tab as used, so the delayed handler in onHiddenChanged finds -1 and
        // does nothing.
        SpUtil.setParam("tabid", -1);
    }

    /**
     * Builds the labels from the current counts. For example, mUnconfirmedCount "( 3 )" gives
     * "待确认( 3 )", and an empty count gives "待确认".
     */
    private void addData() {
        fragments = new ArrayList<>(); //初始化fragment集合
        mTabtext = new ArrayList<>();
        //设置标题
        mTabtext.add("待确认" + mUnconfirmedCount);
        mTabtext.add("已确认" + mInTransitCount);
        mTabtext.add("已完成" + mFinishCount);

        // New page instances are created on each rebuild and replace the old ones through the new
        // adapter.
        workbench1Fragment = new Workbench1Fragment();
        haveBeenConfirmedFragment = new HaveBeenConfirmedFragment();
        workbench1DoneFragment = new Workbench1DoneFragment();

        fragments.add(workbench1Fragment);
        fragments.add(haveBeenConfirmedFragment);
        fragments.add(workbench1DoneFragment);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench;
    }

    @Override
    protected void initData() {
        super.initData();
        NetworkData();
    }

    /**
     * With ifRefresh2 at 1, the period is restored from "startdata": lastSevenDays gives 本周, month
     * gives 本月, and any other value gives 今日. Otherwise the current period key is saved under
     * "datastart". The request is then sent with code 8, which onResponse handles.
     */
    private void NetworkData() {
        int refresh = (int) SpUtil.getParam("ifRefresh2", 2);
        if (refresh == 1) {//点击刷新
            String startdata = sentencedEmpty((String) SpUtil.getParam("startdata", "today"));

            if (startdata.equals("lastSevenDays")) {
                mTire = "本周";
            } else if (startdata.equals("month")) {
                mTire = "本月";
            } else {
                mTire = "今日";
            }
            tvBackText.setText(mTire);
        } else {
            SpUtil.setParam("datastart", getTitle());
        }
        // getTitle runs after mTire may have changed above, so the requested period matches the
        // label shown.
        mPresenter.getData(8, PreferenceManager.instance().getUserId(), getTitle());
    }

    /**
     * For example, 本周 gives "lastSevenDays" and 本月 gives "month". 今日 and any other label give
     * "today".
     */
    private String getTitle() {
        String title = "today";
        if (!mTire.equals("今日")) {
            if (mTire.equals("本周")) title = "lastSevenDays";
            else if (mTire.equals("本月")) title = "month";
        }
        return title;
    }

    @OnClick({R.id.ll_right, R.id.ll_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right:
                // Request code 1 is the one onActivityResult checks for a refresh.
                startActivityForResult(new Intent(getActivity(), WaybillSearchActivity.class), 1);
                break;
            case R.id.ll_back:
                pop();
                break;
        }
    }

    /**
     * Opens the period menu under the title bar with the current period highlighted. Picking an
     * option reloads data. Any click, including on vi, dismisses the menu.
     */
    private void pop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_top_pop, null);
        TextView today = view.findViewById(R.id.tv_today);
        TextView week = view.findViewById(R.id.tv_week);
        TextView month = view.findViewById(R.id.tv_month);
        //创建popupWindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.animAlpha);
        popupWindow.setClippingEnabled(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(titleBgRl);
        // Uses the same 1/2/3 index as selectTime. For example, mTire 本月 gives 3.
        int type = 1;
        if (mTire.equals("本周")) {
            type = 2;
        } else if (mTire.equals("本月")) {
            type = 3;
        }
        // Passes false so opening the menu only highlights the option and does not reload.
        selectTime(view, type, false);

        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_today:
                    selectTime(view, 1, true);
                    break;
                case R.id.tv_week:
                    selectTime(view, 2, true);
                    break;
                case R.id.tv_month:
                    selectTime(view, 3, true);
                    break;
            }
            popupWindow.dismiss();
        };

        today.setOnClickListener(listener);
        week.setOnClickListener(listener);
        month.setOnClickListener(listener);
        // vi matches no case in the listener, so clicking it only dismisses the menu.
        view.findViewById(R.id.vi).setOnClickListener(listener);
    }

    /**
     * i of 1, 2 or 3 highlights today, week or month in white and greys the others. Any other
     * value selects none and still sets mTire to 今日.
     */
    private void selectTime(View view, int i, boolean tag) {
        TextView today = view.findViewById(R.id.tv_today);
        TextView week = view.findViewById(R.id.tv_week);
        TextView month = view.findViewById(R.id.tv_month);
        today.setSelected(i == 1);
        week.setSelected(i == 2);
        month.setSelected(i == 3);
        today.setTextColor(Color.parseColor(i == 1 ? "#FFFFFF" : "#525254"));
        week.setTextColor(Color.parseColor(i == 2 ? "#FFFFFF" : "#525254"));
        month.setTextColor(Color.parseColor(i == 3 ? "#FFFFFF" : "#525254"));
        mTire = i == 2 ? "本周" : i == 3 ? "本月" : "今日";
        tvBackText.setText(mTire);
        if (tag) {
            // Setting ifRefresh2 to 2 makes NetworkData keep the period just picked instead of
            // restoring it from "startdata".
            SpUtil.setParam("ifRefresh2", 2);
            NetworkData();//拼接数字
        }
    }

    private void initTitle() {
        StatusBarManager.setPaddingSmart(getActivity(), titleBgRl);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when ifRefresh2 is 1 and ifRefresh1 is true. Clearing ifRefresh1 makes the
        // reload happen once per request. The delayed tab switch is posted every time the fragment
        // is shown.
        if (!hidden) {
            int refresh = (int) SpUtil.getParam("ifRefresh2", 2);
            boolean refreshRequested = (boolean) SpUtil.getParam("ifRefresh1", false);
            if (refresh == 1) {//点击刷新
                if (refreshRequested) {
                    SpUtil.setParam("kk", true);
                    SpUtil.setParam("ifRefresh1", false);
                    NetworkData();
                    reloadedOnShow = 1;
                }
            }
            // 延迟切换到保存的标签页
            mHandler.sendEmptyMessageDelayed(1, 230);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                // mtVp is null once the view bindings have been cleared.
                if (mtVp == null) return;
                int tabid = (int) SpUtil.getParam("tabid", 0);
                // -1 means initTab or an earlier message already applied the stored tab.
                if (tabid == -1) {
                    return;
                }
                mtVp.setCurrentItem(tabid);
                SpUtil.setParam("tabid", -1);
            }
        }
    };
    /**
     * Makes the next initTab apply the stored tab directly, then it is cleared there.
     */
    private boolean applySavedTab = false;

    @Override
    public void onResponse(int requestCode, Object[] results) {
        if (requestCode == 8) {
            HomePageKeyDataBean homePageKeyDataBeans = (HomePageKeyDataBean) results[0];
            // When the code is not 200 or data is missing, the counts keep their previous values,
            // but the tabs are still rebuilt below.
            if (homePageKeyDataBeans != null && homePageKeyDataBeans.getCode() == 200) {//ok
                if (homePageKeyDataBeans.getData() != null) {
                    HomePageKeyDataBean.DataBean dataBeans = homePageKeyDataBeans.getData();
                    String unconfirmedCount = dataBeans.getUnconfirmedCount();//代办运单
                    String inTransitCount = dataBeans.getInTransitCount(); //运输中
                    String finishCount = dataBeans.getFinishCount(); //已完成
                    // A count that sentencedEmpty reduces to "" is shown as "( 0 )".
                    if (sentencedEmpty(unconfirmedCount).equals("")) {
                        unconfirmedCount = "0";
                    }
                    if (sentencedEmpty(inTransitCount).equals("")) {
                        inTransitCount = "0";
                    }
                    if (sentencedEmpty(finishCount).equals("")) {
                        finishCount = "0";
                    }
                    mUnconfirmedCount = "( " + unconfirmedCount + " )";//代办运单
                    mInTransitCount = "( " + inTransitCount + " )";//运输中
                    mFinishCount = "( " + finishCount + " )";//已完成
                }
            }
            // Old tabs are removed first so the labels of the new adapter are not added next to
            // stale ones.
            mtTab.removeAllTabs();
            addData();
            initTab();
        }
    }

    @Override
    public void onError(String message) {
        // On failure the tabs are rebuilt with the last known counts and the stored tab is opened.
        applySavedTab = true;
        mtTab.removeAllTabs();
        addData();
        initTab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stores the first tab as the start tab for the next instance.
        SpUtil.setParam("tabid", 0);
        // Cleared only when it still points here, so a newer instance's reference stays.
        if (workbenchFragment == this) workbenchFragment = null;
    }

    //下拉刷新接口
    public void onRefresh() {
        // Runs after 400 ms; applySavedTab is set after NetworkData so the rebuild uses the stored
        // tab directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NetworkData();
                applySavedTab = true;
            }
        }, 400);
    }


    /**
     * Only a return from the search screen (request 1) with ifRefresh3 set triggers a refresh. The
     * flag is then cleared so the next return does not repeat it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean refreshRequested = (boolean) SpUtil.getParam("ifRefresh3", false);
        if (requestCode == 1 && refreshRequested) {
            onRefresh();
            SpUtil.setParam("ifRefresh3", false);
        }
    }


}
