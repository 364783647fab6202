/*
 * Profile tab. When its view is created, it moves the user header below the status bar, fills in
 * the name and account from the saved session, and wires three rows to open activities. It is
 * built on MVPFragment with a NetPresenter and a TextModel but sends no requests itself, so both
 * result callbacks are empty.
 */
package quateren.huadingyun.cn.cys.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPFragment;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.activity.AllWaybillActivity;
import quateren.huadingyun.cn.cys.activity.CmmonProblemActivity;
import quateren.huadingyun.cn.cys.activity.SetUpActivity;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.cn.utils.StatusBarManager;

/**
 * 我的：the signed-in user's name and account, and the entries to 全部运单, 常见问题 and 设置.
 */
public class MyFragment extends MVPFragment<NetPresenter, TextModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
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
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds the status bar height to li_user's top padding, and to its height when that height
        // is fixed. A recreated view is inflated fresh, so the height is not added twice. The name
        // and account below are read once, so a later session change shows only when the view is
        // recreated.
        StatusBarManager.setPaddingSmart(getActivity(), view.findViewById(R.id.li_user));
        ((TextView) view.findViewById(R.id.tv_name)).setText(sentencedEmpty(PreferenceManager.instance().getRealName()));
        ((TextView) view.findViewById(R.id.tv_account)).setText("账号：" + sentencedEmpty(PreferenceManager.instance().getAccount()));
        // Each row starts a new activity through the base fragment's startActivity(Class) helper.
        view.findViewById(R.id.tv_all_waybill).setOnClickListener(v -> startActivity(AllWaybillActivity.class));
        view.findViewById(R.id.tv_problem).setOnClickListener(v -> startActivity(CmmonProblemActivity.class));
        view.findViewById(R.id.tv_setup).setOnClickListener(v -> startActivity(SetUpActivity.class));
    }

    /**
     * Left empty because nothing in this fragment issues a request through the presenter.
     */
    @Override
    public void onResponse(int id, Object[] p) {

    }

    @Override
    public void onError(String message) {

    }
}
