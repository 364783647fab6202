/*
 * Lets the user add a new vehicle, or edit one passed in as the serializable "data" extra, by
 * collecting plate, fuel type, model, trailer plate, nature and three photos into a
 * NewVehicleBean. One OptionsPickerView serves three lists, and the start field records which list
 * is showing so the select callback knows which views to fill. Photos come from PictureSelector
 * (gallery or camera), are compressed into urlList and uploaded with request 23; photoSlot
 * remembers which photo slot the upload belongs to. Picking a model first fetches the model list
 * with request 22. Saving validates the form in getData and sends request 24 when editing or 21
 * when adding, and onResponse routes every result by its request code.
 */
package quateren.huadingyun.cn.cys.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.bean.DriverManagementBean;
import quateren.huadingyun.cn.cys.bean.ImageUploadBean;
import quateren.huadingyun.cn.cys.bean.ModelsListBean;
import quateren.huadingyun.cn.cys.bean.NewVehicleBean;
import quateren.huadingyun.cn.cys.bean.SharingBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.GlideEngine;
import quateren.huadingyun.cn.utils.MediaFile;
import quateren.huadingyun.cn.utils.StatusBarManager;
import quateren.huadingyun.cn.utils.ToolBean;
import quateren.huadingyun.cn.utils.dlalog.DialogUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewVehicleActivity extends MVPActivitiy<NetPresenter, TextModel> {
    @BindView(R.id.rv_item)
    RelativeLayout rvItem;
    @BindView(R.id.tv_driver_start)
    TextView tvDriverStart;
    @BindView(R.id.et_license_plate_number1)
    EditText etLicensePlateNumber1;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.ed_trailerhao)
    EditText edTrailerhao;
    @BindView(R.id.ed_load)
    TextView edLoad;
    @BindView(R.id.ed_volume_cargo)
    TextView edVolumeCargo;
    @BindView(R.id.ed_isside_door)
    TextView edIssideDoor;
    @BindView(R.id.ed_whether_refrigerated)
    TextView edWhetherRefrigerated;
    @BindView(R.id.tv_nature_vehicle)
    TextView tvNatureVehicle;
    @BindView(R.id.iv_driver_license)
    ImageView ivDriverLicense;
    @BindView(R.id.iv_idcardis)
    ImageView ivIdcardis;
    @BindView(R.id.iv_idcardback)
    ImageView ivIdcardback;

    /**
     * One picker shared by fuel type, model and nature; setPicker replaces its items before each
     * show.
     */
    private OptionsPickerView mHobbyPickerView;
    /**
     * mstring holds the fuel-type labels and mstring2 the nature labels, both filled in initData1;
     * mstring1 holds model names built from the request 22 response, so it is null until that
     * response arrives.
     */
    private List<String> mstring, mstring1, mstring2;
    /**
     * Model records from request 22, kept in the same order as mstring1 so a picker index selects
     * both the name and its record.
     */
    private List<ModelsListBean.DataBean> data;
    private String start = "";
    private String mType = "";
    /**
     * Starts at -1 and stays there until a model is picked, so getData sends no model id
     * unless one was picked in this form.
     */
    private int xiabiao = -1;    //筛选位置
    /**
     * The vehicle being edited, or null when adding; whether it is null decides between requests
     * 24 and 21 and the loading text.
     */
    private DriverManagementBean.DataBean.RecordsBean editedVehicle;
    /**
     * Each request overwrites this, and onResponse and onError close whichever dialog is current.
     */
    private Dialog mDialog;
    /**
     * Request body built up by onFillData, the picker callback, uploads and getData.
     */
    private NewVehicleBean vehicleBean;
    /**
     * Photo slot of the pending upload: 1 vehicle photo, 2 driving card, 3 operation certificate;
     * -1 before any upload, which matches no branch in onResponse.
     */
    private int photoSlot = -1;
    /**
     * Reused for every upload and cleared at the start of each picker result, so it only ever
     * holds the files of the latest pick.
     */
    private ArrayList<File> urlList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setStatusBarDarkTheme(this, false);
    }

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
        // Must exist before onFillData runs, because onFillData stops copying ids and URLs into it
        // when it is null.
        vehicleBean = new NewVehicleBean();
        setTitles("车辆管理");
        if (getIntent() != null) {
            // With no "data" extra this is null and onFillData returns at once, leaving an empty
            // form for adding.
            editedVehicle = (DriverManagementBean.DataBean.RecordsBean) getIntent().getSerializableExtra("data");
            onFillData();
        }
        initHobbyOptionPicker();
        initData1();
    }

    private void initData1() {
        // Order matters: the picker's options1 indexes these lists directly, and getStr later
        // turns the chosen label back into a number.
        mstring = new ArrayList<>();
        mstring.add("油车");
        mstring.add("电车");
        mstring.add("混合车");
        mstring2 = new ArrayList<>();
        mstring2.add("自有");
        mstring2.add("外协");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void onFillData() {
        if (editedVehicle == null) {
            return;
        }
        etLicensePlateNumber1.setText(sentencedEmpty(editedVehicle.getCarNumber()));
        String carType = sentencedEmpty(editedVehicle.getCarType());
        // Server codes "1", "2" and "3" map to the three fuel labels; any other value leaves the
        // field blank, which getData then rejects on save.
        tvDriverStart.setText(carType.equals("1") ? "油车" : carType.equals("2") ? "电车" : carType.equals("3") ? "混合车" : "");

        tvVehicleType.setText(sentencedEmpty(editedVehicle.getCarTypeName()));
        edTrailerhao.setText(sentencedEmpty(editedVehicle.getTrailerCarNumber()));
        edLoad.setText(sentencedEmpty(editedVehicle.getCarLoad()));
        edVolumeCargo.setText(sentencedEmpty(editedVehicle.getCargoVolume()));

        String hasSideDoor = sentencedEmpty(editedVehicle.getHasSideDoor());
        // Only "1" shows yes; any other value, including an empty one, shows no.
        edIssideDoor.setText(hasSideDoor.equals("1") ? "是" : "否");

        edWhetherRefrigerated.setText(editedVehicle.getIsColdStorage() == 1 ? "是" : "否");
        // Nature 0 shows the first label of mstring2 and every other value the second.
        tvNatureVehicle.setText(editedVehicle.getCarrierNature() == 0 ? "自有" : "外协");

        String carImgUrl = sentencedEmpty(editedVehicle.getCarImg());
        // Empty URLs skip Glide so the layout's default image stays.
        if (!carImgUrl.equals("")) {
            Glide.with(this).load(carImgUrl).into(ivDriverLicense);
        }

        String drivingUrl = sentencedEmpty(editedVehicle.getDrivingCard());
        if (!drivingUrl.equals("")) {
            Glide.with(this).load(drivingUrl).into(ivIdcardis);
        }

        String operationUrl = sentencedEmpty(editedVehicle.getOperationCertificate());
        if (!operationUrl.equals("")) {
            Glide.with(this).load(operationUrl).into(ivIdcardback);
        }

        // Copies values the form does not edit (id, status, nature, cold storage) and the existing
        // image URLs, so an edit without a new upload still passes the vehicle photo check in
        // getData and resends the old URLs.
        if (vehicleBean == null) {
            return;
        }
        vehicleBean.setId(editedVehicle.getId());
        vehicleBean.setVehicleType(editedVehicle.getCarType());
        vehicleBean.setStatus(editedVehicle.getStatus()+"");
        vehicleBean.setNature(editedVehicle.getNature()+"");
        vehicleBean.setIsColdStorage(editedVehicle.getIsColdStorage());
        vehicleBean.setVehiclePhotos(carImgUrl);
        vehicleBean.setYunYingZheng(operationUrl);
        vehicleBean.setVehicleLicense(drivingUrl);
    }

    @OnClick({R.id.bt_new_address, R.id.tv_driver_start, R.id.tv_vehicle_type, R.id.tv_nature_vehicle, R.id.li_driver_license, R.id.li_idcardis, R.id.li_idcardback})
    public void OnClick(View view) {
        if (vehicleBean == null) {
            vehicleBean = new NewVehicleBean();
        }
        switch (view.getId()) {
            case R.id.bt_new_address:
                // getData both validates and writes into vehicleBean; on false it has already
                // shown a toast.
                if (!getData()) {
                    return;
                }
                // The dialog is created before the request so onResponse can close it.
                mDialog = DialogUtil.createLoadingDialog(this, editedVehicle != null ? "修改中..." : "添加中...");
                if (editedVehicle != null) {
                    mPresenter.getData(24, vehicleBean);
                } else {
                    mPresenter.getData(21, vehicleBean);
                }
                break;
            case R.id.tv_driver_start:
                if (mHobbyPickerView != null) {
                    // start must be set before show so the select callback fills the fuel-type
                    // views.
                    start = "类型";
                    ToolBean.getInstance().hideKeyboard(view);
                    mHobbyPickerView.setPicker(mstring);
                    mHobbyPickerView.show();
                }
                break;
            case R.id.tv_vehicle_type:
                if (mHobbyPickerView != null) {
                    start = "型号";
                    // The model list depends on the fuel type; for example "电车" becomes index 2
                    // via getStr and is sent with request 22.
                    String driverType = tvDriverStart.getText().toString().trim();
                    if (TextUtils.isEmpty(driverType)) {
                        T("请先选择车辆类型");
                        return;
                    }

                    ToolBean.getInstance().hideKeyboard(view);
                    // The model picker is not shown here; onResponse shows it once the request 22
                    // list arrives.
                    mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
                    mPresenter.getData(22, getStr(driverType), 1);
                }
                break;
            case R.id.tv_nature_vehicle:
                if (mHobbyPickerView != null) {
                    start = "性质";
                    ToolBean.getInstance().hideKeyboard(view);
                    mHobbyPickerView.setPicker(mstring2);
                    mHobbyPickerView.show();
                }
                break;
            case R.id.li_driver_license:
                // The numbers 1, 2 and 3 travel through the photo dialog into setUrl and become
                // photoSlot.
                Dialog(1);
                break;
            case R.id.li_idcardis:
                Dialog(2);
                break;
            case R.id.li_idcardback:
                Dialog(3);
                break;
        }
    }

    /**
     * Shows a bottom sheet with take-photo, choose-photo, cancel and a background area; every
     * click dismisses it, and only the first two start PictureSelector with the slot type.
     */
    private void Dialog(final int type) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.item_bottom_dialog,
                null);
        final Dialog dialog = new AlertDialog.Builder(this, R.style.ShareDialogStyle)
                .setView(dialogView).setCancelable(true).create();
        dialog.show();
        // The window is sized after show(), so its attributes are set once the dialog is on
        // screen.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.getDecorView().setPadding(15, 0, 15, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, height fitted to the sheet's content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.tvTakePhoto:
                    xiangji(type);
                    break;
                case R.id.tvSelectPhoto:
                    onPicturesChoose(type);
                    break;
            }
            dialog.dismiss();
        };
        dialogView.findViewById(R.id.tvTakePhoto).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.tvSelectPhoto).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.rl).setOnClickListener(onClickListener);
    }

    /**
     * Checks fields in screen order and stops at the first failure, writing each valid value into
     * vehicleBean as it goes, so a failed save can leave earlier fields already updated.
     */
    private boolean getData() {
        String plate = etLicensePlateNumber1.getText().toString().trim();
        if (TextUtils.isEmpty(plate) || plate.equals("")) {
            etLicensePlateNumber1.requestFocus();
            T("请输入车牌号");
            return false;
        }
        // The plate format check is done by ToolBean.isCarnumberNO.
        if (!ToolBean.isCarnumberNO(plate)) {
            etLicensePlateNumber1.requestFocus();
            T("请输入正确车牌号");
            return false;
        }
        vehicleBean.setLicensePlateNumber(plate);

        String driverType = tvDriverStart.getText().toString().trim();
        if (TextUtils.isEmpty(driverType) || driverType.equals("")) {
            T("请选择车辆类型");
            return false;
        }
        // For example "混合车" gives 3, stored as the string "3".
        int type = getStr(driverType);
        vehicleBean.setVehicleType(type + "");

        String vehicleModel = tvVehicleType.getText().toString().trim();
        if (TextUtils.isEmpty(vehicleModel) || vehicleModel.equals("")) {
            T("请选择车辆型号");
            return false;
        }
        // The model id is only set when a model was picked from the list in this form; otherwise
        // (no pick, or the picker cancelled) an edit keeps the vehicle's model.
        if (data != null && xiabiao >= 0) {
            if (data.get(xiabiao) != null) {
                vehicleBean.setVehiclestart(data.get(xiabiao).getId());
            }
        }
        String trailerNumber = edTrailerhao.getText().toString().trim();
        vehicleBean.setGuachepaihao(trailerNumber);

        // New vehicles get status and nature "1"; edits keep the values copied from editedVehicle
        // in onFillData.
        if (editedVehicle == null) {
            vehicleBean.setStatus("1");
            vehicleBean.setNature("1");
        }

        String nature = tvNatureVehicle.getText().toString().trim();
        if (TextUtils.isEmpty(nature) || nature.equals("")) {
            T("请选择车辆性质");
            return false;
        }
        // The first nature label gives 0 and the second 1.
        vehicleBean.setVehiclenature(getStr(nature));
        // Only the vehicle photo is required; the driving card and operation certificate are not
        // checked.
        if (TextUtils.isEmpty(vehicleBean.getVehiclePhotos()) || vehicleBean.getVehiclePhotos().equals("")) {
            T("请先上传车辆照片");
            return false;
        }
        return true;
    }

    /**
     * Maps both lists' labels to codes in one function, so the second nature label and the first
     * fuel label both give 1; any unknown label, including an empty one, gives -1.
     */
    private int getStr(String str) {
        int index = -1;
        if (str.equals("自有")) {
            index = 0;
        } else if (str.equals("外协") || str.equals("油车")) {
            index = 1;
        } else if (str.equals("电车")) {
            index = 2;
        } else if (str.equals("混合车")) {
            index = 3;
        }
        return index;
    }

    private void setUrl(ArrayList<File> urlList, int i, String path) {
        // photoSlot is set before sending so the request 23 response knows which slot the returned
        // URL fills.
        photoSlot = i;
        mDialog = DialogUtil.createLoadingDialog(this, "上传中...");
        mPresenter.getData(23, urlList);
    }

    private void onPicturesChoose(int type) {
        // Gallery mode: images only, in-picker camera off, compression on, and one image at most.
        PictureSelector.create(NewVehicleActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isAndroidQTransform(false)
                .isCompress(true)
                .isCamera(false)
                .maxSelectNum(1)// 最大图片选择数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    //返回证件照片
                    private String path = "";

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // urlList is created at declaration, so the null check never skips the
                        // clear.
                        if (urlList != null) {
                            urlList.clear();
                        }
                        // Prefers getRealPath and falls back to getPath when it is empty; only
                        // paths MediaFile accepts as images are compressed and added.
                        String realPath = result.get(0).getRealPath();
                        if (TextUtils.isEmpty(realPath)) {
                            realPath = result.get(0).getPath();
                            if (!TextUtils.isEmpty(realPath)) {
                                if (MediaFile.isImageFileType(realPath)) {
                                    path = realPath;
                                    for (int i = 0; i < result.size(); i++) {
                                        // Each file is decoded to a bitmap by
                                        // ToolBean.getDiskBitmap and written back as a compressed
                                        // File for upload.
                                        File file = ToolBean.compressImageFile(ToolBean.getDiskBitmap(result.get(i).getPath()));
                                        urlList.add(file);
                                    }
                                }
                            }
                        } else {
                            if (MediaFile.isImageFileType(realPath)) {
                                path = realPath;
                                for (int i = 0; i < result.size(); i++) {
                                    File file = ToolBean.compressImageFile(ToolBean.getDiskBitmap(result.get(i).getRealPath()));
                                    urlList.add(file);
                                }
                            }
                        }
                        // The upload starts with whatever urlList holds, tagged with the slot
                        // type.
                        setUrl(urlList, type, path);
                    }


                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void xiangji(int type) {
        // Same flow as onPicturesChoose but the image comes from the camera; the result handling
        // is identical, including the real-path fallback.
        PictureSelector.create(NewVehicleActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    //返回证件照片
                    private String path = "";

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (urlList != null) {
                            urlList.clear();
                        }
                        // Only the first result's path decides the image check, while the loop
                        // converts every returned item.
                        String realPath = result.get(0).getRealPath();
                        if (TextUtils.isEmpty(realPath)) {
                            realPath = result.get(0).getPath();
                            if (!TextUtils.isEmpty(realPath)) {
                                if (MediaFile.isImageFileType(realPath)) {
                                    path = realPath;
                                    for (int i = 0; i < result.size(); i++) {
                                        File file = ToolBean.compressImageFile(ToolBean.getDiskBitmap(result.get(i).getPath()));
                                        urlList.add(file);
                                    }
                                }
                            }
                        } else {
                            if (MediaFile.isImageFileType(realPath)) {
                                path = realPath;
                                for (int i = 0; i < result.size(); i++) {
                                    File file = ToolBean.compressImageFile(ToolBean.getDiskBitmap(result.get(i).getRealPath()));
                                    urlList.add(file);
                                }
                            }
                        }
                        // As with the gallery, the upload is sent tagged with the slot type.
                        setUrl(urlList, type, path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Builds the shared picker once; its select callback reads start to decide which list options1
     * indexes and which views it updates.
     */
    private void initHobbyOptionPicker() {
        //通过OptionsPickerBuilder生成OptionsPickerView对象
        mHobbyPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (start) {
                    case "类型":
                        // A new fuel type clears the chosen model and all values taken from it,
                        // because the model list depends on the fuel type.
                        tvDriverStart.setText(mstring.get(options1));
                        if (vehicleBean == null) {
                            return;
                        }
                        String text = tvVehicleType.getText().toString().trim();
                        if (!TextUtils.isEmpty(text)) {
                            tvVehicleType.setText("");
                            vehicleBean.setLoad("");
                            vehicleBean.setVolume("");
                            vehicleBean.setIsDeDoor("");
                            // Cold storage resets to 0 in the bean while the screen field is
                            // blanked.
                            vehicleBean.setIsColdStorage(0);

                            edLoad.setText("");
                            edVolumeCargo.setText("");
                            edIssideDoor.setText("");
                            edWhetherRefrigerated.setText("");
                        }
                        break;
                    case "型号":
                        // Kept so getData reads the model id from the same record shown here.
                        xiabiao = options1;
                        tvVehicleType.setText(mstring1.get(options1));
                        if (data != null) {
                            if (data.get(xiabiao) != null) {
                                ModelsListBean.DataBean dataBean = data.get(xiabiao);
                                // Load, volume, side door and cold storage come from the picked
                                // model record and go both into the bean and onto the screen.
                                String load = sentencedEmpty(dataBean.getCarLoad());
                                String volume = sentencedEmpty(dataBean.getCargoVolume());
                                String sideDoor = sentencedEmpty(dataBean.getHasSideDoor());
                                int isColdStorage = dataBean.getIsColdStorage();
                                vehicleBean.setLoad(load);
                                vehicleBean.setVolume(volume);
                                vehicleBean.setIsDeDoor(sideDoor);
                                vehicleBean.setIsColdStorage(isColdStorage);

                                edLoad.setText(load);
                                edVolumeCargo.setText(volume);
                                // Only "1" shows yes, matching how onFillData shows side door and
                                // cold storage.
                                edIssideDoor.setText(sideDoor.equals("1") ? "是" : "否");
                                edWhetherRefrigerated.setText(isColdStorage == 1 ? "是" : "否");
                            }
                        }
                        break;
                    case "性质":
                        // Only the label is shown here; getData turns it into the numeric nature
                        // on save.
                        tvNatureVehicle.setText(mstring2.get(options1));
                        break;
                }
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.rv_item))
                .setTitleText("")
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.text_89))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.text_89))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.text_316cca))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_black))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.text_e5))
                .setSelectOptions(0)
                .build();
    }

    @Override
    public void onResponse(int requestCode, Object[] results) {
        // The loading dialog is closed first for every request code.
        DialogUtil.closeDialog(mDialog);
        SharingBean sharingBean;
        ModelsListBean modelsListBean;
        String msg = "请求失败，请稍后重试";
        switch (requestCode) {
            // Add (21) and edit (24) share handling: code 200 returns result code 1 with an empty
            // Intent and finishes; anything else shows the server message, or the default text if
            // it is empty or the bean is null.
            case 21:
            case 24:
                sharingBean = (SharingBean) results[0];
                if (sharingBean != null) {
                    if (sharingBean.getCode() == 200) {
                        setResult(1, new Intent());
                        finish();
                        return;
                    }
                    msg = TextUtils.isEmpty(sharingBean.getMsg()) ? msg : sharingBean.getMsg();
                }

                T(msg);
                break;
            case 22:
                modelsListBean = (ModelsListBean) results[0];
                if (modelsListBean != null) {
                    if (modelsListBean.getCode() == 200 && modelsListBean.getData() != null) {
                        // An empty model list returns without a toast and without showing the
                        // picker.
                        if (modelsListBean.getData().size() < 1) {
                            return;
                        }
                        if (mHobbyPickerView == null) {
                            return;
                        }
                        // data and mstring1 are rebuilt together so picker index options1 points
                        // at the matching record in the model callback.
                        data = modelsListBean.getData();
                        mstring1 = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            mstring1.add(sentencedEmpty(data.get(i).getCarTypeName()));
                        }
                        mHobbyPickerView.setPicker(mstring1);
                        mHobbyPickerView.show();
                        return;
                    } else {
                        msg = TextUtils.isEmpty(modelsListBean.getMsg()) ? msg : modelsListBean.getMsg();
                    }
                }
                T(msg);
                break;
            case 23:
                ImageUploadBean imageUploadBean = (ImageUploadBean) results[0];
                // On code 200 the returned URL goes into the bean field and image view chosen by
                // photoSlot; a missing bean shows the default text, otherwise a toast appears only
                // when the server message is not empty.
                if (imageUploadBean == null) {
                    T(msg);
                } else if (imageUploadBean.getCode() == 200) {
                    String url = sentencedEmpty(imageUploadBean.getImageUrl());
                    if (photoSlot == 1) {
                        vehicleBean.setVehiclePhotos(url);
                        Glide.with(this).load(url).into(ivDriverLicense);
                    } else if (photoSlot == 2) {
                        vehicleBean.setVehicleLicense(url);
                        Glide.with(this).load(url).into(ivIdcardis);
                    } else if (photoSlot == 3) {
                        vehicleBean.setYunYingZheng(url);
                        Glide.with(this).load(url).into(ivIdcardback);
                    }
                } else {
                    if (!TextUtils.isEmpty(imageUploadBean.getMsg())) {
                        T(imageUploadBean.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(String msg) {
        // The dialog is closed and the failed save, model list or upload is told.
        DialogUtil.closeDialog(mDialog);
        T("请求失败，请稍后重试");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newvehicle;
    }
}
