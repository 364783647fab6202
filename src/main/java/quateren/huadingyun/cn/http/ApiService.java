/*
 * Retrofit endpoints for the carrier app. NetManagerUtil creates the implementation against the
 * configured base URL and runs each returned Call asynchronously. Gson parses every response into
 * the named bean. Most methods send their arguments as query parameters from a map. Driver and
 * vehicle forms and the receipt go as a caller-built RequestBody, and images go as multipart
 * parts. The paths are relative, so they are appended to the base URL's path.
 */
package quateren.huadingyun.cn.http;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import quateren.huadingyun.cn.cys.bean.CallableDriverBean;
import quateren.huadingyun.cn.cys.bean.DriverManagement1Bean;
import quateren.huadingyun.cn.cys.bean.DriverManagementBean;
import quateren.huadingyun.cn.cys.bean.HomePageKeyDataBean;
import quateren.huadingyun.cn.cys.bean.ImageUploadBean;
import quateren.huadingyun.cn.cys.bean.LogOutBean;
import quateren.huadingyun.cn.cys.bean.LoginDataBean;
import quateren.huadingyun.cn.cys.bean.ModelsListBean;
import quateren.huadingyun.cn.cys.bean.ObtainingVerificationCodeBean;
import quateren.huadingyun.cn.cys.bean.OrderDetailsBean;
import quateren.huadingyun.cn.cys.bean.PrivacyAgreementBean;
import quateren.huadingyun.cn.cys.bean.SharingBean;
import quateren.huadingyun.cn.cys.bean.VersionUpdateBean;
import quateren.huadingyun.cn.cys.bean.WaybillCenterBean;
import quateren.huadingyun.cn.cys.bean.WaybillDetailsBean;
import quateren.huadingyun.cn.cys.bean.WaybillOrderDetailsBean;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 承运商端接口，TextModel 的每个请求码对应一个方法
 */
public interface ApiService {

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null key or value with
     * IllegalArgumentException, so callers must leave empty fields out rather than put null.
     */
    @GET("user/phone-exists")
    Call<SharingBean> getPhoneExits(@QueryMap Map<String, Object> params);

    /**
     * Login sends the credentials as URL query parameters on a POST, not as a form body. The
     * caller chooses grant_type and scope.
     */
    @POST("auth/token")
    Call<LoginDataBean> getLoginData(@Query("username") String username, @Query("password") String password,
                                     @Query("grant_type") String grantType, @Query("scope") String scope);

    /**
     * Same path as getLoginData. It differs only in its query parameters: refresh_token takes the
     * place of username and password, and the new tokens come back in a LoginDataBean.
     */
    @POST("auth/token")
    Call<LoginDataBean> getRefreshToken(@Query("grant_type") String grantType, @Query("scope") String scope,
                                        @Query("refresh_token") String refreshToken);

    @POST("auth/logout")
    Call<LogOutBean> getLogOut(@QueryMap Map<String, Object> params);

    @POST("auth/sms-code")
    Call<ObtainingVerificationCodeBean> getObtainingVerificationCode(@QueryMap Map<String, Object> params);

    @GET("agreement")
    Call<PrivacyAgreementBean> getPrivacyAgreement(@QueryMap Map<String, Object> params);

    @GET("version")
    Call<VersionUpdateBean> getVersionUpdatemap(@QueryMap Map<String, Object> params);

    /**
     * Two password endpoints with similar names. This one posts to auth/forget-password and the
     * next to user/change-password. Both return a plain SharingBean.
     */
    @POST("auth/forget-password")
    Call<SharingBean> getChangePassword(@QueryMap Map<String, Object> params);

    @POST("user/change-password")
    Call<SharingBean> getChangePassword1(@QueryMap Map<String, Object> params);

    @GET("home/key-data")
    Call<HomePageKeyDataBean> getHomePageKeyData(@QueryMap Map<String, Object> params);

    @GET("driver/callable")
    Call<CallableDriverBean> getCallableDriver(@QueryMap Map<String, Object> params);

    @GET("waybill/page")
    Call<WaybillCenterBean> getWaybillCenter(@QueryMap Map<String, Object> params);

    @GET("waybill/detail")
    Call<WaybillDetailsBean> getWaybillDetails(@QueryMap Map<String, Object> params);

    @GET("waybill/orders")
    Call<OrderDetailsBean> getOrderDetails(@QueryMap Map<String, Object> params);

    @GET("order/detail")
    Call<WaybillOrderDetailsBean> getWaybillOrderDetails(@QueryMap Map<String, Object> params);

    /**
     * The body is sent exactly as the caller built it, including its media type. Gson is not
     * involved on the request side.
     */
    @POST("waybill/receipt")
    Call<SharingBean> getUploadReceipt(@Body RequestBody body);

    @GET("driver/page")
    Call<DriverManagement1Bean> getDriverManagement(@QueryMap Map<String, Object> params);

    /**
     * The body is the driver form as JSON, where NewDriverBean's field names are the keys. The
     * update endpoint below takes the same shape with id set.
     */
    @POST("driver/save")
    Call<SharingBean> getAddDriver(@Body RequestBody body);

    @POST("driver/update")
    Call<SharingBean> getModifyDriverInformation(@Body RequestBody body);

    @POST("driver/status")
    Call<SharingBean> getModifyDriverStatusmap(@Body RequestBody body);

    /**
     * Unlike the status change above, removal passes its parameters in the query map rather than
     * in a body.
     */
    @POST("driver/remove")
    Call<SharingBean> getDriverDelete(@QueryMap Map<String, Object> params);

    /**
     * The vehicle list parses into DriverManagementBean, while the driver list above uses
     * DriverManagement1Bean. Keep these pairings when changing either bean.
     */
    @GET("car/page")
    Call<DriverManagementBean> getVehicleManagement(@QueryMap Map<String, Object> params);

    @POST("car/save")
    Call<SharingBean> getAddVehicle(@Body RequestBody body);

    @POST("car/update")
    Call<SharingBean> getModifyVehicleInformation(@Body RequestBody body);

    @POST("car/status")
    Call<SharingBean> getModifyVehicleStatus(@Body RequestBody body);

    @POST("car/remove")
    Call<SharingBean> getVehicleDelete(@QueryMap Map<String, Object> params);

    @GET("car/models")
    Call<ModelsListBean> getModelsList(@QueryMap Map<String, Object> params);

    /**
     * Each part is sent as given, so the caller builds the part names and file bodies.
     * NetManagerUtil.getImageUpload returns a service with the same base URL as getNetService.
     */
    @Multipart
    @POST("file/upload")
    Call<ImageUploadBean> getImageUpload(@Part List<MultipartBody.Part> parts);
}
