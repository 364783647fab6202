/*
 * Runs the settings screen. It shows the app version and opens the password, privacy-policy and
 * user-agreement screens, checks for updates, and logs out after a confirmation popup. Taps reach
 * OnClick, and the update check and logout go to mPresenter as requests 38 and 3. The replies come
 * back into onResponse under the same codes, and failures go to onError. pop does nothing until
 * initView has built the popup it fills in. A successful logout clears the saved token, closes
 * MainActivity and this screen, and opens LoginActivity.
 */
package quateren.huadingyun.cn.cys.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.activity.login.LoginActivity;
import quateren.huadingyun.cn.cys.bean.LogOutBean;
import quateren.huadingyun.cn.cys.bean.VersionUpdateBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.ActivityUtils;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.cn.utils.SysUtils;
import quateren.huadingyun.cn.utils.UAppUtils;
import quateren.huadingyun.cn.utils.dlalog.DialogUtil;

/**
 * Requests go through the NetPresenter and TextModel made by initPresenter and initModel; each
 * reply is routed back by the request code it was sent with.
 */
public class SetUpActivity extends MVPActivitiy<NetPresenter, TextModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_setup_layout;
    }

    @BindView(R.id.li)
    LinearLayout li;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    /**
     * 弹框部分
     */
    private PopupWindow classifyWindow;
    private View inflate;
    private Intent intent;
    private Dialog mDialog;
    private String versionName = "";

    @Override
    protected void initView() {
        setTitles("设置");
        // The popup is inflated once here and reused for every exit prompt; it is full screen and
        // focusable, so it takes input while shown.
        inflate = LayoutInflater.from(this).inflate(R.layout.pop_address_delete, null);
        classifyWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The same version name is shown in tvBanben and later sent with the update check, so it
        // must be read before any click on ll_version_update.
        versionName = SysUtils.getVersionName(this);
        tvBanben.setText(versionName);
    }

    @OnClick({R.id.ll_update_pass, R.id.ll_version_update, R.id.ll_yszc, R.id.tv_exit, R.id.ll_yhxy})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_update_pass:
                startActivity(new Intent(this, SetPasswordActivity.class));
                break;
            case R.id.ll_version_update:
                //检查升级
                mPresenter.getData(38, versionName);
                break;
            case R.id.ll_yszc:
                // The intent field is reused by both web-page cases; each case builds a fresh
                // Intent and sets both extras, so no extra carries over between taps.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", "隐私政策");
                intent.putExtra("sortCode", 2);
                startActivity(intent);
                break;
            case R.id.ll_yhxy:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", "用户协议");
                intent.putExtra("sortCode", 1);
                startActivity(intent);
                break;
            case R.id.tv_exit:
                pop();
                break;
        }
    }

    /**
     * @ 提示
     */
    private void pop() {
        // If the popup is already showing, nothing happens, so a second tap cannot reattach
        // listeners to a visible window.
        if (classifyWindow != null) {
            if (!classifyWindow.isShowing()) {
                // This li is the activity's bound field, because the local li declared further
                // down only takes effect after its declaration.
                mLayoutInScreen(classifyWindow, li);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap that isFastClick rejects skips the action but still falls through
                        // to dismiss the popup.
                        if (!isFastClick()) {
                            switch (v.getId()) {
                                // but_cancel gets the "确定退出" label below, so it is the button that
                                // logs out; but_determine only closes the popup.
                                case R.id.but_cancel:
                                    // The dialog is kept in mDialog so onResponse case 3 or
                                    // onError can close it when the logout reply or failure
                                    // arrives.
                                    mDialog = DialogUtil.createLoadingDialog(SetUpActivity.this, "退出中...");
                                    mPresenter.getData(3);
                                    break;
                            }
                        }
                        classifyWindow.dismiss();
                    }
                };

                TextView tvTitle = inflate.findViewById(R.id.tv_title);
                TextView tvTitle1 = inflate.findViewById(R.id.tv_title1);
                TextView tvButCancel = inflate.findViewById(R.id.but_cancel);
                TextView tvButDetermine = inflate.findViewById(R.id.but_determine);
                // This local li is the popup's own root and shadows the activity field for the
                // rest of the method.
                LinearLayout li = inflate.findViewById(R.id.li);
                li.setBackgroundResource(R.drawable.loading_bg_white);
                tvTitle.setVisibility(View.GONE);
                tvTitle1.setVisibility(View.VISIBLE);
                tvButDetermine.setText("我再想想");
                tvButCancel.setText("确定退出");
                tvButCancel.setTextColor(Color.parseColor("#000000"));
                // The listeners are set again on every show; they hold no per-call state, so
                // rebinding only replaces them with equivalent ones.
                inflate.findViewById(R.id.but_cancel).setOnClickListener(onClickListener);
                inflate.findViewById(R.id.but_determine).setOnClickListener(onClickListener);

            }
        }
    }

    // 数据请求回调
    @Override
    public void onResponse(int requestCode, Object[] response) {
        switch (requestCode) {
            case 3:
                LogOutBean logOutBean = (LogOutBean) response[0];
                // The loading dialog is closed before the success check, so it goes away whether
                // logout succeeds or not.
                DialogUtil.closeDialog(mDialog);
                // Logout counts as done only when getSuccess is the exact string "true"; any other
                // value, including "false", shows the retry message.
                if (!TextUtils.isEmpty(logOutBean.getSuccess()) && logOutBean.getSuccess().equals("true")) {
                    ActivityUtils.getAppManager().finishActivity(MainActivity.class);
                    T("退出成功");
                    // The token is overwritten with an empty string rather than removed, and
                    // saveSignOff runs after it.
                    PreferenceManager.instance().saveToken("");
                    UAppUtils.saveSignOff();
                    Intent intent = new Intent();
                    intent.setClass(SetUpActivity.this, LoginActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and
                    // clears the activities above it instead of stacking a new copy; finish then
                    // closes this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    T("请求失败,请稍后重试");
                }
                break;
            case 38:
                VersionUpdateBean versionUpdateBean = (VersionUpdateBean) response[0];
                // A null reply ends handling without any message.
                if (versionUpdateBean==null){
                    return;
                }
                // Code 200 with data shows the data's msg if it has one, and nothing otherwise.
                // Any other code, or missing data, shows the top-level msg or the fallback text;
                // for example, code 500 with an empty msg shows "请求失败，请稍后重试".
                if (versionUpdateBean.getCode()==200 && versionUpdateBean.getData()!=null){
                    if (versionUpdateBean.getData().getMsg()!=null){
                        T(versionUpdateBean.getData().getMsg());
                    }
                }else {
                    T(TextUtils.isEmpty(versionUpdateBean.getMsg())?"请求失败，请稍后重试":versionUpdateBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(String msg) {
        // Only the loading dialog is closed; no message is shown, and the same path runs for
        // failed update checks, when mDialog may not be set.
        DialogUtil.closeDialog(mDialog);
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
