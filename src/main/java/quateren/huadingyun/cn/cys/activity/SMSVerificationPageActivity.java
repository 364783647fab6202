/*
 * Resets a forgotten password over SMS: the user enters a phone number, asks for a code, then
 * submits the phone number, the code and a new password. Tapping the code button checks the phone
 * number, sends request type 4 and starts a 60-second countdown driven by mHandler messages with
 * what 1. Submitting checks all three fields, shows a loading dialog and sends request type 39
 * with the MD5 of the password. Replies come back through onResponse under the same type numbers,
 * while onError only closes the dialog. On success the stored password preference is cleared and
 * the screen closes after a short popup.
 */
package quateren.huadingyun.cn.cys.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.bean.ObtainingVerificationCodeBean;
import quateren.huadingyun.cn.cys.bean.SharingBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.MD5Utils;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.cn.utils.ToolBean;
import quateren.huadingyun.cn.utils.dlalog.DialogUtil;

/**
 * 短信验证页面（忘记密码）
 */
public class SMSVerificationPageActivity extends MVPActivitiy<NetPresenter, TextModel> {
    @BindView(R.id.ed_number)
    EditText edNumber;//手机号
    @BindView(R.id.illness_ed)
    EditText illnessEd;//验证码
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;//获取验证码
    @BindView(R.id.but_submit)
    Button butSubmit;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_password)
    EditText tvPassword;//设置新密码
    @BindView(R.id.iv_show_pass)
    ImageView ivShowPass;//显示密码

    /**
     * Loading dialog created on submit; closed by the type 39 reply or by onError.
     */
    private Dialog mDialog;
    /**
     * Phone number, code and new password are filled in by isPhone and getData just before the
     * request that needs them.
     */
    private String shoujihao = "";
    private String password = "";
    private String illness = "";
    public boolean passwordHidden = true;//密码是否隐藏
    /**
     * Seconds left before the code button can be tapped again; set back to 60 when a countdown
     * finishes.
     */
    private int countdown = 60;   //定时
    /**
     * Each message with what 1 is one tick: while countdown is above 1 it drops by one, updates
     * the label and posts the next tick a second later. Starting from 60 the label runs 59s down
     * to 1s, and the tick after that enables the button, restores its background and text, and
     * resets countdown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (countdown > 1) {
                    countdown--;
                    tvVerificationCode.setText(countdown + "s");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    countdown = 60;
                    tvVerificationCode.setEnabled(true);
                    tvVerificationCode.setBackgroundResource(R.drawable.login_login_selector);
                    tvVerificationCode.setText(getString(R.string.obtaining_verification_code));
                }
            }
        }
    };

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
        setTitles("忘记密码");
    }


    @OnClick({R.id.tv_verification_code, R.id.but_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification_code:
                //获取验证码
                if (isPhone()) {
                    // Disabling the button right after the request keeps further taps from
                    // starting a second chain of ticks while the first is still running.
                    mPresenter.getData(4, shoujihao);
                    tvVerificationCode.setText("60s");
                    tvVerificationCode.setEnabled(false);
                    tvVerificationCode.setBackgroundResource(R.drawable.login_login_unselector);
                    //开始定时
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            case R.id.but_submit:
                if (getData()) {
                    mDialog= DialogUtil.createLoadingDialog(this,"加载中...");
                    // Request 39 takes the phone number, the code and the MD5 hash of the new
                    // password, so the plain password is not passed to the presenter.
                    mPresenter.getData(39, shoujihao, illness, MD5Utils.encode(password));
                }
                break;
        }

    }

    /**
     * Reads and trims the phone number into shoujihao; shows a toast and returns false if it is
     * empty or ToolBean.isPhone rejects it.
     */
    private boolean isPhone() {
        shoujihao = edNumber.getText().toString().trim();
        if (TextUtils.isEmpty(shoujihao)) {
            T("请输入手机号码");
            return false;
        }
        if (!ToolBean.isPhone(shoujihao)) {
            T("请输入正确手机号码");
            return false;
        }
        return true;
    }

    /**
     * Checks fields in order (phone, code, new password) and stops at the first failure with its
     * toast. Trimmed values are stored for the request, and a password such as "12345" fails the
     * minimum of 6 characters.
     */
    private boolean getData() {
        shoujihao = edNumber.getText().toString().trim();
        if (TextUtils.isEmpty(shoujihao)) {
            T("请输入手机号码");
            return false;
        }
        if (!ToolBean.isPhone(shoujihao)) {
            T("请输入正确手机号码");
            return false;
        }
        illness = illnessEd.getText().toString().trim();
        if (TextUtils.isEmpty(illness)) {
            T("请输入验证码");
            return false;
        }
        password = tvPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            T("请输入新密码");
            return false;
        }
        if (password.length()<6) {
            T("新密码不能少于6位");
            return false;
        }

        return true;
    }

    @OnClick(R.id.iv_show_pass)
    public void OnClick(View view) {
        if (view.getId() == R.id.iv_show_pass) {
            // passwordHidden true means the text is masked now, so the tap shows plain text with
            // the password_show icon; the flag is flipped last to match the new state.
            tvPassword.setTransformationMethod(passwordHidden ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            ivShowPass.setImageResource(passwordHidden
                    ? R.drawable.password_show : R.drawable.password_hidden);
            passwordHidden = !passwordHidden;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing pending ticks stops handleMessage from touching views after the activity is
            // destroyed.
            mHandler.removeMessages(1);
            mHandler = null;
        }
    }

    @Override
    public void onResponse(int type, Object[] results) {
        switch (type) {
            case 4:
                ObtainingVerificationCodeBean smsVerificationPageBean = (ObtainingVerificationCodeBean) results[0];
                // Toast picks a message: code 200 gives the success text, otherwise a non-empty
                // server msg, otherwise the fallback failure text.
                T(smsVerificationPageBean != null && smsVerificationPageBean.getCode() == 200 ? "验证码发送成功" :
                        smsVerificationPageBean != null && !TextUtils.isEmpty(smsVerificationPageBean.getMsg()) ?
                                smsVerificationPageBean.getMsg() : "验证码发送失败");
                break;
            case 39:
                SharingBean sharingBean=(SharingBean)results[0];
                // The dialog closes before the result is checked, so it is dismissed on both
                // success and failure.
                DialogUtil.closeDialog(mDialog);
                if (sharingBean!=null&&sharingBean.getCode()==200) {
                    PopupWindow window = DialogUtil.createOnSucceedPopupWindow(this, "密码修改成功");
                    // Clears the stored password, then after 800 ms closes the success popup and
                    // finishes the activity.
                    PreferenceManager.instance().savePassword("");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.closePopupWindow(window);
                            finish();
                        }
                    }, 800);
                } else {
                    // Failure shows the server msg if present, else a generic retry message; the
                    // form stays open for another attempt.
                    T((sharingBean != null && !TextUtils.isEmpty(sharingBean.getMsg())) ? sharingBean.getMsg() : "密码修改失败，请稍后重试");

                }
                break;
        }
    }

    /**
     * No message is shown here, and a running code countdown keeps going.
     */
    @Override
    public void onError(String result) {
        DialogUtil.closeDialog(mDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smsverificationpage;
    }
}
