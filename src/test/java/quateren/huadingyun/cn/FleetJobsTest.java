/*
 * Robolectric tests that sign in and drive the fleet screens (driver and vehicle lists, their add
 * and edit forms, the search screens and the plate picker) against the server from TestSupport.
 * setUp deep-copies the store's drivers and cars, and tearDown puts those copies back, so inserts,
 * edits and deletions made by one test do not carry over to the next. Every access to the store
 * locks on it. Screens are opened with open() and torn down newest first. Results from a finished
 * form or picker are delivered by hand through returnTo, and network results are polled with
 * waitFor.
 */
package quateren.huadingyun.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quateren.huadingyun.cn.TestSupport.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import quateren.huadingyun.cn.cys.activity.ChooseLicensePlateNumberActivity;
import quateren.huadingyun.cn.cys.activity.DriverManagementActivity;
import quateren.huadingyun.cn.cys.activity.DriverSearchActivity;
import quateren.huadingyun.cn.cys.activity.NewDriverActivity;
import quateren.huadingyun.cn.cys.activity.NewVehicleActivity;
import quateren.huadingyun.cn.cys.activity.VehicleManagementActivity;
import quateren.huadingyun.cn.cys.activity.VehicleSearchActivity;
import quateren.huadingyun.cn.cys.bean.DriverManagementBean;
import quateren.huadingyun.server.Store;

/**
 * Fleet jobs: the driver and vehicle lists, their forms, search screens and the plate
 * picker, driven as a user would against the stand-in server. Each test puts the server's drivers
 * and vehicles back as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class FleetJobsTest {

    /**
     * Controllers for each opened screen, torn down newest first after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Snapshots of the server's drivers and cars taken before the test and restored afterwards.
     */
    private final List<JsonObject> drivers = new ArrayList<>();
    private final List<JsonObject> cars = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn();
        Store st = TestSupport.server().store();
        // Every access to the store in this class locks on it.
        synchronized (st) {
            // Deep copies, because tests change records in place (status toggles, edits); sharing
            // the objects would carry those changes into the restore.
            st.drivers.forEach(d -> drivers.add(d.deepCopy()));
            st.cars.forEach(c -> cars.add(c.deepCopy()));
        }
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys each screen, newest first.
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        Store st = TestSupport.server().store();
        synchronized (st) {
            st.drivers.clear();
            st.drivers.addAll(drivers);
            st.cars.clear();
            st.cars.addAll(cars);
        }
    }

    // ---- jobs ----

    @Test
    public void driverListLoadsSearchesPagesAndShowsEmptyView() throws Exception {
        for (int i = 0; i < 7; i++) {
            // Seven more drivers for carrier 1001 make twelve in all, two more than the first
            // page's ten.
            add("drivers", "{id:'90" + i + "',carrierId:'1001',driverName:'新司机" + i + "',phoneNumber:'1370000000" + i + "',carId:'',status:'1'}");
        }
        Activity list = open(DriverManagementActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recy_item);
        waitFor(() -> data(rv).size() == 10);
        assertNotNull(row(rv, R.id.tv_name, "新司机6"));
        // A failed load-more is asked for again by the next one.
        TestSupport.offline(() -> pull(list, true));
        // After the offline pull failed, this one loads the last two, so none are skipped or
        // doubled.
        pull(list, true);
        waitFor(() -> data(rv).size() == 12);

        search(list, "刘强");
        waitFor(() -> data(rv).size() == 1);
        View row = row(rv, R.id.tv_name, "刘强");
        // A match shows the phone with its middle four digits masked, and the plate of the bound
        // vehicle.
        assertEquals("137****0002", text(row, R.id.tv_phone));
        assertEquals("京B23456", text(row, R.id.tv_licenseplate));
        // An empty search goes back to the unfiltered first page of ten.
        search(list, "");
        waitFor(() -> data(rv).size() == 10);

        Store st = TestSupport.server().store();
        synchronized (st) {
            // Removing every driver of carrier 1001 and then refreshing leaves the list empty.
            st.drivers.removeIf(d -> d.get("carrierId").getAsString().equals("1001"));
        }
        pull(list, false);
        waitFor(() -> data(rv).isEmpty());
        // The adapter's empty view is itself a row carrying the add link. The bottom add button is
        // hidden meanwhile, and the link starts the new-driver form.
        View empty = row(rv, R.id.tv_1, "新增司机");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.li_1).getVisibility());
        assertEquals("您还未添加司机", text(empty, R.id.tv));
        assertEquals(View.GONE, list.findViewById(R.id.bt_new_address).getVisibility());
        click(empty.findViewById(R.id.li_add));
        assertEquals(NewDriverActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void driverIsAddedWithPlateAndPhotoThenEdited() throws Exception {
        Activity list = open(DriverManagementActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recy_item);
        // The server starts with five drivers for this carrier.
        waitFor(() -> data(rv).size() == 5);
        click(list.findViewById(R.id.bt_new_address));
        IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // The driver form is started for result with request code 2; the vehicle form uses 1.
        assertEquals(2, started.requestCode);
        Activity form = open(NewDriverActivity.class, started.intent);

        // Saving runs its checks in order (name, phone present, phone format, plate), each failing
        // with its own toast.
        click(form.findViewById(R.id.bt_new_address));
        assertEquals("请输入司机姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_driver_name, "周明");
        click(form.findViewById(R.id.bt_new_address));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, "1370000");
        click(form.findViewById(R.id.bt_new_address));
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, "13700000009");
        click(form.findViewById(R.id.bt_new_address));
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast());

        // 京C34567 has no driver: the picker hands it back at once.
        Activity picker = pickerFrom(form);
        click(row(pickerRows(picker), R.id.tv_name, "京C34567"));
        // Delivers the picker's result to the form, which then shows the plate.
        returnTo(form, picker);
        assertEquals("京C34567", texts(form, R.id.tv_license_plate));
        click(form.findViewById(R.id.iv_head_img));
        pickPhoto();
        Store st = TestSupport.server().store();
        // The upload shows a loading dialog; the form is ready to save once that dialog closes.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(form.findViewById(R.id.bt_new_address));
        waitFor(form::isFinishing);
        // The finished form's result makes the list reload and show the new driver with the plate.
        returnTo(list, form);
        waitFor(() -> row(rv, R.id.tv_name, "周明") != null);
        assertEquals("京C34567", text(row(rv, R.id.tv_name, "周明"), R.id.tv_licenseplate));
        JsonObject added = find(st.drivers, "phoneNumber", "13700000009");
        // The saved head image is a file URL on the same server, so the photo was uploaded before
        // the save.
        assertTrue(added.get("headImg").getAsString().startsWith(TestSupport.server().url() + "file/"));

        click(row(rv, R.id.tv_name, "周明").findViewById(R.id.iv_xiugai));
        started = shadowOf(list).getNextStartedActivityForResult();
        form = open(NewDriverActivity.class, started.intent);
        // The edit form opens filled in from the chosen row.
        assertEquals("13700000009", ((EditText) form.findViewById(R.id.et_phone)).getText().toString());
        type(form, R.id.et_driver_name, "周明亮");
        click(form.findViewById(R.id.bt_new_address));
        waitFor(form::isFinishing);
        returnTo(list, form);
        waitFor(() -> row(rv, R.id.tv_name, "周明亮") != null);
        assertEquals("京C34567", text(row(rv, R.id.tv_name, "周明亮"), R.id.tv_licenseplate));
        // Editing only the name keeps the plate and the stored head image unchanged.
        assertEquals(added.get("headImg"), find(st.drivers, "phoneNumber", "13700000009").get("headImg"));
    }

    @Test
    public void driverIsDeletedAfterConfirmation() throws Exception {
        Activity list = open(DriverManagementActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recy_item);
        waitFor(() -> data(rv).size() == 5);
        click(row(rv, R.id.tv_name, "陈静").findViewById(R.id.iv_shanchu));
        // The delete icon first opens a confirm popup with this title.
        PopupWindow popup = popup("是否确定刪除该司机？");
        confirm(popup);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && data(rv).size() == 4);
        assertNull(row(rv, R.id.tv_name, "陈静"));
        // The driver with id 103 is gone from the server too, not just from the list.
        assertNull(find(TestSupport.server().store().drivers, "id", "103"));
    }

    @Test
    public void driverAndVehicleAreEnabledOrDisabledFromTheirTag() {
        Activity list = open(DriverManagementActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recy_item);
        waitFor(() -> data(rv).size() == 5);
        // The tag shows the current state. After one tap, the driver's tag reads 可用 with status
        // "1", and later the vehicle's reads 禁用 with status "0".
        assertEquals("禁用", text(row(rv, R.id.tv_name, "孙鹏"), R.id.tv_start));
        click(row(rv, R.id.tv_name, "孙鹏").findViewById(R.id.tv_start));
        waitFor(() -> "可用".equals(text(row(rv, R.id.tv_name, "孙鹏"), R.id.tv_start)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", find(TestSupport.server().store().drivers, "id", "105").get("status").getAsString());

        Activity cars = open(VehicleManagementActivity.class, null);
        RecyclerView crv = cars.findViewById(R.id.recy_item);
        waitFor(() -> data(crv).size() == 5);
        click(row(crv, R.id.tv_phone, "京E56789").findViewById(R.id.tv_start));
        waitFor(() -> "禁用".equals(text(row(crv, R.id.tv_phone, "京E56789"), R.id.tv_start)));
        assertEquals("0", find(TestSupport.server().store().cars, "id", "205").get("status").getAsString());
    }

    @Test
    public void vehicleListLoadsSearchesPagesAndShowsEmptyView() throws Exception {
        for (int i = 0; i < 7; i++) {
            // Only the first six get a carType, so 津A10006 (i = 6) has no fuel type.
            add("cars", "{id:'90" + i + "',carrierId:'1001',carNumber:'津A1000" + i + "'," + (i < 6 ? "carType:'1'," : "")
                    + "typeId:'11',carTypeName:'4.2米厢式货车',carLoad:'4000',status:'1'}");
        }
        Activity list = open(VehicleManagementActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recy_item);
        waitFor(() -> data(rv).size() == 10);
        // A vehicle with no fuel type shows an empty tag in the list and the plate picker, and its form opens.
        assertEquals("", text(row(rv, R.id.tv_phone, "津A10006"), R.id.tv_chestart));
        RecyclerView plates = open(ChooseLicensePlateNumberActivity.class, null).findViewById(R.id.rv_license_plate_number);
        // The plate picker lists the same carrier's vehicles, ten on its first page.
        waitFor(() -> data(plates).size() == 10);
        assertEquals("", text(row(plates, R.id.tv_name, "津A10006"), R.id.tv_chestart));
        // Passes the list's own record for that vehicle as the form's data extra, as an edit from
        // the list would.
        Object bare = data(rv).stream().filter(r -> "津A10006".equals(((DriverManagementBean.DataBean.RecordsBean) r).getCarNumber())).findFirst().get();
        Activity form = open(NewVehicleActivity.class, new Intent().putExtra("data", (Serializable) bare));
        // The plate is filled and the fuel field is empty: texts joins "津A10006" and "" into
        // "津A10006|".
        assertEquals("津A10006|", texts(form, R.id.et_license_plate_number1, R.id.tv_driver_start));

        // Vehicle paging behaves like the driver list: a failed load-more is retried by the next
        // one.
        TestSupport.offline(() -> pull(list, true));
        pull(list, true);
        waitFor(() -> data(rv).size() == 12);

        search(list, "京B");
        waitFor(() -> data(rv).size() == 1);
        View row = row(rv, R.id.tv_phone, "京B23456");
        assertEquals("刘强", text(row, R.id.tv_name));
        // A match shows its driver, its load in kilograms with the 核载 prefix, and its fuel tag.
        assertEquals("核载8000kg", text(row, R.id.tv_licenseplate));
        assertEquals("油车", text(row, R.id.tv_chestart));
        search(list, "");
        waitFor(() -> data(rv).size() == 10);

        Store st = TestSupport.server().store();
        synchronized (st) {
            st.cars.removeIf(c -> c.get("carrierId").getAsString().equals("1001"));
        }
        pull(list, false);
        waitFor(() -> data(rv).isEmpty());
        View empty = row(rv, R.id.tv_1, "新增车辆");
        assertEquals("您还未添加车辆", text(empty, R.id.tv));
        // As with drivers, the empty view replaces the bottom add button.
        assertEquals(View.GONE, list.findViewById(R.id.bt_new_address).getVisibility());
    }

    @Test
    public void vehicleIsAddedCheckByCheckThenEdited() throws Exception {
        Activity list = open(VehicleManagementActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recy_item);
        waitFor(() -> data(rv).size() == 5);
        click(list.findViewById(R.id.bt_new_address));
        IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        Activity form = open(NewVehicleActivity.class, started.intent);
        View save = form.findViewById(R.id.bt_new_address);

        // Each save below fails on the first unmet check, in order: plate, plate format, fuel
        // type, model, nature, photo.
        click(save);
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_license_plate_number1, "京F678");
        click(save);
        assertEquals("请输入正确车牌号", ShadowToast.getTextOfLatestToast());
        // "京F678" is too short to be a plate; "京F67890" is accepted.
        type(form, R.id.et_license_plate_number1, "京F67890");
        click(save);
        assertEquals("请选择车辆类型", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.tv_vehicle_type));
        // The model picker needs a fuel type first, so tapping it now only shows a toast.
        assertEquals("请先选择车辆类型", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.tv_driver_start));
        choose(1);
        click(save);
        assertEquals("请选择车辆型号", ShadowToast.getTextOfLatestToast());
        // The current dialog is kept, so the wait can spot the model picker that appears once the
        // server answers.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(form.findViewById(R.id.tv_vehicle_type));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // For the chosen fuel type, the server offers two models.
        assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        choose(1);
        assertEquals("4.2米电动冷藏车", texts(form, R.id.tv_vehicle_type));
        // Choosing the model fills load, volume, side door and refrigeration from it.
        assertEquals("3000|14|否|是", texts(form, R.id.ed_load, R.id.ed_volume_cargo, R.id.ed_isside_door, R.id.ed_whether_refrigerated));
        click(save);
        assertEquals("请选择车辆性质", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.tv_nature_vehicle));
        choose(1);
        click(save);
        assertEquals("请先上传车辆照片", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.li_driver_license));
        pickPhoto();
        Store st = TestSupport.server().store();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A save that fails on the network closes its dialog and says so; the form stays.
        TestSupport.offline(() -> click(save));
        assertEquals("请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || form.isFinishing());

        click(save);
        waitFor(form::isFinishing);
        returnTo(list, form);
        waitFor(() -> row(rv, R.id.tv_phone, "京F67890") != null);
        assertEquals("4.2米电动冷藏车|电车", texts(row(rv, R.id.tv_phone, "京F67890"), R.id.tv_long, R.id.tv_chestart));
        // Fuel choice 1 is stored as carType "2" and shown as 电车; nature choice 1 is stored as
        // carrierNature "1" and shown as 外协 when the vehicle is edited.
        JsonObject car = find(st.cars, "carNumber", "京F67890");
        assertEquals("22|2|1|1", car.get("typeId").getAsString() + "|" + car.get("carType").getAsString() + "|"
                + car.get("carrierNature").getAsString() + "|" + car.get("isColdStorage").getAsString());
        // The vehicle photo, like the driver's, is stored as a file URL on the server.
        assertTrue(car.get("carImg").getAsString().startsWith(TestSupport.server().url() + "file/"));

        // Editing only the plate of this refrigerated vehicle, after opening the model picker and
        // cancelling it, keeps its model and cold storage.
        click(row(rv, R.id.tv_phone, "京F67890").findViewById(R.id.iv_xiugai));
        form = open(NewVehicleActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        assertEquals("电车|4.2米电动冷藏车|是|外协", texts(form, R.id.tv_driver_start, R.id.tv_vehicle_type, R.id.ed_whether_refrigerated, R.id.tv_nature_vehicle));
        // Kept to detect the model picker reopened by the tap below; cancelling that picker must
        // not clear the model.
        AlertDialog picked = ShadowAlertDialog.getLatestAlertDialog();
        click(form.findViewById(R.id.tv_vehicle_type));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != picked);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("4.2米电动冷藏车", texts(form, R.id.tv_vehicle_type));
        type(form, R.id.et_license_plate_number1, "京F67891");
        click(form.findViewById(R.id.bt_new_address));
        waitFor(form::isFinishing);
        returnTo(list, form);
        waitFor(() -> row(rv, R.id.tv_phone, "京F67891") != null);
        assertEquals("22|1", car.get("typeId").getAsString() + "|" + car.get("isColdStorage").getAsString());
    }

    @Test
    public void vehicleIsDeletedAfterConfirmation() throws Exception {
        Activity list = open(VehicleManagementActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recy_item);
        waitFor(() -> data(rv).size() == 5);
        // The same flow as driver deletion, for the vehicle with id 203.
        click(row(rv, R.id.tv_phone, "京C34567").findViewById(R.id.iv_shanchu));
        confirm(popup("是否确定刪除该车辆？"));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && data(rv).size() == 4);
        assertNull(row(rv, R.id.tv_phone, "京C34567"));
        assertNull(find(TestSupport.server().store().cars, "id", "203"));
    }

    @Test
    public void searchScreensAskForTextAndActOnMatches() {
        Activity drivers = open(DriverSearchActivity.class, null);
        RecyclerView rv = drivers.findViewById(R.id.rv_ListOf);
        // A query of one space is refused with a toast, as the empty one below is.
        search(drivers, " ");
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
        // The driver search also matches a full phone number.
        search(drivers, "13711110005");
        waitFor(() -> data(rv).size() == 1);
        click(row(rv, R.id.tv_name, "孙鹏").findViewById(R.id.tv_start));
        waitFor(() -> "可用".equals(text(row(rv, R.id.tv_name, "孙鹏"), R.id.tv_start)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // 张伟 is on a trip: as in the list, his tag changes nothing.
        search(drivers, "张伟");
        waitFor(() -> row(rv, R.id.tv_name, "张伟") != null);
        click(row(rv, R.id.tv_name, "张伟").findViewById(R.id.tv_start));
        // A tap that changes nothing shows no toast to wait for, so half a second is given for any
        // request before checking that the status is still "1".
        TestSupport.settle(500);
        assertEquals("1", find(TestSupport.server().store().drivers, "id", "101").get("status").getAsString());

        Activity cars = open(VehicleSearchActivity.class, null);
        RecyclerView crv = cars.findViewById(R.id.rv_ListOf);
        search(cars, "");
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(cars, "京D");
        waitFor(() -> data(crv).size() == 1);
        // A vehicle found by plate prefix toggles from its tag here too.
        click(row(crv, R.id.tv_phone, "京D45678").findViewById(R.id.tv_start));
        waitFor(() -> "可用".equals(text(row(crv, R.id.tv_phone, "京D45678"), R.id.tv_start)));
        assertEquals("1", find(TestSupport.server().store().cars, "id", "204").get("status").getAsString());
    }

    @Test
    public void platePickerAsksBeforeTakingABoundPlate() throws Exception {
        Activity form = open(NewDriverActivity.class, null);
        Activity picker = pickerFrom(form);
        RecyclerView rv = pickerRows(picker);
        // Picker rows show the fuel tag, the load and the model.
        assertEquals("电车|核载1200kg|标准电动面包车", texts(row(rv, R.id.tv_name, "京C34567"), R.id.tv_chestart, R.id.tv_licenseplate, R.id.tv_long));
        click(row(rv, R.id.tv_name, "京A12345"));
        // A plate already bound to a driver asks first; the picker stays open until the choice is
        // confirmed.
        PopupWindow popup = popup(null);
        assertEquals("该车牌号已绑定司机，是否确定继续绑定？", text(popup.getContentView(), R.id.tv_title1));
        assertFalse(picker.isFinishing());
        confirm(popup);
        assertTrue(picker.isFinishing());
        returnTo(form, picker);
        assertEquals("京A12345", texts(form, R.id.tv_license_plate));
    }

    // ---- driving the screens ----

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create through visible, so the views can be used at once.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static void returnTo(Activity parent, Activity child) {
        // Separately built screens do not pass results to each other. The child's own intent
        // identifies the startActivityForResult call, and so the request code, that the result
        // answers.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private Activity pickerFrom(Activity form) {
        click(form.findViewById(R.id.tv_license_plate));
        // The plate field starts the picker for result.
        IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ChooseLicensePlateNumberActivity.class.getName(), started.intent.getComponent().getClassName());
        return open(ChooseLicensePlateNumberActivity.class, started.intent);
    }

    private static RecyclerView pickerRows(Activity picker) {
        RecyclerView rv = picker.findViewById(R.id.rv_license_plate_number);
        // Blocks until the server's five plates are loaded.
        waitFor(() -> data(rv).size() == 5);
        return rv;
    }

    /** Clicks and lets posted work run (ButterKnife's click guard re-arms on the next loop). */
    private static void click(View v) {
        // The return of performClick is ignored here; idling then runs what the click posted.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down (refresh) or up (more) and lets the pull's animation run. */
    private static void pull(Activity list, boolean more) {
        SmartRefreshLayout refresh = list.findViewById(R.id.SmartRefresh);
        // autoLoadMore and autoRefresh start animated pulls; two seconds of looper time let the
        // animation end and the request go out.
        if (more) refresh.autoLoadMore(); else refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void search(Activity a, String s) {
        EditText box = a.findViewById(R.id.tv_pass);
        box.setText(s);
        // Fires the editor action as the keyboard's search key would, so the screen's listener
        // runs the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Picks item i of the open option picker. */
    private static void choose(int i) {
        // clickOnItem calls the list dialog's item listener for index i; idling applies what it
        // posts.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses "相册" on the open photo sheet, then hands the picker's result (a small PNG) to the screen. */
    private static void pickPhoto() throws Exception {
        // The album choice is tapped first; the selector's static result listener is then called
        // directly, as a real pick would call it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSelectPhoto).performClick();
        File png = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 by 8 PNG is enough for the screen to read and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // Both paths point at the file, so whichever one the screen reads finds it.
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        PictureSelectionConfig.listener.onResult(picked);
    }

    /** The confirmation popup now showing (with this title, when given). */
    private static PopupWindow popup(String title) {
        // The application shadow reports the newest popup window shown anywhere.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        if (title != null) assertEquals(title, text(popup.getContentView(), R.id.tv_title));
        return popup;
    }

    /** Confirms in the popup; its buttons ignore a tap within 1 s of the last guarded one. */
    private static void confirm(PopupWindow popup) throws InterruptedException {
        // Real time passes beyond the 1 s tap guard on the popup's buttons.
        Thread.sleep(1100);
        click(popup.getContentView().findViewById(R.id.but_determine));
        // Confirming closes the popup.
        assertFalse(popup.isShowing());
    }

    // ---- reading ----

    private static List<?> data(RecyclerView rv) {
        // Reads the adapter's data list directly, so counts do not depend on which rows are laid
        // out.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The laid-out row whose view id shows this text, or null. */
    private static View row(RecyclerView rv, int id, String shown) {
        // A 20000 px tall exact layout lets the RecyclerView create and bind every row, not just
        // one screen's worth. Returns null when no row matches, so waitFor can poll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && shown.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String texts(Object in, int... ids) {
        // Lookups in an Activity start at its content root. Values are joined with "|", and an
        // empty value leaves just the separator, as in "3000|14|否|是" or "津A10006|".
        View root = in instanceof Activity ? ((Activity) in).findViewById(android.R.id.content) : (View) in;
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(sb.length() > 0 ? "|" : "").append(text(root, id));
        return sb.toString();
    }

    // ---- the server's data ----

    private static void add(String list, String json) {
        Store st = TestSupport.server().store();
        synchronized (st) {
            (list.equals("cars") ? st.cars : st.drivers).add(com.google.gson.JsonParser.parseString(json).getAsJsonObject());
        }
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        synchronized (TestSupport.server().store()) {
            // Records without the key are skipped; the first match, or null, is returned while the
            // store stays locked.
            return list.stream().filter(o -> o.has(key) && value.equals(o.get(key).getAsString())).findFirst().orElse(null);
        }
    }
}
