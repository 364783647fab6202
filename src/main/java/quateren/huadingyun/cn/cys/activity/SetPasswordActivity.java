/*
 * Lets a logged-in user change the password. Two fields are watched as the user types, and the
 * submit button is enabled only when both hold at least six characters. Submitting sends both
 * values MD5-encoded, with the stored user id, through the presenter as request 41. The reply
 * arrives in onResponse, which closes the loading dialog opened on submit and shows the result. On
 * code 200 it clears the saved token and password and returns the user to the login screen.
 */
package quateren.huadingyun.cn.cys.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.activity.login.LoginActivity;
import quateren.huadingyun.cn.cys.bean.SharingBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.ActivityUtils;
import quateren.huadingyun.cn.utils.MD5Utils;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.cn.utils.dlalog.DialogUtil;

/**
 * 重置密码
 */

public class SetPasswordActivity extends MVPActivitiy<NetPresenter, TextModel> {

    @BindView(R.id.but_submit)
    Button butSubmit;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.tv_password1)
    EditText tvPassword1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    private Dialog mDialog;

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
        initData1();
        eventProcessing();
    }

    private void eventProcessing() {
        // Each watcher passes its field number, 1 or 2, so onPasswordChanged knows which field
        // changed and which one is the other.
        tvPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onPasswordChanged(s, 1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onPasswordChanged(s, 2);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onSubmit(View view) {
        String oldPassword = tvPassword.getText().toString().trim();
        String newPassword = tvPassword1.getText().toString().trim();
        // Both values are trimmed first, so "abc123 " equals "abc123" and is refused with the
        // message that the old and new passwords must differ.
        if (!oldPassword.equals(newPassword)) {
            final String userId = PreferenceManager.instance().getUserId();
            mDialog= DialogUtil.createLoadingDialog(this, "修改中...");
            // The id 41 must match the check in onResponse; mDialog is closed there or in onError.
            mPresenter.getData(41, MD5Utils.encode(oldPassword), MD5Utils.encode(newPassword), userId);
        } else {
            T("新旧密码不能一致");
        }
    }

    private void initData1() {
        setTitles("修改密码");
    }

    /**
     * Enables the button from the raw length of s and the trimmed length of the other field. For
     * example, 6 characters in field 1 and 3 in field 2 leaves it disabled with the unselected
     * background, while 6 and 6 enables it.
     */
    private void onPasswordChanged(CharSequence s, int i) {
        String newPassword = tvPassword1.getText().toString().trim();
        String oldPassword = tvPassword.getText().toString().trim();
        String otherPassword = "";
        if (i == 1) {
            otherPassword = newPassword;
        } else {
            otherPassword = oldPassword;
        }
        butSubmit.setEnabled(s.length() >= 6 && otherPassword.length() >= 6);
        butSubmit.setBackgroundResource(s.length() >= 6 && otherPassword.length() >= 6 ? R.drawable.login_login_selector :
                R.drawable.login_login_unselector);
        // Only the changed field's indicator is updated, showing the empty or filled image from
        // its trimmed length.
        if (i == 1) {
            iv1.setImageResource(oldPassword.length() <= 0 ? R.drawable.password_less : R.drawable.password_have);
        } else {
            iv2.setImageResource(newPassword.length() <= 0 ? R.drawable.password_less : R.drawable.password_have);
        }
    }

    private void onModifySuccess() {
        final PopupWindow window = DialogUtil.createOnSucceedPopupWindow(this, "密码修改成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtil.closePopupWindow(window);
                ActivityUtils.getAppManager().finishActivity(SMSVerificationPageActivity.class);
                SetPasswordActivity.this.finish();
            }
        }, 800);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpassword;
    }

    @Override
    public void onResponse(int requestId, Object[] object) {
        // The dialog is closed for any request id, before the response is inspected.
        DialogUtil.closeDialog(mDialog);
        if (requestId == 41) {
            SharingBean sharingBean = (SharingBean) object[0];
            // The message falls back from the success text to the server's non-empty msg, then to
            // a generic failure text; a null bean counts as failure.
            T(sharingBean != null && sharingBean.getCode() == 200 ? "修改成功":
                    sharingBean != null && !TextUtils.isEmpty(sharingBean.getMsg())?
                            sharingBean.getMsg():"修改失败");
            if(sharingBean != null && sharingBean.getCode() == 200){
                // Empty token and password force a fresh login; CLEAR_TOP with SINGLE_TOP brings
                // up the login activity, and this screen finishes.
                ActivityUtils.getAppManager().finishActivity(MainActivity.class);
                PreferenceManager.instance().saveToken("");
                PreferenceManager.instance().savePassword("");
                Intent intent = new Intent();
                intent.setClass(this,LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onError(String errorCode) {
        // Errors only close the loading dialog, with no message shown.
        DialogUtil.closeDialog(mDialog);
    }

}
