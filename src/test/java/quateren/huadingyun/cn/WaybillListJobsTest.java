/*
 * Drives the app's waybill screens under Robolectric against the StubServer that TestSupport
 * starts once per JVM, asserting on rows, tab labels, toasts and the server's Store. Each test
 * signs in first, opens screens through start(), which records their controllers, and adds server
 * data through addWaybill or addOrder, which record what they add. Because the server and its
 * Store outlive a test, tearDown destroys the recorded screens and takes the additions and
 * uploaded receipts back out. Every read or write of the Store synchronizes on it, the same
 * monitor refreshWhileServerWaits holds to keep a reply pending.
 */
package quateren.huadingyun.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quateren.huadingyun.cn.HomeJobsTest.clicksEnabled;
import static quateren.huadingyun.cn.HomeJobsTest.codes;
import static quateren.huadingyun.cn.HomeJobsTest.loadMore;
import static quateren.huadingyun.cn.HomeJobsTest.rows;
import static quateren.huadingyun.cn.HomeJobsTest.texts;
import static quateren.huadingyun.cn.HomeJobsTest.until;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import quateren.huadingyun.cn.cys.activity.AllWaybillActivity;
import quateren.huadingyun.cn.cys.activity.MainActivity;
import quateren.huadingyun.cn.cys.activity.OrderDetailsActivity;
import quateren.huadingyun.cn.cys.activity.WaybillDetailsActivity;
import quateren.huadingyun.cn.cys.activity.WaybillSearchActivity;
import quateren.huadingyun.cn.cys.activity.WaybillSearchAllActivity;
import quateren.huadingyun.cn.cys.fragment.WorkbenchFragment;
import quateren.huadingyun.server.Store;

/**
 * Waybill list jobs against the stand-in server: the Workbench tabs and
 * lists, receipt upload, search by send code, waybill and order details, and all waybills from My.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillListJobsTest {

    /**
     * Controllers in the order start() built them; tearDown walks it backwards so screens opened
     * from MainActivity are destroyed before it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Waybills and orders this test put into the Store; removeAll drops them by JsonObject
     * equality, so all of them leave even though only one list holds each.
     */
    private final List<JsonObject> added = new ArrayList<>();
    /**
     * Set by openWorkbench or the My test; tabs(), shownPage() and shownList() read it, so they
     * only work after one of those ran.
     */
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        // Saves a fresh session from the seed account before each test, so every screen opens
        // signed in.
        TestSupport.signIn();
        clicksEnabled();
    }

    @After
    public void tearDown() {
        // Walks the full lifecycle down to destroy.
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        // The Store is shared by all tests in the JVM, so anything a test changed is undone here,
        // under the Store's lock.
        Store st = TestSupport.server().store();
        synchronized (st) {
            st.waybills.removeAll(added);
            st.orders.removeAll(added);
            for (JsonObject w : st.waybills) {
                // Waybills 3002 and 3006 are the ones the upload tests give a receipt.
                if (List.of("3002", "3006").contains(w.get("id").getAsString())) w.remove("receiptImg");
            }
        }
    }

    @Test
    public void workbenchTabsCountAndListThePeriodsWaybills() throws Exception {
        openWorkbench();
        // In the default period each tab counts one waybill, and the first tab lists only
        // YD2026000001.
        until(() -> "待确认( 1 )|已确认( 1 )|已完成( 1 )".equals(tabs()) && codes(shownList()).equals(List.of("YD2026000001")));
        workbench().findViewById(R.id.ll_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ll_back opens a popup of periods; tv_week switches it to this week, giving counts 4, 2
        // and 2.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_week).performClick();
        until(() -> "待确认( 4 )|已确认( 2 )|已完成( 2 )".equals(tabs()) && codes(shownList()).size() == 4);
        assertEquals(List.of("YD2026000001", "YD2026000004", "YD2026000005", "YD2026000007"), codes(shownList()));
        assertEquals("本周", ((TextView) workbench().findViewById(R.id.tv_back_text)).getText().toString());

        // Eleven waybills of status 2, YD2099000001 to YD2099000011; they raise the first tab from
        // 4 to 15.
        for (int i = 1; i <= 11; i++) addWaybill(String.format("YD20990000%02d", i), 2);
        ((SmartRefreshLayout) shownPage().findViewById(R.id.SmartRefresh)).autoRefresh();
        // One page holds 10 of the 15, with the last one added first.
        until(() -> "待确认( 15 )|已确认( 2 )|已完成( 2 )".equals(tabs()) && codes(shownList()).size() == 10);
        assertEquals("YD2099000011", codes(shownList()).get(0));
        // The failed pull-up must not advance the page, so the good one brings exactly the
        // remaining 5, for 15.
        failedLoadMore(shownPage().findViewById(R.id.SmartRefresh));
        loadMore(shownPage().findViewById(R.id.SmartRefresh));
        until(() -> codes(shownList()).size() == 15);
        // Back on a paged tab after another one, it shows page 1 again, not page 2 twice.
        ((ViewGroup) main.findViewById(R.id.mt_tab)).getChildAt(1).performClick();
        until(() -> codes(shownList()).size() == 2);
        ((ViewGroup) main.findViewById(R.id.mt_tab)).getChildAt(0).performClick();
        until(() -> codes(shownList()).size() == 10);
    }

    @Test
    public void receiptUploadFromAConfirmedCard() throws Exception {
        openWorkbench();
        // Waits until the counts have loaded before switching tabs.
        until(() -> tabs().startsWith("待确认( 1 )"));
        ((ViewGroup) main.findViewById(R.id.mt_tab)).getChildAt(1).performClick();
        until(() -> codes(shownList()).equals(List.of("YD2026000002")));
        RecyclerView list = shownList();
        list.getChildAt(0).findViewById(R.id.tv_uploadReceipt).performClick();
        pickPhoto();
        until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertReceiptStored("3002");
        // After the upload the page holds a different RecyclerView, showing the same waybill
        // again.
        until(() -> shownList() != list && codes(shownList()).equals(List.of("YD2026000002")));
    }

    @Test
    public void receiptUploadFromASearchResult() throws Exception {
        Activity search = openSearch();
        search("YD2026000006", search);
        RecyclerView list = search.findViewById(R.id.rv_ListOf);
        until(() -> codes(list).equals(List.of("YD2026000006")));
        list.getChildAt(0).findViewById(R.id.tv_uploadReceipt).performClick();
        pickPhoto();
        until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertReceiptStored("3006");
        until(() -> codes(list).equals(List.of("YD2026000006")));
        // An upload that fails on the network closes its dialog and says so.
        TestSupport.offline(() -> {
            list.getChildAt(0).findViewById(R.id.tv_uploadReceipt).performClick();
            pickPhoto();
            until(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        });
        // The receipt dialog must be closed after the failure toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchBySendCode() {
        Activity search = openSearch();
        // An empty query is rejected without a request, so the toast is checked at once, with no
        // wait.
        search("", search);
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A code the server does not know gives the not-found toast.
        search("YD2099999999", search);
        until(() -> "暂未找到相关订单".equals(ShadowToast.getTextOfLatestToast()));
        search("YD2026000003", search);
        RecyclerView list = search.findViewById(R.id.rv_ListOf);
        until(() -> codes(list).equals(List.of("YD2026000003")));
        // A refresh empties the shown rows at once; page 1 follows.
        refreshWhileServerWaits(search.findViewById(R.id.SmartRefresh), list);
        until(() -> codes(list).equals(List.of("YD2026000003")));
    }

    @Test
    public void waybillDetailsPageOrdersAndOrderGoodsFold() throws Exception {
        // Adds orders 30013 to 300112 to waybill YD2026000001, which brings it to 12 orders: a
        // full page of 10 plus 2 more.
        for (int i = 3; i <= 12; i++) addOrder("YD2026000001", "3001" + i);
        openWorkbench();
        until(() -> codes(shownList()).equals(List.of("YD2026000001")));
        shownList().getChildAt(0).findViewById(R.id.li).performClick();
        // The tap on the card makes MainActivity start the details screen; that intent is run
        // here.
        Activity details = start(WaybillDetailsActivity.class, shadowOf(main).getNextStartedActivity());
        until(() -> text(details, R.id.tv_awb).equals("YD2026000001") && rows(details.findViewById(R.id.rv_order)).size() == 10);
        assertEquals("马丽|13522220001|刘强|13711110002|北京顺义基地|2 个|92 件|14 件|38 件|40 件",
                String.join("|", text(details, R.id.tv_head_name), text(details, R.id.tv_phone_fzr), text(details, R.id.tv_driver_name),
                        text(details, R.id.tv_phone_driver), text(details, R.id.tv_pickup_base), text(details, R.id.tv_order_number),
                        text(details, R.id.tv_total_number), text(details, R.id.tv_dongpinjianshu), text(details, R.id.tv_baoxianjianshu),
                        text(details, R.id.tv_changwenjianshu)));
        // Only the leading digits are compared, so the number format after them does not matter.
        assertTrue(text(details, R.id.tv_tonnage).startsWith("470") && text(details, R.id.tv_volume).startsWith("2.7"));
        RecyclerView orders = details.findViewById(R.id.rv_order);
        failedLoadMore(details.findViewById(R.id.smartRefresh));
        loadMore(details.findViewById(R.id.smartRefresh));
        until(() -> rows(orders).size() == 12);
        refreshWhileServerWaits(details.findViewById(R.id.smartRefresh), orders);
        // Checked right after the block releases the Store: the old rows are still gone.
        assertEquals(Collections.emptyList(), rows(orders));
        until(() -> rows(orders).size() == 10);

        orders.getChildAt(0).findViewById(R.id.li_item).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        // The first row is seed order 30011, not one of the added ones.
        assertEquals("30011", open.getStringExtra("id"));
        Activity order = start(OrderDetailsActivity.class, open);
        RecyclerView goods = order.findViewById(R.id.rv_details_list);
        // Folded, the order's goods list shows 5 rows.
        until(() -> text(order, R.id.tv_consignee).equals("王芳") && rows(goods).size() == 5);
        assertEquals("DD2026000001-1", text(order, R.id.tv_order_no));
        order.findViewById(R.id.li_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unfolded it shows 7, and the toggle's label changes; a second tap folds it back to 5.
        assertEquals(7, rows(goods).size());
        assertEquals("收起完整信息", text(order, R.id.tv_more));
        order.findViewById(R.id.li_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, rows(goods).size());
    }

    @Test
    public void allWaybillsFromMyFilterOpenAndSearch() throws Exception {
        // Tab index 2 of the bottom indicator is My.
        main = start(MainActivity.class, null);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.magic_indicator)).getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_all_waybill).performClick();
        Activity all = start(AllWaybillActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = all.findViewById(R.id.rv_ListOf);
        // First page of 10; after a failed and a good pull-up, 14.
        until(() -> rows(list).size() == 10);
        SmartRefreshLayout more = all.findViewById(R.id.SmartRefresh);
        failedLoadMore(more);
        loadMore(more);
        until(() -> rows(list).size() == 14);
        search("YD2026000012", all);
        until(() -> codes(list).equals(List.of("YD2026000012")));
        assertTrue(rows(list).get(0).contains("已完成"));
        list.getChildAt(0).findViewById(R.id.li_item).performClick();
        Intent details = shadowOf(all).getNextStartedActivity();
        assertEquals(WaybillDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries both the waybill id and its send code.
        assertEquals("3012|YD2026000012", details.getStringExtra("id") + "|" + details.getStringExtra("sendCode"));

        all.findViewById(R.id.iv_right).performClick();
        Activity carrier = start(WaybillSearchAllActivity.class, shadowOf(all).getNextStartedActivity());
        // A partial code: YD2026000010 to YD2026000014 all begin with it, so five rows come back.
        search("YD202600001", carrier);
        until(() -> codes(carrier.findViewById(R.id.rv_ListOf)).size() == 5);
        assertEquals(List.of("YD2026000010", "YD2026000011", "YD2026000012", "YD2026000013", "YD2026000014"),
                codes(carrier.findViewById(R.id.rv_ListOf)));
    }

    // ---- screens ----

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        // Runs work the screen posted while starting, such as its first requests.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private void openWorkbench() {
        main = start(MainActivity.class, null);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.magic_indicator)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Workbench's search screen, opened from its search entry. */
    private Activity openSearch() {
        openWorkbench();
        main.findViewById(R.id.ll_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search entry starts its screen for a result; that intent is checked and then run.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WaybillSearchActivity.class.getName(), intent.getComponent().getClassName());
        return start(WaybillSearchActivity.class, intent);
    }

    /** A pull-up that fails on the network; the next one is to ask for the same page again. */
    private static void failedLoadMore(SmartRefreshLayout more) throws Exception {
        TestSupport.offline(() -> {
            loadMore(more);
            // Advances the looper two seconds inside offline(), so the network error is handled
            // while the app still points at the closed port.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        });
    }

    /** Pulls the list down while the server holds its reply: the rows shown are gone at once. */
    private static void refreshWhileServerWaits(SmartRefreshLayout refresh, RecyclerView list) {
        // autoRefresh() only starts from the idle state, so a refresh or load still in progress is
        // waited out first.
        until(() -> refresh.getState() == RefreshState.None);
        synchronized (TestSupport.server().store()) {
            // True means a refresh began; its request cannot complete until the lock is released.
            assertTrue(refresh.autoRefresh());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(Collections.emptyList(), codes(list));
        }
    }

    /** The Workbench page (Home, also in the window, has views of the same ids). */
    private View workbench() {
        // A static field of WorkbenchFragment, read at call time.
        return WorkbenchFragment.workbenchFragment.getView();
    }

    private String tabs() {
        return texts(main.findViewById(R.id.mt_tab));
    }

    private View shownPage() {
        ViewPager pager = main.findViewById(R.id.mt_vp);
        // Null until the pager has an adapter; otherwise the view of the fragment the adapter
        // gives for the current page.
        return pager.getAdapter() == null ? null : ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private RecyclerView shownList() {
        View page = shownPage();
        return page == null ? null : page.findViewById(R.id.rv_ListOf);
    }

    /** Types into the screen's search field and presses the keyboard's search key. */
    private static void search(String text, Activity screen) {
        EditText field = screen.findViewById(R.id.tv_pass);
        field.setText(text);
        // Fires the field's editor-action listener as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Picks 相册 in the receipt sheet; the picker it opens cannot run here, so its result (a photo just
     * taken) is handed to the callback the screen gave it.
     */
    private static void pickPhoto() throws Exception {
        // Taps tvSelectPhoto in the newest dialog, the receipt sheet that the upload button
        // opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSelectPhoto).performClick();
        File photo = File.createTempFile("receipt", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40×30 PNG, so the file the app uploads is not empty.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // The screen stored its callback in this static listener when it opened the picker;
        // calling it delivers the photo.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The upload reads the file later on OkHttp's threads, so it is only deleted when the JVM
        // exits.
        photo.deleteOnExit();
    }

    /** The waybill now holds a receipt image the server serves. */
    private static void assertReceiptStored(String waybillId) {
        Store st = TestSupport.server().store();
        synchronized (st) {
            JsonObject w = st.waybills.stream().filter(x -> x.get("id").getAsString().equals(waybillId)).findFirst().get();
            // A missing receiptImg becomes an empty string, which fails the check below with the
            // URL as its message.
            String url = w.has("receiptImg") ? w.get("receiptImg").getAsString() : "";
            String prefix = TestSupport.server().url() + "file/";
            // The part after the server's file/ prefix is the key into files, whose bytes must not
            // be empty.
            assertTrue(url, url.startsWith(prefix) && st.files.get(url.substring(prefix.length())).length > 0);
        }
    }

    // ---- the server's data ----

    private void addWaybill(String sendCode, int status) {
        JsonObject w = new JsonObject();
        // The id is "8" plus the last four characters of the code: YD2099000011 gives 80011.
        w.addProperty("id", "8" + sendCode.substring(sendCode.length() - 4));
        w.addProperty("carrierId", "1001");
        w.addProperty("sendCode", sendCode);
        w.addProperty("waybillStatus", status);
        // Created now, so it falls in the current week's period.
        w.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Store st = TestSupport.server().store();
        synchronized (st) {
            st.waybills.add(w);
        }
        // Kept for tearDown, which takes it out of the Store.
        added.add(w);
    }

    private void addOrder(String sendCode, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("sendCode", sendCode);
        // Order number "DD-" plus the id; the order has an empty _goods array.
        o.addProperty("orderNo", "DD-" + id);
        o.add("_goods", new JsonArray());
        Store st = TestSupport.server().store();
        synchronized (st) {
            st.orders.add(o);
        }
        added.add(o);
    }
}
