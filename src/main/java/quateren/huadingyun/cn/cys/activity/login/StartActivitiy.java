/*
 * Splash screen that waits 800 ms and then opens one of three screens based on stored state. It
 * opens GuidePageActivity until the guide flag is set, LoginActivity when no usable token is
 * stored, and MainActivity otherwise. It finishes itself after starting the next screen.
 */
package quateren.huadingyun.cn.cys.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import butterknife.ButterKnife;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.cys.activity.MainActivity;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.cn.utils.SpUtil;

public class StartActivitiy extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidepage);
        ButterKnife.bind(this);
        // This is the only message posted; routing happens when it arrives.
        mHandler.sendEmptyMessageDelayed(1, 800);
    }

    protected Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                initView();
            }
        }
    };

    private void initView() {
        String token = sentencedEmpty(PreferenceManager.instance().getToken());
        // Any value other than no_first_login, including the empty default, sends the user to the
        // guide.
        if (!"no_first_login".equals(SpUtil.getParam("is_first_login", ""))) {
            startActivity(new Intent(this, GuidePageActivity.class));
        } else if (token.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending routing message if the screen closes early, so initView does not start
        // another activity.
        mHandler.removeMessages(1);
        mHandler = null;
    }

    /**
     * 语句判空
     *
     * @param string
     */
    public String sentencedEmpty(String string) {
        // Treats null, empty and the literal text "null" alike and returns "" for them. The result
        // is therefore never null, and initView can call equals on it.
        if (TextUtils.isEmpty(string) || string.equals("null")) {
            string = "";
        }
        return string;
    }
}
