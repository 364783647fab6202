/*
 * Shows a countdown screen that, after about three seconds or when the skip view is tapped,
 * records that the guide has been seen and opens LoginActivity. A Handler re-posts message 1 every
 * second, lowering countDown and updating the label, until the count reaches 1 and initView runs.
 */
package quateren.huadingyun.cn.cys.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.utils.SpUtil;
import quateren.huadingyun.cn.utils.StatusBarManager;

public class GuidePageActivity extends Activity {

    private TextView tvVerificationCode;
    private RelativeLayout rv;
    /**
     * Seconds left on the label. Each tick lowers it by one, and the screen moves on once it can
     * no longer drop below 1.
     */
    private int countDown = 3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        tvVerificationCode = findViewById(R.id.tv_verification_code);
        rv = findViewById(R.id.rv);
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setStatusBarDarkTheme(this, true);
        StatusBarManager.setPaddingSmart(this, rv);
        ButterKnife.bind(this);
        // Starts the tick chain. Every later tick is posted from mHandler itself.
        mHandler.sendEmptyMessageDelayed(1, 1000);

    }

    protected Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                // Trace from 3: the first tick shows 2s and the second shows 1s. The third finds
                // countDown == 1 and leaves, so the label never shows 0.
                if(countDown > 1){
                    countDown = countDown -1;
                    tvVerificationCode.setText(countDown+"s跳过");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }else{
                  initView();
                }
            }
        }
    };

    private void initView() {
        // StartActivitiy checks for this exact value to skip the guide on later launches.
        SpUtil.setParam("is_first_login","no_first_login");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public void btSkip(View view) {
        initView();
        // Drops any queued tick so it cannot call initView a second time after LoginActivity has
        // already been started.
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued ticks are removed before the handler is nulled, so none reaches dispatchMessage
        // after destruction.
        mHandler.removeMessages(1);
        mHandler = null;
    }
}
