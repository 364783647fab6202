/*
 * One process-wide OkHttpClient attaches the saved token to every request. Over it, a Retrofit is
 * built and cached per base URL. Calls run asynchronously, and their callbacks are delivered on
 * the main thread. Callers get an ApiService from getNetService, call a method to get a Call, and
 * pass it to executeNetWork with a request code that comes back through ResultCallBack. The base
 * URL is read again on every service lookup, so changing the server.url property redirects later
 * calls, and each URL gets its own cached Retrofit.
 */
package quateren.huadingyun.cn.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.BaseApplication;
import quateren.huadingyun.cn.cys.bean.eventbusbean.EventUnLogin;
import quateren.huadingyun.cn.utils.PreferenceManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络请求管理：每个服务器地址一个 Retrofit，所有请求共用一个带 token 的 OkHttpClient。
 * 服务器地址取系统属性 server.url，没有时取 R.string.server_url，每次取服务时重新读取。
 */
public class NetManagerUtil {

    /**
     * Created lazily under the class lock in getNetManager and never reset.
     */
    private static NetManagerUtil sNetManager;

    private final OkHttpClient mClient;
    /**
     * Keyed by the base URL string and accessed only inside the synchronized retrofit method.
     * Entries are never removed.
     */
    private final Map<String, Retrofit> mRetrofits = new HashMap<>();
    /**
     * 回调统一投递到主线程
     */
    private final Executor mMainExecutor;

    private NetManagerUtil() {
        mClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read from preferences on every request, so a token saved after
                    // login or refresh applies to the next call without rebuilding the client.
                    String token = PreferenceManager.instance().getToken();
                    // 已保存 token 时每个请求都带上
                    if (!TextUtils.isEmpty(token) && !token.equals("null")) {
                        // Both "" and the literal string "null" count as no token. header()
                        // replaces any Authorization header the request already carried.
                        request = request.newBuilder()
                                .header("Authorization", "Bearer " + token)
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
        Handler handler = new Handler(Looper.getMainLooper());
        // Retrofit posts onResponse and onFailure through this executor, so ResultCallBack runs on
        // the main thread.
        mMainExecutor = handler::post;
    }

    public static synchronized NetManagerUtil getNetManager() {
        if (sNetManager == null) {
            sNetManager = new NetManagerUtil();
        }
        return sNetManager;
    }

    /**
     * @param label 请求名称，仅便于阅读调用处，不参与请求
     */
    public ApiService getNetService(String label) {
        // Creates a fresh ApiService proxy on each call over the cached Retrofit. The label plays
        // no part in the request.
        return retrofit(baseUrl()).create(ApiService.class);
    }

    /**
     * 图片上传用的服务，与 getNetService 同一地址
     */
    public ApiService getImageUpload(String label) {
        return retrofit(baseUrl()).create(ApiService.class);
    }

    /**
     * 异步执行请求：成功时 callBack.onResponse(what, 响应体)；HTTP 401 先发 EventUnLogin 再
     * onError；其他 HTTP 错误和网络异常都走 onError。
     *
     * @param unused 调用处固定传 -1000，未使用
     */
    public <T> void executeNetWork(Call<T> call, final ResultCallBack callBack, final int what, int unused) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful covers status codes 200 to 299. The body passed on may be null, for
                // example for a 204 response.
                if (response.isSuccessful()) {
                    callBack.onResponse(what, response.body());
                    return;
                }
                // Example: a 401 posts EventUnLogin and then still falls through to onError, so
                // the caller sees the failure while the re-login runs.
                if (response.code() == 401) {
                    // token 失效，由 MainActivity 用 refresh token 重新获取
                    EventBus.getDefault().post(new EventUnLogin());
                }
                callBack.onError("请求失败：" + response.code() + " " + response.message());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // IOException covers connect, timeout and cancel failures. Any other throwable,
                // such as a runtime exception from the Gson converter, is reported through its
                // toString.
                callBack.onError(t instanceof IOException ? "网络连接失败：" + t.getMessage() : String.valueOf(t));
            }
        });
    }

    private static String baseUrl() {
        // Example: if server.url was set with System.setProperty, that value wins. A missing or
        // empty property falls back to the string resource.
        String url = System.getProperty("server.url");
        if (TextUtils.isEmpty(url)) {
            url = BaseApplication.getApplication().getString(R.string.server_url);
        }
        return url;
    }

    /**
     * Synchronized so that two threads asking for the same URL build only one Retrofit. baseUrl
     * throws IllegalArgumentException unless the URL parses and its path ends with '/'.
     */
    private synchronized Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = mRetrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .callbackExecutor(mMainExecutor)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            mRetrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
