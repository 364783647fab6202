/*
 * Main screen with three bottom tabs, each showing one fragment in the R.id.fr container.
 * initData1 builds parallel lists of titles and fragments, and initTab builds the navigator from
 * them. A tab click, showHome or showWorkbench moves the indicator through
 * mFragmentContainerHelper and then calls addFragment, which hides the other fragments and shows
 * or adds the chosen one. A set of SpUtil keys is reset on creation and on destroy, and an
 * EventUnLogin triggers a token refresh (request 49) whose good answer is saved through
 * PreferenceManager. Pressing back twice within two seconds exits.
 */
package quateren.huadingyun.cn.cys.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.MVPFragment;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.bean.LoginDataBean;
import quateren.huadingyun.cn.cys.bean.eventbusbean.EventUnLogin;
import quateren.huadingyun.cn.cys.fragment.HomeFragment;
import quateren.huadingyun.cn.cys.fragment.MyFragment;
import quateren.huadingyun.cn.cys.fragment.WorkbenchFragment;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.ActivityUtils;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.cn.utils.SpUtil;
import quateren.huadingyun.cn.utils.StatusBarManager;
import quateren.huadingyun.cn.utils.UAppUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.Subscribe;

/*
 *
 * 主页面
 * */
public class MainActivity extends MVPActivitiy<NetPresenter, TextModel> {
    /***底部导航：首页、工作台、我的**/
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;


    /**
     * Tab titles, in the same order as fragments. getTitleView reads both lists by the same index,
     * so they must stay the same length.
     */
    private ArrayList<String> strings;
    /**
     * Created once in initData1. addFragment reuses these instances, so a tab's fragment keeps its
     * state when hidden and shown again.
     */
    private ArrayList<MVPFragment> fragments;
    /**
     * Set by addFragment to the fragment it last showed.
     */
    private Fragment curFragment;
    public FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    // 上一次点击返回的时间
    long preClickBackTime;
    /**
     * One builder, reused by alertText for every message.
     */
    private AlertDialog.Builder alertDialog;
    /**
     * Set when the OCR token succeeds, but initBaiduSdk is never called.
     */
    private boolean hasGotToken = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setStatusBarDarkTheme(this, false);
        // "ifRefresh2" is -1 only after clearWorkbenchState has run. Any other value, including the
        // default 0, resets the shared tab and date state on creation.
        int ifRefresh = (int) SpUtil.getParam("ifRefresh2", 0);
        if (ifRefresh != -1) {
            clearWorkbenchState();
        }
    }

    @Override
    protected void initView() {
        alertDialog = new AlertDialog.Builder(this);
        // The lists must be filled before initTab, because the navigator adapter reads their size
        // and titles.
        initData1();
        initTab();
    }

    /*初始化数据*/
    private void initData1() {
        strings = new ArrayList<>();
        strings.add("首页");
        strings.add("工作台");
        strings.add("我的");

        fragments = new ArrayList<>();
        // Index 0 is HomeFragment, 1 WorkbenchFragment and 2 MyFragment. The icon choices in
        // initTab and the indexes in showHome and showWorkbench rely on this order.
        fragments.add(new HomeFragment());
        fragments.add(new WorkbenchFragment());
        fragments.add(new MyFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting here means the next onCreate finds "ifRefresh2" at -1.
        clearWorkbenchState();
    }

    private void clearWorkbenchState() {
        // Resets "tabid" to 0, empties "startdata" and "datastart", and sets "ifRefresh1" false.
        // Apart from reading "ifRefresh2" in onCreate, this class only writes these keys.
        SpUtil.setParam("tabid", 0);
        SpUtil.setParam("ifRefresh2", -1);
        SpUtil.setParam("startdata", "");
        SpUtil.setParam("datastart", "");
        SpUtil.setParam("ifRefresh1", false);
    }

    /*底部导航栏*/
    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows fragments, not strings.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View tabLayout = LayoutInflater.from(context).inflate(R.layout.tab, null);
                ImageView tabim = tabLayout.findViewById(R.id.tabim);
                TextView tabtv = tabLayout.findViewById(R.id.tabtv);
                tabtv.setText(strings.get(index));
                commonPagerTitleView.setContentView(tabLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selection swaps both text colour and icon by index. Only indexes 0 to 2
                        // have icons, so a fourth tab would keep its layout's default icon.
                        tabtv.setTextColor(getResources().getColor(R.color.text_316cca));
                        if (index == 0) {
                            tabim.setImageResource(R.drawable.icon_shouye_selected);
                        } else if (index == 1) {
                            tabim.setImageResource(R.drawable.icon_gongzuotai_selected);
                        } else if (index == 2) {
                            tabim.setImageResource(R.drawable.icon_wode_fill);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tabtv.setTextColor(getResources().getColor(R.color.text_59));
                        if (index == 0) {
                            tabim.setImageResource(R.drawable.icon_shouye);
                        } else if (index == 1) {
                            tabim.setImageResource(R.drawable.icon_gongzuotai);
                        } else if (index == 2) {
                            tabim.setImageResource(R.drawable.icon_my);
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // A tap does the same as showHome or showWorkbench: move the indicator, then
                // switch the fragment. The cases cover indexes 0 to 2 only.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (index) {
                            case 0:
                                mFragmentContainerHelper.handlePageSelected(0);
                                addFragment(0);
                                break;
                            case 1:
                                mFragmentContainerHelper.handlePageSelected(1);
                                addFragment(1);
                                break;
                            case 2:
                                mFragmentContainerHelper.handlePageSelected(2);
                                addFragment(2);
                                break;
                        }
                    }
                });
                return commonPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the tabs.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets the handlePageSelected calls drive this navigator's selection.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        // Selects tab 0 without animation. showHome then attaches its fragment.
        mFragmentContainerHelper.handlePageSelected(0, false);


        showHome();
    }

    /**
     * Precondition: position must be a valid index into fragments, or fragments.get throws.
     * Example: position 1 with home and my already added hides both, then shows the workbench
     * fragment if it was added earlier, or adds it to R.id.fr the first time.
     */
    public void addFragment(int position) {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (fragments.size() < 1) return;
        int cnt = fragments.size();
        for (int i = 0; i < cnt; i++) {
            if (i != position) {
                Fragment fragment = fragments.get(i);
                if (fragment.isAdded()) {
                    trx.hide(fragment);
                }
            }
        }
        if (fragments.size() < 1) return;
        Fragment fragment = fragments.get(position);
        curFragment = fragment;
        if (fragment.isAdded()) {
            trx.show(fragment);
        } else {
            trx.add(R.id.fr, fragment);
        }
        // commitAllowingStateLoss lets a switch go through after the activity has saved its state
        // instead of throwing, though that change may then not be restored.
        trx.commitAllowingStateLoss();
    }

    public void showHome() {
        mFragmentContainerHelper.handlePageSelected(0);
        addFragment(0);
    }

    /**
     * Does the same as tapping tab 1.
     */
    public void showWorkbench() {
        mFragmentContainerHelper.handlePageSelected(1);
        addFragment(1);
    }


    @Override
    public void onBackPressed() {
        // preClickBackTime starts at 0, so the first press always takes the else branch. Example:
        // presses at t and t+1500 ms exit; presses at t and t+2500 ms only show the toast again
        // and restart the two-second window.
        if ((System.currentTimeMillis() - preClickBackTime) < 2000) {
            ActivityUtils.getAppManager().exitAll(this);
            ActivityUtils.getAppManager().finishActivity();
        } else {
            // Umeng's onKillProcess is called on the first press, before the toast, not on the
            // press that exits.
            MobclickAgent.onKillProcess(this);
            Toast.makeText(this, "再点一次退出", Toast.LENGTH_SHORT).show();
            preClickBackTime = System.currentTimeMillis();
        }
    }


    private void initBaiduSdk() {
        // On success hasGotToken is set. On failure the error is printed and shown in a dialog
        // through alertText.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
                                                          @Override
                                                          public void onResult(AccessToken result) {
                                                              String token = result.getAccessToken();
                                                              hasGotToken = true;
                                                          }

                                                          @Override
                                                          public void onError(OCRError error) {
                                                              error.printStackTrace();
                                                              alertText("AK，SK方式获取token失败", error.getMessage());
                                                          }
                                                      }, getApplicationContext(),
                // 百度 OCR 的 ak、sk
                "YOUR_BAIDU_OCR_API_KEY",
                "YOUR_BAIDU_OCR_SECRET_KEY");
    }

    private void alertText(final String title, final String message) {
        // runOnUiThread runs the code at once on the main thread or posts it there, so the dialog
        // is built on the main thread whichever thread calls.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The shared builder takes the new title and message each time, and show creates a
                // new dialog from it.
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    @Override
    public void onResponse(int requestCode, Object[] bean) {
        switch (requestCode) {
            case 49:
                //刷新token
                LoginDataBean loginDataBean = (LoginDataBean) bean[0];
                // A missing body or an empty access token counts as failure, and "refreshToken"
                // then stays true as getLoginOutEvent left it.
                if (loginDataBean == null || TextUtils.isEmpty(loginDataBean.getAccess_token()))
                    T("请求失败，请稍后重试");
                else {
                    // Clearing the flag marks the refresh as done. The user id and each login
                    // field from the answer are then stored.
                    SpUtil.setParam("refreshToken", false);//不用再次重新掉接口
                    UAppUtils.saveSignIn(loginDataBean.getUser_id());
                    PreferenceManager.instance().saveToken(loginDataBean.getAccess_token());
                    PreferenceManager.instance().saveNickName(loginDataBean.getNick_name());
                    PreferenceManager.instance().saveAccount(loginDataBean.getAccount());
                    PreferenceManager.instance().saveRoleId(loginDataBean.getRole_id());
                    PreferenceManager.instance().saveRealName(loginDataBean.getReal_name());
                    PreferenceManager.instance().saveUserName(loginDataBean.getUser_name());
                    PreferenceManager.instance().saveUserId(loginDataBean.getUser_id());
                    PreferenceManager.instance().saveRefreshToken(loginDataBean.getRefresh_token());
                }
                break;
        }
    }

    /**
     * Errors are ignored, so a failed refresh leaves "refreshToken" true and shows nothing.
     */
    @Override
    public void onError(String message) {

    }

    /**
     * Sends request 49 with the saved refresh token and sets "refreshToken" true. onResponse sets
     * it back to false only on a good answer.
     */
    @Subscribe
    public void getLoginOutEvent(EventUnLogin eventUnLogin) {
        Log.i("BaseActivtiy", "------------EventUnLogin重新登陆----" + getClass().getName());
        String refreshToken = PreferenceManager.instance().getRefreshToken();
        mPresenter.getData(49, refreshToken);
        SpUtil.setParam("refreshToken", true);
    }

}
