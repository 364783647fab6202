/*
 * Logs a user in by phone number and password and, on success, stores the returned session and
 * profile data before opening MainActivity. initView restores a saved account, password and
 * agreement state from PreferenceManager. Until the privacy agreement has been accepted, it also
 * shows a popup linking to the agreement texts. The login button validates input in isCheck, shows
 * a loading dialog and asks the presenter for request type 2; onResponse or onError closes that
 * dialog. The remember-password checkbox sets isPassword, which decides whether the typed password
 * is saved after a successful login.
 */
package quateren.huadingyun.cn.cys.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.activity.MainActivity;
import quateren.huadingyun.cn.cys.activity.SMSVerificationPageActivity;
import quateren.huadingyun.cn.cys.activity.WebViewActivity;
import quateren.huadingyun.cn.cys.bean.LoginDataBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.ClearEditText;
import quateren.huadingyun.cn.utils.MD5Utils;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.cn.utils.ToolBean;
import quateren.huadingyun.cn.utils.UAppUtils;
import quateren.huadingyun.cn.utils.dlalog.DialogUtil;

public class LoginActivity extends MVPActivitiy<NetPresenter, TextModel> {


    @BindView(R.id.tv_pass)
    ClearEditText tvPass;
    @BindView(R.id.iv_show_pass)
    ImageView ivShowPass;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.box_yinsi)
    CheckBox boxYinsi;
    @BindView(R.id.box)
    CheckBox box;
    /**
     * 密码当前是否处于隐藏状态
     **/
    public boolean passwordHidden = true;
    /**
     * Hold the account and password as trimmed by the last isCheck call. The login request reads
     * them, so isCheck must run first.
     */
    private String mAccount = "";
    private String mPassword = "";
    /**
     * Mirrors the remember-password checkbox. It is true when a saved password was restored or the
     * box was ticked, and it decides what savePassword receives after login.
     */
    private boolean isPassword = false;
    private Dialog mDialog;
    /**
     * Full-screen privacy popup built once in initView and shown by pop. Its content view inflate1
     * is kept so pop can look up its children.
     */
    private PopupWindow classifyWindow;
    private View inflate1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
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
        inflate1 = LayoutInflater.from(this).inflate(R.layout.pop_address_delete, null);
        // The last argument false makes the window non-focusable.
        classifyWindow = new PopupWindow(inflate1, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false);
        boolean agreementSaart = PreferenceManager.instance().getAgreementSaart();
        String password = PreferenceManager.instance().getPassword();
        String account = PreferenceManager.instance().getAccount();
        // Only a true flag is applied; a false one leaves the checkbox as the layout set it.
        if (agreementSaart) {
            boxYinsi.setChecked(agreementSaart);
        }
        // The password is restored only when an account is also saved. Restoring it ticks
        // remember-password so the password keeps being saved.
        if (!TextUtils.isEmpty(account) && !account.equals("")) {
            tvPass.setText(account);
            if (!TextUtils.isEmpty(password) && !password.equals("")) {
                tvPassword.setText(password);
                isPassword = true;
                box.setChecked(true);
            }
        }

        // Registered after the saved account is written into tvPass, so that restore does not
        // trigger the listener and wipe the restored password.
        onInputMonitor();
        // Shown after a 400 ms delay and only while no acceptance has been stored. pop itself
        // returns early if the window is missing or already showing.
        if (!PreferenceManager.instance().getPrivacyAgreement()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pop();
                }
            }, 400);
        }

    }

    /**
     * Any later edit to the account field clears both the password field and the stored password,
     * so typing a different account starts with an empty password.
     */
    private void onInputMonitor() {
        tvPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                PreferenceManager.instance().savePassword("");
                tvPassword.setText("");
            }
        });
    }

    @Override
    public void onResponse(int requestType, Object[] data) {
        switch (requestType) {
            case 2:
                LoginDataBean bean = (LoginDataBean) data[0];
                DialogUtil.closeDialog(mDialog);
                // A missing bean or an empty access token counts as failure: the user sees a toast
                // and nothing is saved.
                if (bean == null || TextUtils.isEmpty(bean.getAccess_token())) {
                    T("请求失败，请稍后重试");
                    return;
                }
                T("登录成功");
                // Every token and profile field from the response is persisted before MainActivity
                // opens. StartActivitiy routes on the saved token at the next launch.
                UAppUtils.saveSignIn(bean.getUser_id());
                PreferenceManager.instance().saveToken(bean.getAccess_token());
                PreferenceManager.instance().saveNickName(bean.getNick_name());
                PreferenceManager.instance().saveAccount(bean.getAccount());
                PreferenceManager.instance().saveRoleId(bean.getRole_id());
                PreferenceManager.instance().saveRealName(bean.getReal_name());
                PreferenceManager.instance().saveUserName(bean.getUser_name());
                PreferenceManager.instance().saveUserId(bean.getUser_id());
                PreferenceManager.instance().saveRefreshToken(bean.getRefresh_token());
                // With remember-password off an empty string is saved, which initView treats as no
                // saved password.
                PreferenceManager.instance().savePassword(isPassword ? tvPassword.getText().toString().trim() : "");
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onError(String str) {
        // Only the loading dialog is closed; no message is shown here.
        DialogUtil.closeDialog(mDialog);
    }

    @OnClick({R.id.tv_yhxy, R.id.but_login, R.id.tv_forgot_password, R.id.box, R.id.iv_show_pass, R.id.tv_yisi, R.id.box_yinsi})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgot_password:
                startActivity(new Intent(LoginActivity.this, SMSVerificationPageActivity.class));
                break;
            case R.id.box:
                // Reads the box state after the click has already toggled it.
                isPassword = box.isChecked();
                break;
            case R.id.iv_show_pass:
                // passwordHidden is read before being flipped. When it is true, the text is
                // revealed and the show icon set, then the flag becomes false.
                tvPassword.setTransformationMethod(passwordHidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                ivShowPass.setImageResource(passwordHidden ? R.drawable.password_show : R.drawable.password_hidden);
                passwordHidden = !passwordHidden;
                break;
            case R.id.but_login:
                // A failed check has already shown a toast, so no dialog or request is started.
                if (!isCheck()) return;
                mDialog = DialogUtil.createLoadingDialog(this, "登录中...");
                // The password is passed through MD5Utils.encode before sending; the typed text
                // stays only in mPassword.
                mPresenter.getData(2, mAccount, MD5Utils.encode(mPassword));
                break;
            // sortCode 1 and 2 choose the agreement page; yinsitiaozhuan sends the same pairs of
            // values.
            case R.id.tv_yhxy:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", "用户协议");
                intent.putExtra("sortCode", 1);
                startActivity(intent);
                break;
            case R.id.tv_yisi:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("type", "隐私协议");
                intent1.putExtra("sortCode", 2);
                startActivity(intent1);
                break;
            case R.id.box_yinsi:
                // Saved on each tap so the ticked state is restored by initView on the next
                // launch.
                PreferenceManager.instance().saveAgreementSaart(boxYinsi.isChecked());
                break;
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: non-empty phone number,
     * ToolBean.isPhone format, non-empty password, at least 6 characters, privacy box ticked. For
     * example, a valid number with password "12345" fails the length check and never reaches the
     * privacy check. It also stores the trimmed values in mAccount and mPassword for the request.
     */
    private boolean isCheck() {
        mAccount = tvPass.getText().toString().trim();
        if (TextUtils.isEmpty(mAccount)) {
            T("请输入手机号码");
            return false;
        }
        if (!ToolBean.isPhone(mAccount)) {
            T("请输入正确手机号码");
            return false;
        }
        mPassword = tvPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mPassword)) {
            T("请输入密码");
            return false;
        }
        if (mPassword.length() < 6) {
            T("输入密码错误");
            return false;
        }
        if (!boxYinsi.isChecked()) {
            T("请先同意隐私协议");
            return false;
        }
        return true;
    }

    private void pop() {
        // Returns early if the window is missing or already showing, or if the account view is no
        // longer bound.
        if (classifyWindow == null || classifyWindow.isShowing() || tvPass == null) return;
        mLayoutInScreen(classifyWindow, tvPass);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeat taps before either button acts.
                if (isFastClick()) return;
                switch (v.getId()) {
                    case R.id.but_cancel:
                        // Declining closes the login screen without saving acceptance, so the
                        // popup appears again next time.
                        finish();
                        break;
                    case R.id.but_determine:
                        PreferenceManager.instance().savePrivacyAgreement(true);
                        break;
                }
                // Both buttons dismiss the popup, after finishing the screen or after saving
                // acceptance.
                classifyWindow.dismiss();
            }
        };
        TextView title = inflate1.findViewById(R.id.tv_title);

        TextView yinsi = inflate1.findViewById(R.id.tv_yinsi);
        TextView but_cancel = inflate1.findViewById(R.id.but_cancel);

        LinearLayout li_yinsi = inflate1.findViewById(R.id.li_yinsi);

        li_yinsi.setVisibility(View.VISIBLE);
        // Adapts the shared popup layout for the agreement: it shows the agreement block, hides
        // the title and relabels the cancel button.
        title.setVisibility(View.GONE);
        but_cancel.setText("暂不使用");
        SpannableString spannableString = new SpannableString(getString(R.string.yinsixieyi2));
        // Characters 4 to 10 and 10 to 16 of the string resource become two links. Each span's end
        // is exclusive, so the two meet without overlapping.
        spannableString.setSpan(new MyCheckTextView(this), 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyCheckTextView1(this), 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        yinsi.setText(spannableString);
        yinsi.setMovementMethod(LinkMovementMethod.getInstance()); //不设置 没有点击事件
        //不设置背景变色需要添加以下
        yinsi.setHighlightColor(Color.TRANSPARENT);
        // Listeners are set on each pop call, replacing any earlier ones on the same buttons.
        inflate1.findViewById(R.id.but_cancel).setOnClickListener(listener);
        inflate1.findViewById(R.id.but_determine).setOnClickListener(listener);
    }

    /**
     * Link span for the first text range; a tap opens the page with sortCode 2.
     */
    public class MyCheckTextView extends ClickableSpan {
        private Context context;

        public MyCheckTextView(Context context) {
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in a fixed color with no underline.
            ds.setColor(Color.parseColor("#316CCA"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            yinsitiaozhuan(2);
        }

    }

    /**
     * Link span for the second text range; a tap opens the page with sortCode 1.
     */
    public class MyCheckTextView1 extends ClickableSpan {
        private Context context;

        public MyCheckTextView1(Context context) {
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#316CCA"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            yinsitiaozhuan(1);
        }

    }


    /**
     * Maps 2 to the privacy agreement title and any other value to the user agreement title,
     * passing type through as sortCode. So 2 and 1 match the tv_yisi and tv_yhxy clicks.
     */
    private void yinsitiaozhuan(int type) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("type", type == 2 ? "隐私协议" : "用户协议");
        intent.putExtra("sortCode", type);
        startActivity(intent);
    }
}
