/*
 * Lets the user search waybills by a send code, page through the results, and upload a receipt
 * photo for a chosen waybill. Pressing search on the keyboard stores the query and fetches page 1
 * through the presenter as request 16; pull-to-refresh and load-more reuse the same query and page
 * counter, and each response appends its records to one shared list shown by the adapter. Tapping
 * a row either opens its details or, through a bottom dialog, picks or takes a photo that is
 * compressed and sent as request 23. The returned image URL and the row's send code then go out as
 * request 48, whose success reloads page 1. The loading dialog opened before request 23 stays up
 * until request 48 answers, request 23 fails or a request meets a network error.
 */
package quateren.huadingyun.cn.cys.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPActivitiy;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.adapter.Workbench1Adapter;
import quateren.huadingyun.cn.cys.bean.ImageUploadBean;
import quateren.huadingyun.cn.cys.bean.SharingBean;
import quateren.huadingyun.cn.cys.bean.WaybillCenterBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.ClearEditText;
import quateren.huadingyun.cn.utils.GlideEngine;
import quateren.huadingyun.cn.utils.MediaFile;
import quateren.huadingyun.cn.utils.SpUtil;
import quateren.huadingyun.cn.utils.StatusBarManager;
import quateren.huadingyun.cn.utils.ToolBean;
import quateren.huadingyun.cn.utils.dlalog.DialogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索运单
 */


public class WaybillSearchActivity extends MVPActivitiy<NetPresenter, TextModel> {
     @BindView(R.id.tv_pass)
     ClearEditText tvPass;//输入框
     @BindView(R.id.rv_ListOf)
     RecyclerView rvListOf;
     @BindView(R.id.SmartRefresh)
     SmartRefreshLayout SmartRefresh;

     /**
      * 1-based page number sent with every query; a new search, a refresh and a successful upload
      * reset it to 1, and load-more increments it.
      */
     private int current=1;
     /**
      * Page size; with 10, page 2 covers records 11 to 20 and appends them after the first 10 in
      * mBeans.
      */
     private int size=10;
     /**
      * Query used by every fetch; it stays empty, and so blocks all fetches, until a search is
      * submitted.
      */
     private String sendCode="";
     /**
      * True only for a fetch started by the search key, so the not-found toast appears for
      * explicit searches but not for refresh or load-more.
      */
     private boolean searchSubmitted=false;
     /**
      * Accumulates every page fetched since the last reset; the adapter is handed this same list.
      */
     private List<WaybillCenterBean.DataBean.RecordsBean> mBeans=new ArrayList<>();
     private Workbench1Adapter workbench1Adapter;
     /**
      * Send code of the row last tapped, kept so the upload flow, which finishes in a later
      * callback, knows which waybill the receipt belongs to.
      */
     private String mSendCode="";
     private ArrayList<File> urlList=new ArrayList<>();
     /**
      * Loading dialog shown for the upload; set in setUrl and closed on the request 23 failure
      * path or by the request 48 response.
      */
     private Dialog mDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybillsearch_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setStatusBarDarkTheme(this,false);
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
        // No fetch starts here; the list stays on its empty view until a search is submitted,
        // because NetworkData does nothing while sendCode is empty.
        setTitles("搜索运单");
        initAdapter();
        onSearch();
        addListener();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void onSearch() {
        tvPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search key; returning true consumes it, while other actions fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                        sendCode = tvPass.getText().toString().trim();
                        if (TextUtils.isEmpty(sendCode)){
                            T("请先输入搜索内容");
                        }else{
                            // A new query starts over at page 1 with an empty list, so old results
                            // are not mixed with the new ones.
                            searchSubmitted=true;
                            current=1;
                            if (mBeans != null) {
                                mBeans.clear();
                                workbench1Adapter.notifyDataSetChanged();
                            }
                            NetworkData();
                        }
                    return true;
                }
                return false;
            }
        });
    }
    private void initAdapter() {
        // Shown by the adapter whenever its data list is empty, including before the first search.
        View load=LayoutInflater.from(this).inflate(R.layout.item_empty_layout,null);
        rvListOf.setLayoutManager(new LinearLayoutManager(this));
        workbench1Adapter=new Workbench1Adapter();
        rvListOf.setAdapter(workbench1Adapter);
        workbench1Adapter.setEmptyView(load);
        workbench1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaybillCenterBean.DataBean.RecordsBean mRecordsBean = (WaybillCenterBean.DataBean.RecordsBean) adapter.getData().get(position);
                // Stored before the switch so both branches, including the later upload, use this
                // row's send code.
                mSendCode = sentencedEmpty(mRecordsBean.getSendCode());
                switch (view.getId()){
                    case R.id.li:
                        // Passes the row's id and send code to the details screen.
                        startActivity(new Intent(WaybillSearchActivity.this, WaybillDetailsActivity.class).putExtra("id",sentencedEmpty(mRecordsBean.getId())).putExtra("sendCode",mSendCode));
                        break;
                    case R.id.tv_uploadReceipt:
                        // Only opens the photo source chooser; the upload itself starts from the
                        // picker callback.
                        Dialog();
                        break;
                }
            }
        });
    }
    private void addListener() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               // Refresh discards all loaded pages and refetches page 1 with the current query;
               // searchSubmitted is cleared so an empty result stays silent.
               current=1;
               searchSubmitted=false;
                if (mBeans != null) {
                    mBeans.clear();
                    workbench1Adapter.notifyDataSetChanged();
                }
                NetworkData();
                // The spinner stops right after the request is issued, not when the response
                // arrives.
                SmartRefresh.finishRefresh();
            }
        });
        SmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // onResponse appends the next page to the existing list; for example, current goes
            // from 1 to 2 and up to ten more rows are added.
            current++;
            searchSubmitted=false;
            NetworkData();
            SmartRefresh.finishLoadMore();
        });
    }

    private void NetworkData() {
        // Without a query nothing is requested, so refresh and load-more before the first search
        // only stop their spinners.
        if (!TextUtils.isEmpty(sendCode)){
            mPresenter.getData(16, sendCode,current,size);
        }
    }

    @Override
    public void onResponse(int type, Object[] result) {
        switch (type){
            case 16:
                WaybillCenterBean waybillCenterBean = (WaybillCenterBean) result[0];
                if (waybillCenterBean.getCode() == 200) {//成功
                    // A missing data or records object returns without touching the list, which a
                    // search or refresh has already emptied.
                    if (waybillCenterBean.getData() == null || waybillCenterBean.getData().getRecords() == null) {
                        if (searchSubmitted) {
                            T("暂未找到相关订单");
                        }
                        return;
                    } else {
                         // An empty page still falls through: adding zero records leaves the list
                         // unchanged, and only the toast depends on searchSubmitted.
                         if (waybillCenterBean.getData().getRecords().size() < 1){
                             if (searchSubmitted) {
                                 T("暂未找到相关订单");
                             }
                         }
                        List<WaybillCenterBean.DataBean.RecordsBean> records=waybillCenterBean.getData().getRecords();
                        mBeans.addAll(records);
                        // mBeans already holds all earlier pages, so the adapter gets the full
                        // accumulated list, not just this page.
                        workbench1Adapter.setNewData(mBeans);
                        workbench1Adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed later page is asked for again by the next load-more.
                    if (current > 1) current--;
                    if (!TextUtils.isEmpty(waybillCenterBean.getMsg())) {
                        T(waybillCenterBean.getMsg());
                    }
                }
                break;
            case 23:
                ImageUploadBean imageUploadBean= (ImageUploadBean) result[0];
                if (imageUploadBean != null && imageUploadBean.getCode()==200) {
                    // Chains the second step: the uploaded image URL and the tapped row's send
                    // code go out as request 48, and the loading dialog stays open.
                    String url=sentencedEmpty(imageUploadBean.getImageUrl());
                    mPresenter.getData(48,url,mSendCode);
                }else {
                    // The upload failed, so the chain ends here and the dialog is closed now.
                    DialogUtil.closeDialog(mDialog);
                    if (imageUploadBean != null && !TextUtils.isEmpty(imageUploadBean.getMsg())){
                        T(imageUploadBean.getMsg());
                    }
                }
                break;
            case 48:
                DialogUtil.closeDialog(mDialog);
                SharingBean sharingBean= (SharingBean) result[0];
                // A null bean counts as failure.
                T(sharingBean!=null&&sharingBean.getCode()==200?"上传成功":"上传失败");
                if (sharingBean!=null&&sharingBean.getCode()==200){
                    if (mBeans != null) {
                        mBeans.clear();
                        workbench1Adapter.notifyDataSetChanged();
                    }
                    // On success, stores two preference values and reloads page 1 of the current
                    // query so the row's new state is shown; searchSubmitted keeps its last value.
                    SpUtil.setParam("ifRefresh3",true);
                    SpUtil.setParam("tabid",1);
                    current=1;
                    NetworkData();
                }
                break;
        }
    }


    @Override
    public void onError(String message) {
        // A failed search, upload or receipt save closes the upload dialog and is told. A
        // load-more whose page brought no rows steps back, so the next one asks for it again.
        if (current > 1 && mBeans.size() <= (current - 1) * size) current--;
        DialogUtil.closeDialog(mDialog);
        T("请求失败，请稍后重试");
    }
    /**
     * Builds a bottom-anchored, full-width chooser with 15 pixels of padding on the left and
     * right; it is shown before its window is adjusted.
     */
    private void Dialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_bottom_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(this, R.style.ShareDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(15, 0, 15, 0);//设置边距
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置对话框大小
        window.setAttributes(lp);
        // All four views share this listener; the photo choices launch their picker first, cancel
        // and the outer area just fall through, and every click dismisses the dialog.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tvSelectPhoto:
                    onPicturesChoose();
                    break;
                case R.id.tvTakePhoto:
                    xiangji();
                    break;
            }
            dialog.dismiss();
        };
        view.findViewById(R.id.tvTakePhoto).setOnClickListener(listener);
        view.findViewById(R.id.tvSelectPhoto).setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        view.findViewById(R.id.rl).setOnClickListener(listener);
    }

    /**
     * 拍照
     */
    private void xiangji() {
        // Opens the camera for a still image; the callback turns the shot into a compressed file
        // and starts the upload.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    private String path = "";

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Clears files from a previous upload so only this pick is sent.
                        if (urlList != null) {
                            urlList.clear();
                        }
                        // Prefers the real path of the first item; the loop below reads the same
                        // kind of path from every returned item.
                        String mAbsolutePath = result.get(0).getRealPath();
                        if (!TextUtils.isEmpty(mAbsolutePath)) {
                            // Only image files are decoded and compressed into upload files.
                            if (MediaFile.isImageFileType(mAbsolutePath)) {//图片
                                path = mAbsolutePath;
                                for (int i = 0; i < result.size(); i++) {
                                    Bitmap bitmap= ToolBean.getDiskBitmap(result.get(i).getRealPath());
                                    File url=ToolBean.compressImageFile(bitmap);
                                    urlList.add(url);
                                }
                            }
                        } else {
                            // Falls back to getPath when no real path was given.
                            String mPath = result.get(0).getPath();
                            if (!TextUtils.isEmpty(mPath) && MediaFile.isImageFileType(mPath)) {//图片
                                path = mPath;
                                for (int i = 0; i < result.size(); i++) {
                                    Bitmap bitmap= ToolBean.getDiskBitmap(result.get(i).getPath());
                                    File url=ToolBean.compressImageFile(bitmap);
                                    urlList.add(url);
                                }
                            }
                        }
                        // Starts the upload with whatever files were collected.
                        setUrl(urlList);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    private void setUrl(ArrayList<File> urlList) {
        // The loading dialog is created before the request so the response handlers for requests
        // 23 and 48 can close it through mDialog.
        mDialog=DialogUtil.createLoadingDialog(this,"上传中...");
        mPresenter.getData(23,urlList);
    }
    /**
     * 相册
     */
    private void onPicturesChoose() {
        // Gallery picker limited to one image, with the camera entry hidden and the picker's own
        // compression turned on.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())//加载图片
                .isAndroidQTransform(false)//适配Android Q
                .isCompress(true)//压缩
                .isCamera(false)
                .maxSelectNum(1)//最多选择1个
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    private String path = "";

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (urlList != null) {
                            urlList.clear();
                        }
                        // Same path selection as the camera callback: real path first, then
                        // getPath, and image files only.
                        String mAbsolutePath = result.get(0).getRealPath();
                        if (!TextUtils.isEmpty(mAbsolutePath)) {
                            if (MediaFile.isImageFileType(mAbsolutePath)) {//图片
                                path = mAbsolutePath;
                                for (int i = 0; i < result.size(); i++) {
                                    Bitmap bitmap= ToolBean.getDiskBitmap(result.get(i).getRealPath());
                                    File url=ToolBean.compressImageFile(bitmap);
                                    urlList.add(url);
                                }
                            }
                        } else {
                            String mPath = result.get(0).getPath();
                            if (!TextUtils.isEmpty(mPath) && MediaFile.isImageFileType(mPath)) {//图片
                                path = mPath;
                                for (int i = 0; i < result.size(); i++) {
                                    Bitmap bitmap= ToolBean.getDiskBitmap(result.get(i).getPath());
                                    File url=ToolBean.compressImageFile(bitmap);
                                    urlList.add(url);
                                }
                            }
                        }
                        setUrl(urlList);
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
