/*
 * Turns an integer request code and a positional argument array into a single network call. Each
 * call is built as a map of values, a JSON request body, or a list of multipart image parts. Each
 * branch of getData reads its arguments from fixed positions in params and casts them where
 * needed. It then hands the resulting call, the caller's callback and the unchanged request code
 * to the shared network manager, so a callback serving several requests can use the code to tell
 * the responses apart. The only state kept between calls is upbody, the last JSON body built by
 * some branches.
 */
package quateren.huadingyun.cn.cys.model;

import android.text.TextUtils;

import quateren.huadingyun.cn.base.BaseMVPModel;
import quateren.huadingyun.cn.cys.bean.NewDriverBean;
import quateren.huadingyun.cn.cys.bean.NewVehicleBean;
import quateren.huadingyun.cn.http.NetManagerUtil;
import quateren.huadingyun.cn.http.ResultCallBack;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no per-request state apart from upbody, so one instance can issue any of the supported
 * requests in turn.
 */
public class TextModel implements BaseMVPModel {

    /**
     * Set by the JSON-body branches for requests 21, 32, 33, 35, 36 and 48 and overwritten on each
     * such call, so it holds only the body of the most recent one; branch 24 builds its body in a
     * local and leaves this field untouched.
     */
    private RequestBody upbody;

    /**
     * Dispatches on requestWhat. params must hold at least as many elements as the chosen branch
     * reads, of the types it casts to, or an ArrayIndexOutOfBoundsException or ClassCastException
     * is thrown before any request is sent. A code with no matching case, such as 10 or 26, falls
     * through the switch without building a request, so the callback is not invoked from here.
     */
    @Override
    public void getData(ResultCallBack callBack, int requestWhat, Object[] params) {
        // Media type for every branch that serialises a bean or map into a JSON body; it is
        // created on each call even when the chosen branch sends no JSON.
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        // Serialises maps key by key, so a map holding ids and status becomes a JSON object with
        // exactly those two fields.
        Gson gson = new Gson();
        switch (requestWhat) {
            case 1:
                Map<String, Object> phoneParams = new HashMap<>();
                phoneParams.put("orderId", params[0]);
                // Sends params[0] under the key orderId; every branch passes -1000 as the last
                // argument to executeNetWork, unchanged from case to case.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("haah").getPhoneExits(phoneParams), callBack, requestWhat, -1000);
                break;
            case 2:
                // Username and password come from params[0] and params[1] and must be Strings; the
                // two trailing literals are the same for every login call.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("登录").getLoginData((String) params[0], (String) params[1], "password", "all"), callBack, requestWhat, -1000);
                break;
            case 3:
                Map<String, Object> logoutParams = new HashMap<>();
                // The map is left empty, so the logout request carries no values of its own;
                // params is not read here and may be empty.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("退出登录").getLogOut(logoutParams), callBack, requestWhat, -1000);
                break;
            case 4:
                Map<String, Object> codeParams = new HashMap<>();
                codeParams.put("phone", params[0]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("获取验证码").getObtainingVerificationCode(codeParams), callBack, requestWhat, -1000);
                break;
            case 5:
                Map<String, Object> agreementParams = new HashMap<>();
                // appType is fixed at 2 here and in the version check, so only the sortCode from
                // params[0] varies between calls.
                agreementParams.put("appType", 2);
                agreementParams.put("sortCode", params[0]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("获取协议").getPrivacyAgreement(agreementParams), callBack, requestWhat, -1000);
                break;
            case 6:
                Map<String, Object> homeParams = new HashMap<>();
                homeParams.put("timeString", params[0]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("首页关键数据").getHomePageKeyData(homeParams), callBack, requestWhat, -1000);
                break;
            case 7:
                Map<String, Object> callableDriverParams = new HashMap<>();
                // Paging comes from params[0] as current and params[1] as size; schedulable and
                // status are both fixed at 1, so the caller cannot change that filter.
                callableDriverParams.put("current", params[0]);
                callableDriverParams.put("size", params[1]);
                callableDriverParams.put("schedulable", 1);
                callableDriverParams.put("status", 1);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("首页可调用司机").getCallableDriver(callableDriverParams), callBack, requestWhat, -1000);
                break;
            case 8:
                Map<String, Object> workbenchParams = new HashMap<>();
                // Calls the same service method as case 6 but adds carrCode from params[0], which
                // moves the time string to params[1].
                workbenchParams.put("carrCode", params[0]);
                workbenchParams.put("timeString", params[1]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("工作台tab").getHomePageKeyData(workbenchParams), callBack, requestWhat, -1000);
                break;
            case 9:
                Map<String, Object> waybillCenterParams = new HashMap<>();
                // Cases 9, 16 and 37 all call getWaybillCenter and differ only in which keys the
                // map holds; this one filters by time and status and pages with params[2] and
                // params[3].
                waybillCenterParams.put("timeString", params[0]);
                waybillCenterParams.put("waybillStatus", params[1]);
                waybillCenterParams.put("current", params[2]);
                waybillCenterParams.put("size", params[3]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("工作台运单中心").getWaybillCenter(waybillCenterParams), callBack, requestWhat, -1000);
                break;

            case 16:
                Map<String, Object> waybillSearchParams = new HashMap<>();
                // Looks waybills up by sendCode with paging only, leaving out the time and status
                // keys that case 9 sends.
                waybillSearchParams.put("sendCode", params[0]);
                waybillSearchParams.put("current", params[1]);
                waybillSearchParams.put("size", params[2]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("工作台运单搜索").getWaybillCenter(waybillSearchParams), callBack, requestWhat, -1000);
                break;

            case 17://获取运单详情
                Map<String, Object> waybillDetailParams = new HashMap<>();
                waybillDetailParams.put("id", params[0]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("运单详情").getWaybillDetails(waybillDetailParams), callBack, requestWhat, -1000);
                break;

            case 18:
                Map<String, Object> orderDetailParams = new HashMap<>();
                // Same argument layout as case 16, sendCode then current then size, but sent to
                // getOrderDetails.
                orderDetailParams.put("sendCode", params[0]);
                orderDetailParams.put("current", params[1]);
                orderDetailParams.put("size", params[2]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("订单详情").getOrderDetails(orderDetailParams), callBack, requestWhat, -1000);
                break;

            case 19:
                Map<String, Object> driverManageParams=new HashMap<>();
                driverManageParams.put("keyword", params[0]);
                driverManageParams.put("current", params[1]);
                driverManageParams.put("size", params[2]);
                driverManageParams.put("status", params[3]);
                // isBind is always sent as an empty string here and in case 20, so the key is
                // present whatever arguments the caller passes.
                driverManageParams.put("isBind", "");
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("司机管理").getDriverManagement(driverManageParams),callBack, requestWhat, -1000);
                break;
            case 20:
                Map<String, Object> vehicleManageParams = new HashMap<>();
                vehicleManageParams.put("carNumber", params[0]);
                vehicleManageParams.put("current", params[1]);
                vehicleManageParams.put("size", params[2]);
                vehicleManageParams.put("status", params[3]);
                vehicleManageParams.put("isBind", "");
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("车辆管理").getVehicleManagement(vehicleManageParams), callBack, requestWhat, -1000);
                break;
            case 21:
                // params[0] must be a NewVehicleBean; Gson writes its fields as the JSON body,
                // which is also stored in upbody.
                upbody = RequestBody.create(JSON, gson.toJson((NewVehicleBean) params[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("添加车辆").getAddVehicle(upbody), callBack, requestWhat, -1000);
                break;
            case 22:
                Map<String, Object> modelsParams = new HashMap<>();
                modelsParams.put("carType", params[0]);
                modelsParams.put("carStatus", params[1]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("车型列表").getModelsList(modelsParams), callBack, requestWhat, -1000);
                break;
            case 23:
                // Unchecked cast: params[0] must be an ArrayList of File, and a non-File entry
                // only throws once the loop reaches it. An empty list still sends a request, with
                // zero parts.
                ArrayList<File> files = (ArrayList<File>) params[0];
                List<MultipartBody.Part> parts = new ArrayList<>(files.size());
                for (File file : files) {
                    // Every file is labelled image/png whatever its actual format. Each part uses
                    // the form field name file with the file's own name, so three files give three
                    // parts all named file.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    parts.add(part);
                }
                // Uses getImageUpload rather than getNetService, unlike the other branches.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getImageUpload("上传图片").getImageUpload(parts), callBack, requestWhat, -1000);
                break;
            case 24:
                // Same bean serialisation as case 21, but the body stays in a local, so upbody
                // keeps whatever it held before.
                RequestBody modifyVehicleBody = RequestBody.create(JSON, gson.toJson((NewVehicleBean) params[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("修改车辆").getModifyVehicleInformation(modifyVehicleBody), callBack, requestWhat, -1000);
                break;
            case 25:
                Map<String, Object> vehicleDeleteParams = new HashMap<>();
                // ids is put into the map exactly as the caller supplied it in params[0], with no
                // conversion here.
                vehicleDeleteParams.put("ids", params[0]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("车辆删除").getVehicleDelete(vehicleDeleteParams), callBack, requestWhat, -1000);
                break;
            case 32:
                Map<String, Object> vehicleStatusParams = new HashMap<>();
                vehicleStatusParams.put("ids", params[0]);
                vehicleStatusParams.put("status", params[1]);
                // Unlike the delete call in case 25, ids and status go as a JSON object body
                // rather than as a map, and that body replaces upbody.
                upbody = RequestBody.create(JSON, gson.toJson(vehicleStatusParams));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("修改车辆状态").getModifyVehicleStatus(upbody), callBack, requestWhat, -1000);
                break;
            case 33:
                // params[0] must be a NewDriverBean; cases 33 and 36 share this serialisation and
                // differ only in the service method called.
                upbody = RequestBody.create(JSON, gson.toJson((NewDriverBean) params[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("添加司机").getAddDriver(upbody), callBack, requestWhat, -1000);
                break;

            case 34:
                Map<String, Object> driverDeleteParams = new HashMap<>();
                driverDeleteParams.put("ids", params[0]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("司机删除").getDriverDelete(driverDeleteParams), callBack, requestWhat, -1000);
                break;
            case 35:
                Map<String, Object> driverStatusParams = new HashMap<>();
                // Uses the singular key id, where the vehicle status change in case 32 uses ids.
                driverStatusParams.put("id", params[0]);
                driverStatusParams.put("status", params[1]);
                upbody = RequestBody.create(JSON, gson.toJson(driverStatusParams));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("修改司机状态").getModifyDriverStatusmap(upbody), callBack, requestWhat, -1000);
                break;
            case 36:
                upbody = RequestBody.create(JSON, gson.toJson((NewDriverBean) params[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("修改司机信息").getModifyDriverInformation(upbody), callBack, requestWhat, -1000);
                break;
            case 37:
                Map<String, Object> allWaybillParams = new HashMap<>();
                allWaybillParams.put("timeString", params[0]);
                allWaybillParams.put("waybillStatus", params[1]);
                allWaybillParams.put("current", params[2]);
                allWaybillParams.put("size", params[3]);
                String sendCode = (String) params[4];
                // TextUtils.isEmpty is true for both null and an empty string, so sendCode is
                // added only when the caller passes a non-empty value. Passing null or "" leaves
                // the key out, so the request is not filtered by send code. params[4] must still
                // exist and be a String or null.
                if (!TextUtils.isEmpty(sendCode)&&!sendCode.equals(""))allWaybillParams.put("sendCode", sendCode);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("全部运单").getWaybillCenter(allWaybillParams), callBack, requestWhat, -1000);
                break;
            case 38:
                Map<String, Object> versionParams = new HashMap<>();
                versionParams.put("versionCode", params[0]);
                // channel 0 and appType 2 are fixed, so only versionCode from params[0] changes
                // between calls.
                versionParams.put("channel", 0);
                versionParams.put("appType", 2);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("版本更新").getVersionUpdatemap(versionParams), callBack, requestWhat, -1000);
                break;
            case 39:
                Map<String, Object> forgetPasswordParams = new HashMap<>();
                forgetPasswordParams.put("phone", params[0]);
                // The params order is phone, verification code, then new password; no old password
                // is read on this path, unlike case 41.
                forgetPasswordParams.put("code", params[1]);
                forgetPasswordParams.put("password", params[2]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("忘记密码").getChangePassword(forgetPasswordParams), callBack, requestWhat, -1000);
                break;
            case 40:
                Map<String, Object> waybillOrderParams = new HashMap<>();
                waybillOrderParams.put("id", params[0]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("运单订单详情").getWaybillOrderDetails(waybillOrderParams), callBack, requestWhat, -1000);
                break;
            case 41:
                Map<String, Object> changePasswordParams = new HashMap<>();
                changePasswordParams.put("oldPassword", params[0]);
                changePasswordParams.put("newPassword", params[1]);
                // The order here is old password, new password, then user id, sent to a different
                // service method from case 39.
                changePasswordParams.put("userId", params[2]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("修改密码").getChangePassword1(changePasswordParams), callBack, requestWhat, -1000);
                break;
            case 48:
                Map<String, Object> receiptParams = new HashMap<>();
                receiptParams.put("receiptImg", params[0]);
                receiptParams.put("sendCode", params[1]);
                // The receipt goes as a JSON object body holding receiptImg and sendCode rather
                // than as a map, and that body replaces upbody.
                upbody = RequestBody.create(JSON, gson.toJson(receiptParams));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("上传回单").getUploadReceipt(upbody), callBack, requestWhat, -1000);
                break;
            case 49:
                // params[0] must be a String holding the token; the literals refresh_token and all
                // are the same for every refresh call.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService("刷新Token").getRefreshToken("refresh_token", "all", (String) params[0]), callBack, requestWhat, -1000);
                break;
        }
    }
}
