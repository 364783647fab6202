/*
 * Drives MainActivity's Home page under Robolectric against the test server and checks what it
 * shows against the server's store. Each test opens screens through start, which records their
 * controllers so tearDown can destroy them, and records any store rows it adds so tearDown can
 * take them out. Waiting is done by until, which moves the main looper clock on in 50 ms steps
 * while polling a condition. rows and texts read a screen as a user would, by joining the texts of
 * visible TextViews. Expected figures are either fixed seed values or recounted from the store
 * under its lock.
 */
package quateren.huadingyun.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import quateren.huadingyun.cn.cys.activity.DriverManagementActivity;
import quateren.huadingyun.cn.cys.activity.MainActivity;
import quateren.huadingyun.cn.cys.activity.SearchCityActivity;
import quateren.huadingyun.cn.cys.activity.VehicleManagementActivity;
import quateren.huadingyun.cn.utils.PreferenceManager;
import quateren.huadingyun.server.Store;

/**
 * Home jobs, driven on MainActivity's Home page against the stand-in server:
 * figures, banner and callable drivers, the counters' jumps, the version check and the city pick.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Controllers of every activity started through start, in start order, so tearDown can destroy
     * them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /** Records a test put into the server's store; taken out again after it. */
    private final List<JsonObject> added = new ArrayList<>();
    /**
     * The MainActivity opened last; openMain replaces it, and earlier instances stay in screens
     * until tearDown.
     */
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        TestSupport.signIn();
        // Reset before each test because the debounce flag is static and may have been left off by
        // an earlier test in the same JVM.
        clicksEnabled();
    }

    @After
    public void tearDown() {
        // Walks backwards so screens opened on top of others are paused, stopped and destroyed
        // before the screens beneath them.
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        Store st = TestSupport.server().store();
        // The store is shared with the server, so removals happen under its lock; removeAll
        // matches the recorded JsonObjects by equals.
        synchronized (st) {
            st.waybills.removeAll(added);
            st.orders.removeAll(added);
            st.drivers.removeAll(added);
            st.cars.removeAll(added);
        }
    }

    // ---- jobs ----

    @Test
    public void homeShowsTheServersFiguresPerPeriod() {
        openMain();
        RecyclerView cells = main.findViewById(R.id.rv_businessdata);
        List<String> cars = carFigures();
        // Six cells: three waybill counts followed by the three vehicle counts from carFigures.
        until(() -> rows(cells).size() == 6);
        assertEquals(figures("1", "1", "1", cars), rows(cells));
        tab(R.id.tab, 1);
        // A first cell starting with "4|" marks the reply for the second period as arrived; only
        // then is the whole list compared.
        until(() -> rows(cells).get(0).startsWith("4|"));
        assertEquals(figures("4", "2", "2", cars), rows(cells));
        tab(R.id.tab, 2);
        // Recounted from the store because which seed waybills fall in the current month depends
        // on today's date.
        String[] month = monthWaybillFigures();
        until(() -> rows(cells).get(0).startsWith(month[0] + "|"));
        assertEquals(figures(month[0], month[1], month[2], cars), rows(cells));
    }

    @Test
    public void homeShowsBannerAndPagesCallableDrivers() {
        openMain();
        Banner banner = main.findViewById(R.id.banner);
        // Waits until the adapter is set and holds two real items, so the later getRealData calls
        // have data.
        until(() -> banner.getAdapter() != null && banner.getRealCount() == 2);
        String files = TestSupport.server().url() + "file/";
        // Compared as sets, so the order the server lists the images in does not matter.
        assertEquals(new HashSet<>(Arrays.asList(files + "banner1.png", files + "banner2.png")),
                new HashSet<>(Arrays.asList(banner.getAdapter().getRealData(0), banner.getAdapter().getRealData(1))));
        // The banner is given a fixed size and laid out so it creates its item views, which lets
        // image find an ImageView whose drawable gets loaded.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 300);
        until(() -> image(banner) != null && image(banner).getDrawable() != null);
        RecyclerView drivers = main.findViewById(R.id.rv_driverlist);
        until(() -> rows(drivers).size() == 2);
        assertEquals(Arrays.asList("刘强|13711110002|京B23456|6.8米冷藏车", "张伟|13711110001|京A12345|4.2米厢式货车"), rows(drivers));

        // Adds twenty drivers with ids 9100 to 9119, giving 22 callable drivers with the two
        // seeded ones; the refresh shows a first page of 20 with id 9119 on top, and the pull-up
        // brings the last two.
        for (int i = 0; i < 20; i++) addCallableDriver("9" + (100 + i), "司机" + i);
        SmartRefreshLayout refresh = main.findViewById(R.id.SmartRefresh);
        refresh.autoRefresh();
        until(() -> rows(drivers).size() == 20);
        assertTrue(rows(drivers).get(0).startsWith("司机19|"));
        loadMore(refresh);
        until(() -> rows(drivers).size() == 22);
    }

    @Test
    public void homeCountersOpenWorkbenchTabsAndListsAndReloadOnReturn() {
        openMain();
        RecyclerView cells = main.findViewById(R.id.rv_businessdata);
        until(() -> rows(cells).size() == 6);
        // Child 1 is the second cell (confirmed waybills); tapping it must switch to the Workbench
        // and select the matching tab.
        cells.getChildAt(1).performClick();
        until(() -> "已确认( 1 )".equals(selectedTab()) && codes(shownList()).equals(List.of("YD2026000002")));
        bottomTab(0);
        Store st = TestSupport.server().store();
        // While the store's lock is held here, any server handler that locks the store cannot
        // answer, so the 300 ms idle inside lets the Workbench's delayed tab switch run before the
        // list reply lands.
        synchronized (st) {
            // A slow reply: the Workbench's own switch to the tab (230 ms later) comes first.
            cells.getChildAt(2).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        until(() -> "已完成( 1 )".equals(selectedTab()) && codes(shownList()).equals(List.of("YD2026000003")));

        bottomTab(0);
        // Child 3 is the vehicle-total cell, which must start VehicleManagementActivity for a
        // result.
        cells.getChildAt(3).performClick();
        ShadowActivity.IntentForResult vehicles = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(VehicleManagementActivity.class.getName(), vehicles.intent.getComponent().getClassName());
        // Returning a cancelled result still brings Home back; the driver list check further down
        // relies on Home reloading on such a return.
        shadowOf(main).receiveResult(vehicles.intent, Activity.RESULT_CANCELED, null);
        main.findViewById(R.id.tv_more).performClick();
        ShadowActivity.IntentForResult more = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DriverManagementActivity.class.getName(), more.intent.getComponent().getClassName());
        // 刘强 is disabled in the driver list; back on Home he is no longer callable.
        Activity manage = start(DriverManagementActivity.class, more.intent);
        RecyclerView list = manage.findViewById(R.id.recy_item);
        until(() -> rows(list).stream().anyMatch(r -> r.startsWith("刘强")));
        try {
            for (int i = 0; i < list.getChildCount(); i++) {
                // tv_start on the matching row changes that driver's status on the server.
                if (texts(list.getChildAt(i)).startsWith("刘强")) list.getChildAt(i).findViewById(R.id.tv_start).performClick();
            }
            until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
            manage.finish();
            shadowOf(main).receiveResult(more.intent, Activity.RESULT_CANCELED, null);
            RecyclerView drivers = main.findViewById(R.id.rv_driverlist);
            until(() -> rows(drivers).size() == 1);
            assertTrue(rows(drivers).get(0).startsWith("张伟"));
        } finally {
            synchronized (st) {
                // Puts driver 102's status back to "1" even if an assertion failed, so later tests
                // see the seeded driver list; get() throws if the seed no longer has that id.
                st.drivers.stream().filter(d -> d.get("id").getAsString().equals("102")).findFirst().get().addProperty("status", "1");
            }
        }
    }

    @Test
    public void homeOffersANewerVersionOnly() {
        String newest = TestSupport.server().getNewestVersion();
        try {
            // Each openMain below starts a fresh MainActivity, and each one runs the version check
            // at start-up.
            TestSupport.server().setNewestVersion("1.0.0");
            String token = PreferenceManager.instance().getToken();
            openMain();
            // The version check goes out first and the token refresh last; once that is saved, settle.
            until(() -> !token.equals(PreferenceManager.instance().getToken()));
            TestSupport.settle(300);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // An older release with a two-digit part (0.99.0 against 1.0.0) is not offered either.
            TestSupport.server().setNewestVersion("0.99.0");
            String renewed = PreferenceManager.instance().getToken();
            openMain();
            until(() -> !renewed.equals(PreferenceManager.instance().getToken()));
            TestSupport.settle(300);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            // "2.0" has only two parts yet is newer than the app, so a dialog must now appear.
            TestSupport.server().setNewestVersion("2.0");
            openMain();
            until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            TestSupport.server().setNewestVersion(newest);
        }
    }

    @Test
    public void pickedCityShowsOnHome() {
        openMain();
        main.findViewById(R.id.ll_back).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchCityActivity.class.getName(), intent.getComponent().getClassName());
        Activity city = start(SearchCityActivity.class, intent);
        RecyclerView list = city.findViewById(R.id.rv_city);
        // Count of cities before filtering; rows only sees rows that fit in its 20000 px layout.
        int all = rows(list).size();
        ((SearchView) city.findViewById(R.id.et_city_name)).setQuery("南", false);
        // Idled so the query's filtering and the list's update run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = rows(list);
        // The filter must narrow the list without emptying it, and every shown city must contain
        // the query.
        assertTrue(shown.size() > 0 && shown.size() < all && shown.stream().allMatch(c -> c.contains("南")));
        list.getChildAt(0).performClick();
        // Picking a city must finish the city screen and put the picked name into Home's
        // tv_back_text.
        assertTrue(city.isFinishing());
        assertEquals(shown.get(0), ((TextView) main.findViewById(R.id.tv_back_text)).getText().toString());
    }

    // ---- screens ----

    private void openMain() {
        main = start(MainActivity.class, null);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; a null
        // intent is allowed here.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        // Runs work the new screen posted to the main looper so its first views are filled before
        // the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private void tab(int layout, int i) {
        ((ViewGroup) main.findViewById(layout)).getChildAt(i).performClick();
    }

    private void bottomTab(int i) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.magic_indicator)).getChildAt(0)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the Workbench's selected tab. */
    private String selectedTab() {
        ViewGroup tabs = main.findViewById(R.id.mt_tab);
        // A null tab layout (Workbench not built yet) yields null, which keeps until polling.
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).isSelected()) return texts(tabs.getChildAt(i));
        }
        return null;
    }

    /** The list of the Workbench page shown. */
    private RecyclerView shownList() {
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.mt_vp);
        if (pager == null || pager.getAdapter() == null) return null;
        // The fragment's view is null until it has been created; null then goes back to until,
        // which keeps waiting.
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView() == null ? null : page.getView().findViewById(R.id.rv_ListOf);
    }

    // ---- what the user sees ----

    /** Texts of the rows of a list, each row's shown TextViews joined by "|". */
    static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        if (rv == null) return out;
        // Width is fixed at 1080 and height capped at 20000 so the RecyclerView lays out its
        // children in the test; longer lists show only the rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) out.add(texts(rv.getChildAt(i)));
        return out;
    }

    /** The send codes (first text) of the waybill rows of a list. */
    static List<String> codes(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (String row : rows(rv)) {
            // The bar is escaped because split takes a regex; only the first YD-prefixed text of a
            // row counts, and rows without one add nothing.
            for (String t : row.split("\\|")) {
                if (t.startsWith("YD")) {
                    out.add(t);
                    break;
                }
            }
        }
        return out;
    }

    static String texts(View v) {
        // Hidden views return an empty string, and empty results are skipped by the parent, so a
        // row with visible texts "A", hidden "B" and visible "C" reads "A|C".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = texts(g.getChildAt(i));
                if (!t.isEmpty()) sb.append(sb.length() > 0 ? "|" : "").append(t);
            }
        }
        return sb.toString();
    }

    /**
     * ButterKnife's click guard is static: a click's re-enable posted to the main looper is dropped when
     * a test ends before idling it, and every later @OnClick in the JVM would be ignored.
     */
    static void clicksEnabled() throws ReflectiveOperationException {
        // The field is static, so null is passed as the target when setting it through reflection.
        Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** Pull-up on a list once its refresh layout has settled. */
    static void loadMore(SmartRefreshLayout layout) {
        until(() -> layout.getState() == RefreshState.None);
        // autoLoadMore's result is asserted so that a pull-up the layout does not start fails at
        // once instead of timing out in a later until.
        assertTrue(layout.autoLoadMore());
    }

    static ImageView image(View v) {
        // Depth-first search in child order; the first ImageView met is returned, or null if none.
        if (v instanceof ImageView) return (ImageView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ImageView found = image(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Idles the main looper, moving its clock on (the screens post delayed loads), until the condition holds. */
    static void until(BooleanSupplier condition) {
        // A ten-second wall-clock limit, so a condition that never holds fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting on the main looper");
            // Each round moves the looper clock 50 ms on, so delayed posts are reached, and then
            // sleeps 10 ms of real time so work on other threads can move forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it; the loop keeps polling
                // afterwards.
                Thread.currentThread().interrupt();
            }
        }
    }

    // ---- the server's data ----

    private static List<String> figures(String unconfirmed, String inTransit, String finished, List<String> cars) {
        // Builds cells in Home's order, each "count|label": the three waybill counts first, then
        // the vehicle cells.
        List<String> out = new ArrayList<>(Arrays.asList(unconfirmed + "|待确认运单", inTransit + "|已确认运单", finished + "|已完成运单"));
        out.addAll(cars);
        return out;
    }

    /** 待确认, 运输中 and 已完成 waybills of the seed account created this month. */
    private static String[] monthWaybillFigures() {
        // Start of the current month as "yyyy-MM-dd HH:mm:ss"; as the format is fixed-width,
        // comparing strings compares times.
        String since = LocalDate.now().withDayOfMonth(1).atStartOfDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        int[] n = new int[3];
        Store st = TestSupport.server().store();
        synchronized (st) {
            for (JsonObject w : st.waybills) {
                // Skips waybills of other carriers and those created before the month began.
                if (!w.get("carrierId").getAsString().equals("1001") || w.get("createTime").getAsString().compareTo(since) < 0) continue;
                int status = w.get("waybillStatus").getAsInt();
                // Status 5 counts in the second figure, 3 in the third, and any other status in
                // the first; for example statuses 1, 5, 5 and 3 give "1", "2", "1".
                n[status == 5 ? 1 : status == 3 ? 2 : 0]++;
            }
        }
        return new String[]{"" + n[0], "" + n[1], "" + n[2]};
    }

    /** The vehicle cells as the server counts them now: all, with a driver, enabled with an enabled driver. */
    private static List<String> carFigures() {
        int all = 0, allocated = 0, schedulable = 0;
        Store st = TestSupport.server().store();
        synchronized (st) {
            for (JsonObject car : st.cars) {
                if (!car.get("carrierId").getAsString().equals("1001")) continue;
                all++;
                // Takes the first driver whose carId matches the car; a car without one counts
                // only toward the total.
                JsonObject driver = st.drivers.stream().filter(d -> d.get("carId").getAsString().equals(car.get("id").getAsString())).findFirst().orElse(null);
                if (driver == null) continue;
                allocated++;
                // Both car and driver need status "1"; a car with status "1" whose driver has
                // status "0" is allocated but not schedulable.
                if (car.get("status").getAsString().equals("1") && driver.get("status").getAsString().equals("1")) schedulable++;
            }
        }
        return Arrays.asList(all + "|车辆总数", allocated + "|已分配车辆", schedulable + "|可调度车辆");
    }

    /** An enabled driver on an enabled vehicle of the seed account (newest ids come first in lists). */
    private void addCallableDriver(String id, String name) {
        // Car and driver share the given id, and the driver's carId links them; for id "9100" the
        // phone is "13700009100".
        JsonObject car = new JsonObject();
        car.addProperty("id", id);
        car.addProperty("carrierId", "1001");
        car.addProperty("carNumber", "京Z" + id);
        car.addProperty("status", "1");
        JsonObject driver = new JsonObject();
        driver.addProperty("id", id);
        driver.addProperty("carrierId", "1001");
        driver.addProperty("driverName", name);
        driver.addProperty("phoneNumber", "1370000" + id);
        driver.addProperty("carId", id);
        driver.addProperty("status", "1");
        Store st = TestSupport.server().store();
        synchronized (st) {
            st.cars.add(car);
            st.drivers.add(driver);
        }
        // Recorded so tearDown removes both records from the store after the test.
        added.add(car);
        added.add(driver);
    }
}
