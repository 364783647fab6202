/*
 * Lets the user add a new driver, or edit one passed in as the serializable "data" extra
 * (DriverManagement1Bean.DataBean.RecordsBean), by collecting name, phone, the vehicle picked in
 * ChooseLicensePlateNumberActivity and a photo into a NewDriverBean. The photo comes from
 * PictureSelector (gallery or camera) and is uploaded with request 23. Saving checks the form and
 * sends request 36 when editing or 33 when adding; on success the screen returns result code 1.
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
import android.widget.TextView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.bean.DriverManagement1Bean;
import quateren.huadingyun.cn.cys.bean.DriverManagementBean;
import quateren.huadingyun.cn.cys.bean.ImageUploadBean;
import quateren.huadingyun.cn.cys.bean.NewDriverBean;
import quateren.huadingyun.cn.cys.bean.SharingBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.GlideEngine;
import quateren.huadingyun.cn.utils.MediaFile;
import quateren.huadingyun.cn.utils.StatusBarManager;
import quateren.huadingyun.cn.utils.ToolBean;
import quateren.huadingyun.cn.utils.dlalog.DialogUtil;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Replies for requests 23, 33 and 36 all arrive in onResponse, with the parsed bean in results[0];
 * onError gets no request code, so it cannot tell which request failed.
 */
public class NewDriverActivity extends MVPActivitiy<NetPresenter, TextModel> {

    private EditText etDriverName;
    private EditText etPhone;
    /**
     * Shows the chosen plate only; the vehicle id behind it lives in driverBean.carId, which is
     * what onSave checks.
     */
    private TextView tvLicensePlate;
    private ImageView ivHeadImg;
    /**
     * The driver being edited, or null when adding; it decides between requests 36 and 33.
     */
    private DriverManagement1Bean.DataBean.RecordsBean editedDriver;
    /**
     * Request body for 33 and 36, filled in stages: id, status, carId and headImg from the edited
     * driver, carId again from the plate picker, headImg from upload 23, and name and phone only
     * in onSave.
     */
    private NewDriverBean driverBean = new NewDriverBean();
    /**
     * Loading dialog of the latest request; each new request replaces the reference, and
     * onResponse and onError hand it to DialogUtil.closeDialog.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate already runs initView, initData and initListener, so the status bar is
        // styled after the form is set up.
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
    protected int getLayoutId() {
        return R.layout.activity_newdriver;
    }

    @Override
    protected void initView() {
        setTitles("司机管理");
        etDriverName = findViewById(R.id.et_driver_name);
        etPhone = findViewById(R.id.et_phone);
        tvLicensePlate = findViewById(R.id.tv_license_plate);
        ivHeadImg = findViewById(R.id.iv_head_img);
        // The plate picker returns the vehicle with result code 1 in onActivityResult.
        tvLicensePlate.setOnClickListener(v -> startActivityForResult(new Intent(this, ChooseLicensePlateNumberActivity.class), 1));
        // The photo is uploaded as soon as it is picked, before and apart from saving the form.
        ivHeadImg.setOnClickListener(v -> Dialog());
        findViewById(R.id.bt_new_address).setOnClickListener(v -> onSave());
        // No "data" extra gives null here, which is what selects add mode.
        editedDriver = (DriverManagement1Bean.DataBean.RecordsBean) getIntent().getSerializableExtra("data");
        if (editedDriver == null) {
            // New drivers start enabled.
            driverBean.setStatus("1");
            // In add mode carId and headImg stay unset until the plate picker and the photo upload
            // fill them.
            return;
        }
        // Id, status, vehicle and photo are kept, so an edit that changes none of them resends them.
        etDriverName.setText(sentencedEmpty(editedDriver.getDriverName()));
        etPhone.setText(sentencedEmpty(editedDriver.getPhoneNumber()));
        tvLicensePlate.setText(sentencedEmpty(editedDriver.getCarNumber()));
        driverBean.setId(editedDriver.getId());
        driverBean.setStatus(editedDriver.getStatus());
        driverBean.setCarId(editedDriver.getCarId());
        driverBean.setHeadImg(editedDriver.getHeadImg());
        // sentencedEmpty turns null, empty and the text "null" into "", so only a real address is
        // loaded; otherwise ivHeadImg is left as it is.
        if (!sentencedEmpty(editedDriver.getHeadImg()).equals("")) {
            Glide.with(this).load(editedDriver.getHeadImg()).into(ivHeadImg);
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast; then sends
     * request 36 (edit) or 33 (add).
     */
    private void onSave() {
        String name = etDriverName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            etDriverName.requestFocus();
            T("请输入司机姓名");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            etPhone.requestFocus();
            T("请输入手机号码");
            return;
        }
        // ToolBean.isPhone judges the format; a filled-in number it rejects gets its own message.
        if (!ToolBean.isPhone(phone)) {
            etPhone.requestFocus();
            T("请输入正确手机号码");
            return;
        }
        // carId is set only from the edited driver or the plate picker, so a new driver cannot be
        // saved until a vehicle is picked.
        if (TextUtils.isEmpty(driverBean.getCarId())) {
            T("请选择车牌号");
            return;
        }
        // Name and phone go into driverBean only after every check passes, so a rejected save
        // leaves the bean unchanged.
        driverBean.setDriverName(name);
        driverBean.setPhoneNumber(phone);
        mDialog = DialogUtil.createLoadingDialog(this, editedDriver != null ? "修改中..." : "添加中...");
        mPresenter.getData(editedDriver != null ? 36 : 33, driverBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the plate picker started in initView; only its result code 1 with data
        // carries a vehicle, so backing out changes nothing.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            // The picker sends a DriverManagementBean record, a different type from the
            // DriverManagement1Bean record used for the edited driver.
            DriverManagementBean.DataBean.RecordsBean car = (DriverManagementBean.DataBean.RecordsBean) data.getSerializableExtra("data");
            tvLicensePlate.setText(sentencedEmpty(car.getCarNumber()));
            driverBean.setCarId(car.getId());
        }
    }

    /**
     * Bottom sheet with take-photo, choose-photo, cancel and a background area; every click
     * dismisses it.
     */
    private void Dialog() {
        // Inflated with no parent, so the root's layout params are dropped; the window attributes
        // below size the sheet instead.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.item_bottom_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(this, R.style.ShareDialogStyle)
                .setView(dialogView).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Bottom gravity, 15 px side padding and MATCH_PARENT width make the dialog a full-width
        // sheet at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(15, 0, 15, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // One listener serves all four views: take photo calls onPicture(true), select photo
        // onPicture(false), and cancel or rl only reach dismiss.
        View.OnClickListener onClickListener = v -> {
            if (v.getId() == R.id.tvTakePhoto || v.getId() == R.id.tvSelectPhoto) {
                onPicture(v.getId() == R.id.tvTakePhoto);
            }
            dialog.dismiss();
        };
        dialogView.findViewById(R.id.tvTakePhoto).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.tvSelectPhoto).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.rl).setOnClickListener(onClickListener);
    }

    /**
     * Camera, or gallery with one compressed image; an image result is recompressed to a File and
     * uploaded with request 23.
     */
    private void onPicture(boolean camera) {
        // The chained options bind to openGallery only: the gallery path compresses, allows one
        // image and hides its camera entry, while the camera path keeps defaults.
        PictureSelectionModel model = camera ? PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                : PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .isAndroidQTransform(false).isCompress(true).isCamera(false).maxSelectNum(1);
        // forResult hands the picks to this callback rather than to onActivityResult, so the
        // plate-picker branch there is not involved.
        model.imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path = result.get(0).getRealPath();
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getPath();
                        }
                        // A path still empty, or one MediaFile does not call an image, ends the
                        // pick silently with no upload.
                        if (TextUtils.isEmpty(path) || !MediaFile.isImageFileType(path)) {
                            return;
                        }
                        ArrayList<File> urlList = new ArrayList<>();
                        // The image is decoded to a bitmap and compressed into a new File by
                        // ToolBean; request 23 takes a list, here of one file.
                        urlList.add(ToolBean.compressImageFile(ToolBean.getDiskBitmap(path)));
                        mDialog = DialogUtil.createLoadingDialog(NewDriverActivity.this, "上传中...");
                        mPresenter.getData(23, urlList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onResponse(int requestCode, Object[] results) {
        // Closed before the switch, so any request code, handled below or not, clears the loading
        // dialog.
        DialogUtil.closeDialog(mDialog);
        String msg = "请求失败，请稍后重试";
        switch (requestCode) {
            case 33:
            case 36:
                SharingBean sharingBean = (SharingBean) results[0];
                if (sharingBean != null) {
                    // Only code 200 is success; for example code 500 with an empty msg shows the
                    // fallback text, and with a msg shows that msg.
                    if (sharingBean.getCode() == 200) {
                        setResult(1, new Intent());
                        finish();
                        return;
                    }
                    msg = TextUtils.isEmpty(sharingBean.getMsg()) ? msg : sharingBean.getMsg();
                }
                T(msg);
                break;
            case 23:
                // On 200 the new address becomes driverBean.headImg and is shown at once; it
                // reaches the driver record only with the next 33 or 36.
                ImageUploadBean imageUploadBean = (ImageUploadBean) results[0];
                if (imageUploadBean != null && imageUploadBean.getCode() == 200) {
                    String url = sentencedEmpty(imageUploadBean.getImageUrl());
                    driverBean.setHeadImg(url);
                    Glide.with(this).load(url).into(ivHeadImg);
                } else if (imageUploadBean != null && !TextUtils.isEmpty(imageUploadBean.getMsg())) {
                    T(imageUploadBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(String msg) {
        // Errors only close the dialog; no message is shown and the form keeps its values.
        DialogUtil.closeDialog(mDialog);
    }
}
