/*
 * Common-questions screen with two entries, each opening the answer screen and passing "type" as
 * the string "0" or "1". It makes no requests of its own, so its response and error callbacks do
 * nothing.
 */
package quateren.huadingyun.cn.cys.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.model.TextModel;

/**
 * @desc :   常见问题
 */
public class CmmonProblemActivity extends MVPActivitiy<NetPresenter, TextModel> {

    /**
     * Reused for whichever entry was tapped; each tap builds a new intent.
     */
    private Intent intent;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected TextModel initModel() {
        return new TextModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cmmonproblem;
    }

    @Override
    protected void initView() {
        setTitles("常见问题");
    }

    @Override
    public void onResponse(int id, Object[] p) {

    }

    @Override
    public void onError(String message) {

    }

    @OnClick({R.id.tv_1, R.id.tv_2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                intent = new Intent(this, CmmonProblemAnswerActivity.class);
                // The type is passed as a string, so the answer screen has to read it with
                // getStringExtra.
                intent.putExtra("type","0");
                startActivity(intent);
                break;
            case R.id.tv_2:
                intent = new Intent(this, CmmonProblemAnswerActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
