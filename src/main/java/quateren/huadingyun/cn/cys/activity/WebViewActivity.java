/*
 * Shows either a web address or HTML content fetched from the server in a WebView, with a progress
 * bar and back navigation. initTitle1 reads url, type and sortCode from the intent and sets the
 * title. initWebView then builds the client and settings and chooses the path. For the listed
 * agreement and help titles it opens a loading dialog and sends request 5, and onResponse passes
 * the returned HTML to initWeb; otherwise it loads the url directly. The loading dialog is shared
 * state, closed by onPageFinished, by a failed or empty response, or by onError. The back key and
 * the page's goBack call both step back through WebView history before finishing.
 */
package quateren.huadingyun.cn.cys.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.bean.PrivacyAgreementBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.ToolBean;
import quateren.huadingyun.cn.utils.dlalog.DialogUtil;

/**
 * 加载接口返回的html内容
 * 或者使用webview加载url路径
 */
public class WebViewActivity extends MVPActivitiy<NetPresenter, TextModel> {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.parter_webview)
    WebView webView;

    private Dialog mDialog;
    private WebViewClient client;
    private String mUrl = "";
    private String mType = "";
    /**
     * -1 means no sortCode extra was passed. For the privacy policy title it selects the url path
     * instead of request 5.
     */
    private int mSortCode = -1;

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
        initTitle1();
        initWebView();
    }


    private void initTitle1() {
        if (getIntent() != null) {
            mUrl = ToolBean.getInstance().sentencedEmpty(getIntent().getStringExtra("url"));
            mType = ToolBean.getInstance().sentencedEmpty(getIntent().getStringExtra("type"));
            mSortCode = getIntent().getIntExtra("sortCode", -1);
        }
        // The type extra is both the screen title and, in initWebView, the selector for which
        // content path is used.
        setTitles(mType);
    }

    private void initWebView() {
        progressBar.setMax(100);//设置当前【进度条】的最大值

        // 辅助WebView处理各种通知、请求等事件
        if (client == null) {
            // Built once and reused by initWeb for every load.
            client = new WebViewClient() {
                /**
                 * 在点击请求的是链接是才会调用，重写此方法返回true表明
                 * 点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                 * @param view
                 * @param url
                 * @return
                 */
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //低于Android 8.0时由当前WebView自行加载
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        view.loadUrl(url);
                        return true;
                    }

                    // From Android 8.0 up, returning false lets this WebView load the link itself,
                    // so links open in the WebView on all versions.
                    return false;
                }

                /**
                 * 在WebView开始加载网页时调用此方法，在这里我们将进度条设为显示状态
                 * @param view
                 * @param url
                 * @param favicon
                 */
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Log.i("webUrl", view.getUrl());
                    progressBar.setVisibility(View.VISIBLE);
                }

                /**
                 * 在WebView加载网页结束后会调用此方法，在这里我们将进度条设为不显示状态
                 * @param view
                 * @param url
                 */
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    String webUrl = view.getUrl();
                    if (TextUtils.equals(mUrl, webUrl)) {
                        // 当打开的webview是首页，清除访问历史，防止用户返回
                        view.clearHistory();
                    }
                    progressBar.setVisibility(View.GONE);
                    // In the url path mDialog is never assigned, so this call receives null. In
                    // the HTML path it closes the dialog opened before request 5.
                    DialogUtil.closeDialog(mDialog);
                }
            };
        }

        // WebSettings 支持通过JS打开新窗口、读取和写入缓存等
        final WebSettings settings = webView.getSettings();
        //支持文件访问
        settings.setAllowFileAccess(true);
        //启用javascript
        settings.setJavaScriptEnabled(true);
        //启动H5的离线缓存，html的localStorage必须的且启用。否则白屏
        settings.setDomStorageEnabled(true);
        //启动地理定位
        settings.setGeolocationEnabled(true);
        //开启密码保持功能
        settings.setSavePassword(true);
        //开启使用应用缓存功能
        settings.setAppCacheEnabled(true);
        //不阻止网络图片加载
        settings.setBlockNetworkImage(false);
        //默认编码
        settings.setDefaultTextEncodingName("utf-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //混合内容模式，同时使用http和https
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //启用图片的自动加载功能
            settings.setLoadsImagesAutomatically(true);
        } else {
            //禁止启用图片的自动加载功能
            settings.setLoadsImagesAutomatically(false);
        }

        // Example: the privacy policy type with sortCode 3 fetches HTML through request 5, while
        // the same type with sortCode -1 and a url loads the url. An unlisted type with an empty
        // url loads nothing.
        if (mType.equals("用户协议") || mType.equals("隐私协议") || mType.equals("常见问题") || (mType.equals("隐私政策") && mSortCode != -1)) {
//            实时加载接口数据
            mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
            // 5 is the request code onResponse matches. The dialog stays open until the page
            // finishes or the request fails.
            mPresenter.getData(5, mSortCode);
        } else if (!TextUtils.isEmpty(mUrl)) {
            initWeb(mUrl, 0);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }


    private void initWeb(String url, int webType) {
        Log.i("webview", "initWeb: " + url);
        // webType 1 treats the argument as HTML markup loaded with a null base URL; any other
        // value loads it as an address.
        if (webType == 1) {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }

        //（1）网页上的调用网页返回之前页面的方法名为：javascript:方法名()，例如：goBack();否则H5上的返回键无法使用
        webView.addJavascriptInterface(this, "androidH5");//"androidH5"是别名
        // The same activity object is exposed under two names, so the page can call goBack()
        // through either one.
        webView.addJavascriptInterface(this, "goBack");
        webView.setWebViewClient(client);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar == null) {
                    return;
                }
                // Negative progress values are ignored.
                if (newProgress >= 0) {
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }


    /**
     * Android 物理返回键
     */
    @Override
    public void onBackPressed() {
        webReturn();
    }

    //"javascript:goBack()"
    @JavascriptInterface//在4.2以上版本的app中需添加注解@JavascriptInterface，网页才能调用此方法
    public void goBack() {
        webReturn();
    }

    private void webReturn() {
        // Back navigation first walks the WebView history; once there is none, the activity
        // finishes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is released here, after the base class teardown has run.
            webView.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_layout;
    }


    @Override
    public void onResponse(int requestCode, Object[] responseObjects) {
        switch (requestCode) {
            case 5:
                PrivacyAgreementBean result = (PrivacyAgreementBean) responseObjects[0];
                // A null result only closes the dialog, with no message.
                if (result == null) {
                    DialogUtil.closeDialog(mDialog);
                    return;
                }
                if (result.getCode() == 200) {
                    // A success code without content is handled as a failure: the dialog closes,
                    // and the server message, or a fallback text when it is empty, is passed to T.
                    if (result.getData() == null || result.getData().getContentDetail() == null) {
                        DialogUtil.closeDialog(mDialog);
                        T(TextUtils.isEmpty(result.getMsg()) ? "请求失败，请稍后重试" : result.getMsg());
                        return;
                    }
                    // The dialog is left open here; onPageFinished closes it once the HTML has
                    // loaded.
                    initWeb(result.getData().getContentDetail(), 1);
                }else{
                    DialogUtil.closeDialog(mDialog);
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        T(result.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String description) {
        // Errors only close the loading dialog; description is not used.
        DialogUtil.closeDialog(mDialog);
    }
}
