/*
 * Shows a test screen titled "测试" with three bound TextViews. It creates a NetPresenter and
 * TextModel like the other screens but sends no requests, so onResponse and onError receive
 * nothing to act on and ignore whatever arrives.
 */
package quateren.huadingyun.cn.cys.activity;

import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.RestartAPPTool;

public class TestActivity extends MVPActivitiy<NetPresenter, TextModel> {

    @BindView(R.id.tv_tv)
    TextView tvTv;
    @BindView(R.id.tv_tv1)
    TextView tvTv1;
    @BindView(R.id.tv_tv2)
    TextView tvTv2;


    @Override
    protected int getLayoutId() {
        // activity_test must contain tv_tv, tv_tv1 and tv_tv2 as TextViews, or binding throws when
        // the screen opens.
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
        setTitles("测试");
    }
    private void restartAPP() {
        Handler handler = new Handler();
        handler.postAtTime(new Runnable() {
            public void run() {
                RestartAPPTool.restartAPP(TestActivity.this);
            }
        }, 1000);

    }
    @Override
    protected TextModel initModel() {
        return new TextModel();
    }

    @Override
    public void onResponse(int requestCode, Object[] response) {
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    public void onError(String msg) {

    }

}
