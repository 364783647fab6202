package quateren.huadingyun.cn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import quateren.huadingyun.cn.cys.bean.LoginDataBean;
import quateren.huadingyun.cn.utils.MD5Utils;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.cn.utils.SpUtil;
import quateren.huadingyun.server.StubServer;

/**
 * What the job tests share: the stand-in server started in this JVM (the app is pointed at it through
 * server.url), a signed-in session, and waiting on the main looper for replies.
 */
public final class TestSupport {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    private static StubServer server;

    private TestSupport() {
    }

    /** The stand-in server, started once on a free loopback port; the app is pointed at it. */
    public static synchronized StubServer server() {
        try {
            if (server == null) server = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("server.url", server.url());
        return server;
    }

    /** Logs the seed account in on the server and saves the session as LoginActivity does, past the guide and consent. */
    public static LoginDataBean signIn() throws IOException {
        String url = server().url() + "auth/token?grant_type=password&scope=all&username=" + PHONE
                + "&password=" + MD5Utils.encode(PASSWORD);
        Request request = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build();
        LoginDataBean bean = new Gson().fromJson(new OkHttpClient().newCall(request).execute().body().string(), LoginDataBean.class);
        PreferenceManager session = PreferenceManager.instance();
        session.saveToken(bean.getAccess_token());
        session.saveRefreshToken(bean.getRefresh_token());
        session.saveUserId(bean.getUser_id());
        session.saveAccount(bean.getAccount());
        session.saveRealName(bean.getReal_name());
        session.savePrivacyAgreement(true);
        SpUtil.setParam("is_first_login", "no_first_login");
        return bean;
    }

    /** Idles the main looper, where replies arrive from OkHttp's threads, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting on the main looper");
            sleep(10);
        }
    }

    /** Runs the step with the app pointed at a closed port, lets its network error arrive, then points it back. */
    public static void offline(Step step) throws Exception {
        System.setProperty("server.url", "http://localhost:1/");
        try {
            step.run();
            settle(500);
        } finally {
            server();
        }
    }

    /** Idles the main looper for about the given real time, so that replies in flight are handled. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A test step that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
