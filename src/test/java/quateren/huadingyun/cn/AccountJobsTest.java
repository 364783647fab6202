/*
 * Robolectric tests that drive the app's account screens through their real views, checking
 * toasts, started intents, saved session values and the server's answers. Each test opens screens
 * with open(), which records their controllers so closeAll can destroy them newest first.
 * lastStarted() drains the queue of started intents, and follow() opens the newest one as the next
 * screen. Tests that change a password or expire tokens call useFreshServer, which points
 * server.url at a new StubServer that closeAll stops. Timers run on the paused main looper through
 * idleFor, while network results are polled with TestSupport.waitFor.
 */
package quateren.huadingyun.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import quateren.huadingyun.cn.base.MVPFragment;
import quateren.huadingyun.cn.cys.activity.CmmonProblemActivity;
import quateren.huadingyun.cn.cys.activity.CmmonProblemAnswerActivity;
import quateren.huadingyun.cn.cys.activity.MainActivity;
import quateren.huadingyun.cn.cys.activity.SMSVerificationPageActivity;
import quateren.huadingyun.cn.cys.activity.SetPasswordActivity;
import quateren.huadingyun.cn.cys.activity.SetUpActivity;
import quateren.huadingyun.cn.cys.activity.TestActivity;
import quateren.huadingyun.cn.cys.activity.WebViewActivity;
import quateren.huadingyun.cn.cys.activity.login.GuidePageActivity;
import quateren.huadingyun.cn.cys.activity.login.LoginActivity;
import quateren.huadingyun.cn.cys.activity.login.StartActivitiy;
import quateren.huadingyun.cn.cys.fragment.HomeFragment;
import quateren.huadingyun.cn.cys.fragment.MyFragment;
import quateren.huadingyun.cn.cys.fragment.WorkbenchFragment;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.server.StubServer;

/**
 * Account jobs run as a user would: launch and guide, privacy consent, login, agreements, forgot and
 * change password, settings, common problems, the main shell, token renewal and the test screen.
 * Jobs that change a password or expire tokens run on a fresh server of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String PHONE = TestSupport.PHONE;
    /**
     * The shared account's credentials; the login test expects both to be saved into the session
     * after success.
     */
    private static final String PASSWORD = TestSupport.PASSWORD;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every screen a test opened, in order, so teardown can destroy them newest
     * first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set only by useFreshServer; in tests on the shared server it stays null, so closeAll stops
     * nothing.
     */
    private StubServer fresh;

    @Before
    public void pointAtServer() {
        TestSupport.server();
    }

    @After
    public void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).destroy();
        if (fresh != null) fresh.stop();
        // Runs the same call as pointAtServer, once any fresh server has stopped.
        TestSupport.server();
    }

    @Test
    public void startOpensGuideOnFirstLaunchThenLoginOrMain() throws IOException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry must be the start screen, so this launch intent is reused for each
        // simulated cold start.
        assertEquals(StartActivitiy.class.getName(), launch.getComponent().getClassName());
        Activity start = open(StartActivitiy.class, launch);
        // 800 ms of looper time covers the start screen's delay before it routes on.
        idleFor(800);
        assertTrue(start.isFinishing());
        GuidePageActivity guide = follow(GuidePageActivity.class);
        guide.findViewById(R.id.tv_verification_code).performClick();
        // Drains the intent that the skip started, so the next lastStarted() sees only what the
        // second launch starts. From then on, the start screen no longer routes to the guide.
        lastStarted();
        open(StartActivitiy.class, launch);
        idleFor(800);
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
        // With a signed-in session, the third launch routes to Main instead of login.
        TestSupport.signIn();
        open(StartActivitiy.class, launch);
        idleFor(800);
        assertEquals(MainActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void guideCountsDownToLoginOrSkipsAtOnce() {
        GuidePageActivity guide = open(GuidePageActivity.class, null);
        TextView label = guide.findViewById(R.id.tv_verification_code);
        idleFor(1000);
        // The label counts down from 3 s: one second of looper time shows 2, and another shows 1.
        assertEquals("2s跳过", label.getText().toString());
        idleFor(1000);
        assertEquals("1s跳过", label.getText().toString());
        // Nothing has been started before the countdown ends.
        assertEquals(null, lastStarted());
        idleFor(1000);
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
        // A second guide, skipped by tapping the label, finishes and goes to login at once,
        // without idling.
        GuidePageActivity skipped = open(GuidePageActivity.class, null);
        skipped.findViewById(R.id.tv_verification_code).performClick();
        assertTrue(skipped.isFinishing());
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void privacyPopupLinksAgreementsRecordsConsentOrClosesLogin() {
        open(LoginActivity.class, null);
        View popup = privacyPopup();
        TextView text = popup.findViewById(R.id.tv_yinsi);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Sorted by where each span starts, so index 0 is the first link in the text and index 1
        // the second.
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        links[0].onClick(text);
        assertAgreementIntent(lastStarted(), "隐私协议", 2);
        links[1].onClick(text);
        assertAgreementIntent(lastStarted(), "用户协议", 1);
        // The confirm button ignores taps too soon after the last guarded one, hence the guarded
        // click. Consenting saves the flag and closes the popup.
        guardedClick(popup.findViewById(R.id.but_determine));
        assertTrue(PreferenceManager.instance().getPrivacyAgreement());
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        // Clearing the saved consent makes the next login screen show the popup again; declining
        // there finishes the screen and leaves consent unrecorded.
        PreferenceManager.instance().savePrivacyAgreement(false);
        LoginActivity declined = open(LoginActivity.class, null);
        guardedClick(privacyPopup().findViewById(R.id.but_cancel));
        assertTrue(declined.isFinishing());
        assertFalse(PreferenceManager.instance().getPrivacyAgreement());
    }

    @Test
    public void loginChecksInputStoresSessionOrStaysOnWrongPassword() throws IOException {
        PreferenceManager.instance().savePrivacyAgreement(true);
        LoginActivity login = open(LoginActivity.class, null);
        EditText phone = login.findViewById(R.id.tv_pass);
        EditText password = login.findViewById(R.id.tv_password);
        View button = login.findViewById(R.id.but_login);
        // Each row is phone, password and expected toast. Each row passes the check that the row
        // before it failed, ending with a valid pair that still lacks the consent tick.
        String[][] checks = {{"", "", "请输入手机号码"}, {"1380000000", "", "请输入正确手机号码"},
                {PHONE, "", "请输入密码"}, {PHONE, "12345", "输入密码错误"}, {PHONE, PASSWORD, "请先同意隐私协议"}};
        for (String[] check : checks) {
            phone.setText(check[0]);
            password.setText(check[1]);
            click(button);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        // With consent ticked, the six-character wrong password reaches the server and ends in the
        // request-failed toast; no token is stored and the screen stays.
        click(login.findViewById(R.id.box_yinsi));
        password.setText("654321");
        click(button);
        waitForToast("请求失败，请稍后重试");
        assertFalse(login.isFinishing());
        assertEquals("", PreferenceManager.instance().getToken());

        // After R.id.box is also ticked, the session ends up holding the typed password.
        click(login.findViewById(R.id.box));
        password.setText(PASSWORD);
        click(button);
        TestSupport.waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), lastStarted().getComponent().getClassName());
        PreferenceManager session = PreferenceManager.instance();
        // The stored token is checked against the server itself: a protected path must answer 200.
        assertEquals(200, status("home/key-data", session.getToken()));
        assertFalse(session.getRefreshToken().isEmpty());
        assertEquals("1001", session.getUserId());
        assertEquals(PHONE, session.getAccount());
        assertEquals("王建国", session.getRealName());
        assertEquals(PASSWORD, session.getPassword());
    }

    @Test
    public void agreementsShowServerTextFromLoginAndSettings() throws IOException {
        PreferenceManager.instance().savePrivacyAgreement(true);
        LoginActivity login = open(LoginActivity.class, null);
        // Both agreement links on the login screen and both rows in settings must open the web
        // screen with the server's text for the right sortCode. Settings titles the privacy one
        // 隐私政策, with the same sortCode 2.
        click(login.findViewById(R.id.tv_yhxy));
        assertAgreementShown("用户协议", 1);
        click(login.findViewById(R.id.tv_yisi));
        assertAgreementShown("隐私协议", 2);

        TestSupport.signIn();
        SetUpActivity setUp = settings(openMain());
        click(setUp.findViewById(R.id.ll_yhxy));
        assertAgreementShown("用户协议", 1);
        click(setUp.findViewById(R.id.ll_yszc));
        assertAgreementShown("隐私政策", 2);
    }

    @Test
    public void forgotPasswordSendsCodeCountsDownAndResetsWithServerCode() throws IOException {
        // The fresh server keeps the reset password away from the shared account that other tests
        // log in with.
        useFreshServer();
        PreferenceManager.instance().savePrivacyAgreement(true);
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.tv_forgot_password));
        SMSVerificationPageActivity sms = follow(SMSVerificationPageActivity.class);
        assertEquals("忘记密码", ((TextView) sms.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) sms.findViewById(R.id.ed_number)).setText(PHONE);
        TextView getCode = sms.findViewById(R.id.tv_verification_code);
        click(getCode);
        // The button switches to a 60 s countdown and disables itself as soon as it is tapped,
        // before the send result arrives; one looper second later it reads 59s.
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        waitForToast("验证码发送成功");
        idleFor(1000);
        assertEquals("59s", getCode.getText().toString());

        // The server records the code it sent, so the test can type it as a user reading the SMS
        // would.
        String code = fresh.getLastSmsCode(PHONE);
        EditText codeField = sms.findViewById(R.id.illness_ed);
        // Always wrong: 000000, unless that is the real code, in which case 111111.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) sms.findViewById(R.id.tv_password)).setText("reset88");
        click(sms.findViewById(R.id.but_submit));
        waitForToast("验证码错误");
        codeField.setText(code);
        click(sms.findViewById(R.id.but_submit));
        // Success shows a popup whose content is a bare TextView; after 800 ms of looper time the
        // screen has finished.
        TestSupport.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow done = shadowOf(app).getLatestPopupWindow();
        assertEquals("密码修改成功", ((TextView) done.getContentView()).getText().toString());
        idleFor(800);
        assertTrue(sms.isFinishing());
        // Logging in with the new password ends with the login screen finishing.
        assertTrue(logIn(PHONE, "reset88").isFinishing());
    }

    @Test
    public void changePasswordChecksFieldsThenLogsOutAndNewPasswordLogsIn() throws IOException {
        useFreshServer();
        logIn(PHONE, PASSWORD);
        MainActivity main = openMain();
        SetUpActivity setUp = settings(main);
        click(setUp.findViewById(R.id.ll_update_pass));
        SetPasswordActivity change = follow(SetPasswordActivity.class);
        EditText oldPassword = change.findViewById(R.id.tv_password);
        EditText newPassword = change.findViewById(R.id.tv_password1);
        View submit = change.findViewById(R.id.but_submit);
        oldPassword.setText(PASSWORD);
        newPassword.setText("12345");
        // Submit stays disabled for a five-character new password; a new password equal to the old
        // one is rejected with a toast.
        assertFalse(submit.isEnabled());
        newPassword.setText(PASSWORD);
        click(submit);
        assertEquals("新旧密码不能一致", ShadowToast.getTextOfLatestToast());
        newPassword.setText("changed66");
        click(submit);
        // Success logs the user out: the form and Main finish, login starts, and the saved token
        // is cleared.
        TestSupport.waitFor(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", PreferenceManager.instance().getToken());
        assertTrue(logIn(PHONE, "changed66").isFinishing());
    }

    @Test
    public void settingsShowsVersionChecksUpdateAndLogsOut() throws IOException {
        TestSupport.signIn();
        MainActivity main = openMain();
        SetUpActivity setUp = settings(main);
        assertEquals("1.0.0", ((TextView) setUp.findViewById(R.id.tv_banben)).getText().toString());
        click(setUp.findViewById(R.id.ll_version_update));
        // The update check answers with a toast naming the server's newest version.
        waitForToast("发现新版本 " + TestSupport.server().getNewestVersion());

        String token = PreferenceManager.instance().getToken();
        // The token works before logout and answers 401 afterwards, so logout revokes it on the
        // server, not just on the device.
        assertEquals(200, status("home/key-data", token));
        click(setUp.findViewById(R.id.tv_exit));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // In the exit popup, but_cancel is the button that carries out the logout; it is guarded
        // against fast taps.
        guardedClick(popup.getContentView().findViewById(R.id.but_cancel));
        TestSupport.waitFor(setUp::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", PreferenceManager.instance().getToken());
        assertEquals(401, status("home/key-data", token));
    }

    @Test
    public void commonProblemsOpenTheirAnswers() throws IOException {
        TestSupport.signIn();
        MainActivity main = openMain();
        tab(main, 2);
        click(main.findViewById(R.id.tv_problem));
        CmmonProblemActivity problems = follow(CmmonProblemActivity.class);
        // Each row is a question's view id and the expected visibility of the two answer blocks;
        // each question shows only its own block.
        int[][] questions = {{R.id.tv_1, View.VISIBLE, View.GONE}, {R.id.tv_2, View.GONE, View.VISIBLE}};
        for (int[] q : questions) {
            click(problems.findViewById(q[0]));
            CmmonProblemAnswerActivity answer = follow(CmmonProblemAnswerActivity.class);
            assertEquals("常见问题", ((TextView) answer.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(q[1], answer.findViewById(R.id.li_1).getVisibility());
            assertEquals(q[2], answer.findViewById(R.id.li_2).getVisibility());
        }
    }

    @Test
    public void mainTabsShowTheirScreensAndBackTwiceLeaves() throws IOException {
        TestSupport.signIn();
        MainActivity main = openMain();
        // The first child of magic_indicator holds one view per tab, in the order home, workbench,
        // mine.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.magic_indicator)).getChildAt(0);
        List<Class<?>> screens = Arrays.asList(HomeFragment.class, WorkbenchFragment.class, MyFragment.class);
        List<String> titles = Arrays.asList("首页", "工作台", "我的");
        // Main starts with only the home screen showing.
        assertEquals(List.of(HomeFragment.class), shown(main));
        for (int i = 0; i < 3; i++) {
            assertEquals(titles.get(i), ((TextView) tabs.getChildAt(i).findViewById(R.id.tabtv)).getText().toString());
            tab(main, i);
            assertEquals(List.of(screens.get(i)), shown(main));
        }
        // The first back press only warns; a second one straight after, with no looper time
        // between, finishes Main.
        main.onBackPressed();
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredTokenIsRenewedThroughMainAndTheNextCallSucceeds() throws IOException {
        useFreshServer();
        logIn(PHONE, PASSWORD);
        MainActivity main = openMain();
        // Waits until the home grid shows its first count, so the session is in use before the
        // tokens are expired.
        TestSupport.waitFor(() -> "1".equals(firstCount(main)));
        String token = PreferenceManager.instance().getToken();
        String refresh = PreferenceManager.instance().getRefreshToken();
        // Expires the access tokens on the fresh server; the next period's request must then renew
        // them.
        fresh.expireAccessTokens();
        XTabLayout period = main.findViewById(R.id.tab);
        period.getTabAt(2).select();
        // Selecting period 2 sends a call with the expired token. The session is then renewed, so
        // both the refresh token and the access token change.
        TestSupport.waitFor(() -> !refresh.equals(PreferenceManager.instance().getRefreshToken()));
        assertNotEquals(token, PreferenceManager.instance().getToken());
        period.getTabAt(1).select();
        // Period 1 then loads with the new token and shows its own count.
        TestSupport.waitFor(() -> "4".equals(firstCount(main)));
    }

    @Test
    public void testScreenShowsItsTitle() {
        TestActivity test = open(TestActivity.class, null);
        assertEquals("测试", ((TextView) test.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("测试一", ((TextView) test.findViewById(R.id.tv_tv)).getText().toString());
    }

    // ---- driving the app ----

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() takes the screen through create, start, resume and visible, so its views are
        // ready to use.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the screen the app started last, which must be of the given type. */
    private <A extends Activity> A follow(Class<A> type) {
        // Fails at once if the newest started screen is of another type.
        Intent intent = lastStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The app screen started last (null if none); the rest, and system intents (permission requests), are dropped. */
    private Intent lastStarted() {
        Intent intent, last = null;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            // Robolectric hands back the newest intent first, so the first one with a component is
            // the last app screen started. The loop keeps popping only to empty the queue.
            if (last == null && intent.getComponent() != null) last = intent;
        }
        return last;
    }

    private static void click(View view) {
        // performClick is true only when the view has a click listener, so this also checks that
        // the view reacts. Idling runs whatever the listener posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view whose listener drops taps within 1 s of the last guarded tap (isFastClick). */
    private static void guardedClick(View view) {
        try {
            // Real time, 100 ms beyond the 1 s window, passes before the click.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        click(view);
    }

    private static void idleFor(long millis) {
        // Advances the paused main looper's clock and runs everything due, so delays and
        // countdowns pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitForToast(String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private View privacyPopup() {
        // Lets 400 ms of looper time pass, so the privacy popup is up before it is read.
        idleFor(400);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Logs in on the login screen, past the privacy popup; returns the screen. */
    private LoginActivity logIn(String phone, String password) {
        PreferenceManager.instance().savePrivacyAgreement(true);
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.tv_pass)).setText(phone);
        ((EditText) login.findViewById(R.id.tv_password)).setText(password);
        CheckBox consent = login.findViewById(R.id.box_yinsi);
        // Tapping an already ticked box would untick it, so the box is tapped only when it is
        // clear.
        if (!consent.isChecked()) click(consent);
        click(login.findViewById(R.id.but_login));
        // Returns on success (screen finishing) or on the failure toast, so callers check
        // isFinishing themselves.
        TestSupport.waitFor(() -> login.isFinishing() || "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        return login;
    }

    /** Opens Main with the saved session and waits until its home tab has renewed the session. */
    private MainActivity openMain() {
        String refresh = PreferenceManager.instance().getRefreshToken();
        MainActivity main = open(MainActivity.class, null);
        // Main's home tab renews the session on opening, which changes the refresh token; waiting
        // for that keeps later token reads stable.
        TestSupport.waitFor(() -> !refresh.equals(PreferenceManager.instance().getRefreshToken()));
        return main;
    }

    private static void tab(MainActivity main, int index) {
        // Taps the tab at this index in the same strip whose titles mainTabs checks.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.magic_indicator)).getChildAt(0)).getChildAt(index));
    }

    /** My tab → 设置. */
    private SetUpActivity settings(MainActivity main) {
        tab(main, 2);
        click(main.findViewById(R.id.tv_setup));
        return follow(SetUpActivity.class);
    }

    private static List<Class<?>> shown(MainActivity main) {
        // Only added, visible MVPFragment screens count, which leaves out any other fragments the
        // manager holds.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MVPFragment && f.isAdded() && !f.isHidden())
                .map(Fragment::getClass).collect(Collectors.toList());
    }

    /** The count in the first cell of the home key-data grid. */
    private static String firstCount(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.rv_businessdata);
        // Forces a measure and layout pass at 1080 px wide and up to 1920 px tall, so the
        // adapter's current data is bound into rows. With no rows yet it returns null, and waitFor
        // keeps polling.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        View cell = grid.getChildAt(0);
        return cell == null ? null : ((TextView) cell.findViewById(R.id.tv_sum)).getText().toString();
    }

    private static void assertAgreementIntent(Intent intent, String type, int sortCode) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        // The default of -1 means a missing extra never matches a sortCode.
        assertEquals(sortCode, intent.getIntExtra("sortCode", -1));
    }

    /** Opens the agreement screen just started and waits for the server's text in its web view. */
    private void assertAgreementShown(String type, int sortCode) {
        Intent intent = lastStarted();
        assertAgreementIntent(intent, type, sortCode);
        WebViewActivity web = open(WebViewActivity.class, intent);
        assertEquals(type, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView view = web.findViewById(R.id.parter_webview);
        // The web view gets its text through loadDataWithBaseURL, which the shadow records; the
        // record stays null until the server answers.
        TestSupport.waitFor(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        // The server keeps agreement text keyed by the sortCode as a string.
        String text = TestSupport.server().store().agreements.get(String.valueOf(sortCode));
        assertEquals(text, shadowOf(view).getLastLoadDataWithBaseURL().data);
    }

    private void useFreshServer() throws IOException {
        // Port 0 lets the system choose a free port.
        fresh = StubServer.start(0);
        // status() builds its request URLs from this property.
        System.setProperty("server.url", fresh.url());
    }

    /** HTTP status the server answers for a protected path with the given access token. */
    private static int status(String path, String token) throws IOException {
        Request request = new Request.Builder().url(System.getProperty("server.url") + path)
                .header("Authorization", "Bearer " + token).build();
        // try-with-resources closes the response; only the status code is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }
}
