/*
 * Base fragment for screens built on a presenter and a model. onCreateView inflates the subclass
 * layout and binds its views with ButterKnife. It then creates the presenter and model through the
 * abstract factories, attaches them, and runs initView, initData and initListener in that order.
 * It also registers a connectivity broadcast receiver with the host activity and turns each change
 * into the onWifi, onMobile or onNoInternet hook. onDestroyView undoes the view binding, the
 * EventBus registration, the presenter attachment, the background drawable callbacks and the
 * receiver registration. Subclasses also share helpers for toasts, starting activities, blanking
 * "null" strings, showing a popup over the full screen and rejecting repeated clicks.
 */
package quateren.huadingyun.cn.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.utils.NetWorkerReceiver;
import quateren.huadingyun.cn.utils.T;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 存储Fragment的公共内容
 * <p>
 */
public abstract class MVPFragment<P extends BasePresenter, M> extends Fragment implements BaseMVPView,
        NetWorkerReceiver.OnNetWorkChangedListener {

    /**
     * Minimum gap in milliseconds between two isFastClick calls for the second one to count as a
     * new click.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    /**
     * Static, so one click time is shared by every fragment that calls isFastClick rather than
     * kept per instance. It starts at 0, so the first call is never counted as fast.
     */
    private static long lastClickTime;
    //ButterKnife绑定初始化
    private Unbinder mBind;
    protected P mPresenter;
    protected M mModel;
    private Context mContext;
    /**
     * Registered with the host activity in onCreateView and unregistered in onDestroyView; this
     * fragment is its change listener.
     */
    private NetWorkerReceiver mReceiver;

    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout_ attributes are ignored because
        // there is no parent to build layout params from.
        View view = inflater.inflate(getLayoutId(), null);
        mBind = ButterKnife.bind(this, view);
        // Presenter and model are created before attach and before initView, so the subclass init
        // hooks can use mPresenter and mModel. initPresenter may return null, in which case
        // nothing is attached.
        mPresenter = initPresenter();
        mModel = initModel();
        mReceiver = new NetWorkerReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the activity, not the fragment, so it must be unregistered
        // against the same activity in onDestroyView.
        getActivity().registerReceiver(mReceiver, filter);
        mReceiver.setOnNetWorkChangedListener(this);

        if (mPresenter != null) {
            // The model is cast to BaseMVPModel, so whenever a presenter is returned, M has to be
            // a BaseMVPModel type or this line throws ClassCastException.
            mPresenter.attach(this, (BaseMVPModel) mModel);
        }
        // Set before the init hooks so that T and startActivity work from initView onward.
        mContext = getActivity();
        initView();
        initData();
        initListener();
        return view;
    }

    @Override
    public void onNetWorkChanged(int connectivityType) {
        // Any type other than Wi-Fi or mobile, whatever value the receiver reports, is handled as
        // no connection.
        if (connectivityType == ConnectivityManager.TYPE_WIFI) {
            onWifi();
        } else if (connectivityType == ConnectivityManager.TYPE_MOBILE) {
            onMobile();
        } else {
            onNoInternet();
        }
    }

    /**
     * Empty hooks; subclasses override only the ones they need.
     */
    public void onWifi() {

    }

    public void onMobile() {

    }

    public void onNoInternet() {

    }

    /**
     * Sets PopupWindow's private mLayoutInScreen field through reflection on API 21 and up, so the
     * popup lays out in screen coordinates. It then turns off clipping and shows the popup at the
     * origin of the window holding li, with no gravity. If the field can't be found or set, the
     * stack trace is printed and the popup is still shown.
     */
    public void mLayoutInScreen(PopupWindow classifyWindow, View li) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(classifyWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        classifyWindow.setAnimationStyle(R.style.animAlpha);
        classifyWindow.setClippingEnabled(false);
        classifyWindow.showAtLocation(li, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 返回布局的id
     *
     * @return 返回布局的id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化Presenter
     */
    protected abstract P initPresenter();

    /**
     * 初始化Model
     */
    protected abstract M initModel();

    /**
     * 处理View层的交互
     */
    protected abstract void initView();

    /**
     * 处理业务逻辑
     */
    protected void initData() {
    }

    /**
     * 初始化监听事件
     */
    protected void initListener() {
    }

    /**
     * Recursively clears each background drawable's callback and empties each view group.
     * AdapterView subclasses are skipped because they throw UnsupportedOperationException on
     * removeAllViews, so their children are not walked either.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the ButterKnife fields, so subclasses can't use those views after this
        // point.
        if (mBind != null) {
            mBind.unbind();
        }
        // Subclasses may register with the default EventBus; they are unregistered here only if
        // they are still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
        unbindDrawables(getView());
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
    }

    /**
     * 吐司
     */
    public void T(CharSequence content) {
        T.show(mContext, content);
    }

    /**
     * 跳转至指定Activity
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 附加bundle传递后界面跳转
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 判断字符串是否为null或空
     */
    public String sentencedEmpty(String value) {
        // Returns "" for null, for an empty string or for the literal text "null", and otherwise
        // returns the value unchanged. A string of spaces is returned as is, because
        // TextUtils.isEmpty only tests for length 0.
        if (TextUtils.isEmpty(value) || value.equals("null")) {
            return "";
        }
        return value;
    }

    /**
     * Returns true when less than FAST_CLICK_DELAY_TIME has passed since the previous call. The
     * time is stored on every call, even a rejected one: calls at 5000, 5800 and 6600 ms give
     * false, true, true, because each gap is only 800 ms.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

}
