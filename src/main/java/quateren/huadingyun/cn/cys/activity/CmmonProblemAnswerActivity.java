/*
 * Shows the common-problems answer screen and makes one of two answer sections visible based on
 * the string extra "type" in the launching intent. "0" shows li1, "1" shows li2, and the other
 * section is hidden in either case. The presenter and model are created through the base activity,
 * but both network callbacks here are empty.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.model.TextModel;

public class CmmonProblemAnswerActivity extends MVPActivitiy<NetPresenter, TextModel> {
    @BindView(R.id.li_1)
    LinearLayout li1;
    @BindView(R.id.li_2)
    LinearLayout li2;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected TextModel initModel() {
        return new TextModel();
    }

    @Override
    public void onResponse(int requestCode, Object[] resultList) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    protected void initView() {
        setTitles("常见问题");


        // The two sections depend only on this extra; nothing on this screen changes them later.
        String type = sentencedEmpty(getIntent().getStringExtra("type"));
        // The checks are independent, so any type other than "0" or "1" hides both sections and
        // leaves only the title.
        li1.setVisibility(type.equals("0") ? View.VISIBLE : View.GONE);
        li2.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cmmonproblemanswer;
    }
}
