/*
 * Base activity for MVP screens: onCreate sets the layout, binds views, builds the presenter and
 * model through subclass hooks, attaches both to the presenter, and registers with EventBus when a
 * subclass has @Subscribe methods. onDestroy undoes each of these steps and removes the activity
 * from the app manager stack, so a presenter's late results no longer reach a destroyed view. The
 * class also offers helpers for the title bar, popups, toasts, navigation, blank-string cleanup
 * and a fast-click guard.
 */
package quateren.huadingyun.cn.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.utils.ActivityUtils;
import quateren.huadingyun.cn.utils.T;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>
 * 存储Activity的公共内容（与 MVPFragment 对应）
 * <p>
 */
public abstract class MVPActivitiy<P extends BasePresenter, M> extends AppCompatActivity implements BaseMVPView {

    /**
     * Window in milliseconds: a click within 1000 ms of the previous one counts as fast.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    /**
     * Shared by every activity, as in MVPFragment.
     */
    private static long lastClickTime;
    //ButterKnife绑定初始化
    private Unbinder mBind;
    protected P mPresenter;
    protected M mModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActivityUtils.finishActivity(Class) and exitAll work on this stack.
        ActivityUtils.getAppManager().addActivity(this);
        // The content view must be set before ButterKnife binds, since binding looks views up in
        // it.
        setContentView(getLayoutId());
        mBind = ButterKnife.bind(this);
        mPresenter = initPresenter();
        mModel = initModel();
        // A null presenter is allowed; the activity then has no attached presenter and onDestroy
        // skips detach.
        if (mPresenter != null) {
            mPresenter.attach(this, (BaseMVPModel) mModel);
        }
        // EventBus throws for a class without @Subscribe methods, so only subscribers register.
        if (hasSubscribeMethod()) {
            EventBus.getDefault().register(this);
        }
        // initView, initData and initListener run in this order, after binding and attach.
        initView();
        initData();
        initListener();
    }

    private boolean hasSubscribeMethod() {
        // Scans the runtime class and each superclass up to, but not including, MVPActivitiy, so
        // the base class's own methods are never counted; getDeclaredMethods also finds private
        // subscribers.
        for (Class<?> c = getClass(); c != MVPActivitiy.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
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
     * 标题栏（title_bar）：标题写入 tv_title，left_back_iv 点击关闭当前页；布局中没有的控件跳过
     */
    public void setTitles(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View back = findViewById(R.id.left_back_iv);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * Fragment 发起的 startActivityForResult 由 androidx 的 ActivityResultRegistry 在 super 中
     * 交回给发起的 Fragment，这里不再逐个转发（否则会收到两次）。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBind stays null if onCreate failed before binding, so each teardown step is guarded.
        if (mBind != null) {
            mBind.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            // After detach, results arriving for this screen go nowhere, since the presenter's
            // view is null.
            mPresenter.detach();
        }
        ActivityUtils.getAppManager().removeActivity(this);
    }

    /**
     * Shows the popup at the top-left of li's window with clipping off; on API 21 and up, the
     * hidden mLayoutInScreen flag is also set by reflection (as in MVPFragment).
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
        // With NO_GRAVITY, the offsets 0,0 place the popup at the window's top-left corner.
        classifyWindow.showAtLocation(li, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 吐司
     */
    public void T(CharSequence content) {
        T.show(this, content);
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
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 判断字符串是否为null或空；文字 "null" 也当作空，返回 ""
     */
    public String sentencedEmpty(String value) {
        // TextUtils.isEmpty covers both null and "", so value.equals cannot throw here.
        if (TextUtils.isEmpty(value) || value.equals("null")) {
            return "";
        }
        return value;
    }

    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // On the first call lastClickTime is 0, so the gap is huge and the click is not fast.
        // Example: last click at 4500, now 5000, gap 500 < 1000, so this returns true.
        if ((currentClickTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
            flag = false;
        }
        // Updated on every call, including rejected ones, so taps 600 ms apart keep returning true
        // indefinitely.
        lastClickTime = currentClickTime;
        return flag;
    }
}
