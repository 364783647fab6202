/*
 * Shows a paged list of waybills for the status in mStatus and lets the user upload a receipt
 * photo for a listed waybill. Pull-to-refresh either hands off to the shared WorkbenchFragment
 * instance or reloads page 1 itself, and load-more raises the page counter. Every list request
 * goes out as request code 9, and its reply lands in onResponse. Receipt upload chains two
 * requests: code 23 sends the compressed image files, then the returned image URL goes out as code
 * 48 with the last clicked item's send code, after which the list is refreshed. The loading dialog
 * in mDialog stays open across both requests and closes on an upload failure, on the code 48 reply
 * or in onError.
 */
package quateren.huadingyun.cn.cys.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.base.MVPFragment;
import quateren.huadingyun.cn.base.NetPresenter;
import quateren.huadingyun.cn.cys.activity.WaybillDetailsActivity;
import quateren.huadingyun.cn.cys.adapter.Workbench1Adapter;
import quateren.huadingyun.cn.cys.bean.ImageUploadBean;
import quateren.huadingyun.cn.cys.bean.SharingBean;
import quateren.huadingyun.cn.cys.bean.WaybillCenterBean;
import quateren.huadingyun.cn.cys.model.TextModel;
import quateren.huadingyun.cn.utils.GlideEngine;
import quateren.huadingyun.cn.utils.MediaFile;
import quateren.huadingyun.cn.utils.SpUtil;
import quateren.huadingyun.cn.utils.ToolBean;
import quateren.huadingyun.cn.utils.dlalog.DialogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已确认
 */
public class HaveBeenConfirmedFragment extends MVPFragment<NetPresenter, TextModel> {
    /**
     * ButterKnife fills this from R.id.rv_ListOf when the view is bound; it stays null before
     * that.
     */
    @BindView(R.id.rv_ListOf)
    RecyclerView rvListOf;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    private int mIndex = 0;
    /**
     * Waybill status sent with request 9 and this list's workbench tab; 待确认 and 已完成 subclass
     * this list and set their own.
     */
    protected Object mStatus = 5;
    /**
     * Tab number saved under "tabid" before a refresh is handed to WorkbenchFragment; it is
     * protected, so a subclass can set its own.
     */
    protected int mTab = 1;
    /**
     * 1-based page number sent with request 9. Refresh, tab visibility and a successful upload
     * reset it to 1, load-more raises it, and failed later pages lower it again.
     */
    private int current = 1;
    /**
     * Rows per page; onError also uses it to decide whether the current page brought any rows.
     */
    private int size = 10;
    /**
     * Date argument for request 9, read again from SpUtil on every NetworkData call.
     */
    private String mParam = "";
    /**
     * Loading dialog for the receipt upload; created in setUrl and closed on an upload failure, on
     * the code 48 reply or in onError.
     */
    private Dialog mDialog;
    /**
     * Send code of the last item whose child view was clicked; request 48 pairs it with the
     * uploaded receipt URL, which ties the upload to that item.
     */
    private String mSendCode = "";

    private Workbench1Adapter workbench1Adapter;
    /**
     * Empty-state view inflated once in initAdapter and set on the adapter whenever a page comes
     * back empty or a request fails.
     */
    private View inflate;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench1;
    }


    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected TextModel initModel() {
        return new TextModel();
    }

    /**
     * Resets the page to 1 before wiring the adapter and listeners; this method sends no request
     * itself.
     */
    @Override
    protected void initView() {
        current = 1;
        initAdapter();
        addListener();
    }

    @Override
    protected void initData() {
        super.initData();

    }


    private void addListener() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When the shared WorkbenchFragment instance exists, this list's tab number is
                // saved under "tabid" and the refresh is handed to it; otherwise page 1 is
                // requested directly.
                if(WorkbenchFragment.workbenchFragment != null){
                    SpUtil.setParam( "tabid", mTab);
                    WorkbenchFragment.workbenchFragment.onRefresh();
                }else{
                    current = 1;
                    NetworkData();
                }
                // Ends the refresh animation at once, before any reply has come back.
                SmartRefresh.finishRefresh();
            }

        });

        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before asking for it. A failed reply in onResponse undoes
                // this step, and so does onError when no rows arrived.
                current++;
                NetworkData();
                SmartRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Requests the page in current for the status in mStatus, with a date value taken from SpUtil.
     */
    private void NetworkData() {
        // An "ifRefresh2" value of 1 reads the date from "startdata", and any other value reads it
        // from "datastart"; both reads pass "today" as the default.
        if ((int) SpUtil.getParam("ifRefresh2", 2) ==  1) {
            mParam =  (String)SpUtil.getParam("startdata", "today");
        } else {
            mParam = (String)SpUtil.getParam("datastart", "today");
        }
            // Request code 9 comes back to onResponse case 9; mStatus and size are passed with the
            // page number.
            mPresenter.getData(9, mParam, mStatus, current, size);

    }

    private void initAdapter() {
        // Inflated without a parent so the adapter can take it as its empty view later.
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_layout, null);
        rvListOf.setLayoutManager(new LinearLayoutManager(getActivity()));
        workbench1Adapter = new Workbench1Adapter();
        rvListOf.setAdapter(workbench1Adapter);
        workbench1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaybillCenterBean.DataBean.RecordsBean info = (WaybillCenterBean.DataBean.RecordsBean) adapter.getData().get(position);
                // Set before the switch, so any child click, including the upload button, records
                // this item's send code.
                mSendCode = sentencedEmpty(info.getSendCode());
                switch (view.getId()) {
                    case R.id.li:
                        Intent intent = new Intent(getActivity(), WaybillDetailsActivity.class);
                        intent.putExtra("id", sentencedEmpty(info.getId()));
                        intent.putExtra("sendCode", mSendCode);
                        startActivity(intent);
                        break;
                    case R.id.tv_uploadReceipt:
                        // Opens the bottom sheet; the photo chosen there is uploaded against
                        // mSendCode.
                        Dialog();
                        break;
                }
            }
        });
    }

    /**
     * Dispatches replies by request code: 9 is a list page, 23 the image upload and 48 the saving
     * of the receipt URL; any other code is ignored.
     */
    @Override
    public void onResponse(int code, Object[] params) {
        switch (code) {
            case 9:
                WaybillCenterBean workbenchBean = (WaybillCenterBean) params[0];
                // Only code 200 with non-null data counts as success; anything else takes the
                // failure branch.
                if (workbenchBean != null && workbenchBean.getData() != null && workbenchBean.getCode() == 200) {
                    //加载的数据列表
                    List<WaybillCenterBean.DataBean.RecordsBean> records = workbenchBean.getData().getRecords();
                    if (records.size()>0) {
                        // Page 2 or later is appended; page 1 replaces whatever the list held.
                        if (current > 1) {
                            workbench1Adapter.addData(records);
                            workbench1Adapter.loadMoreComplete();
                        } else {
                            workbench1Adapter.replaceData(records);
                        }
                    } else {
                        // An empty page 1 clears the old rows, while an empty later page keeps
                        // them; in both cases load-more is ended and the empty view is set.
                        if (current == 1) {
                            workbench1Adapter.replaceData(records);
                        }
                        workbench1Adapter.loadMoreEnd();
                        workbench1Adapter.setEmptyView(inflate);
                    }
                    workbench1Adapter.notifyDataSetChanged();
                } else {
                    // Shows the server message when there is one, otherwise the fixed failure
                    // text.
                    T(workbenchBean != null && !TextUtils.isEmpty(workbenchBean.getMsg()) ? workbenchBean.getMsg() : "请求失败，请示后重试");
                    // A failed later page is asked for again by the next load-more.
                    if (current > 1) current--;
                    workbench1Adapter.loadMoreEnd();
                    workbench1Adapter.setEmptyView(inflate);

                }
                break;
            case 23:
                ImageUploadBean imageUploadBean = (ImageUploadBean) params[0];
                if (imageUploadBean != null && imageUploadBean.getCode() == 200) {
                    // On success the returned URL goes straight out as request 48, and mDialog
                    // stays open until that reply or onError.
                    String receiptUrl = sentencedEmpty(imageUploadBean.getImageUrl());
                    mPresenter.getData(48, receiptUrl, mSendCode);
                } else {
                    // On failure the chain stops here; a toast appears only when the server gave a
                    // message.
                    DialogUtil.closeDialog(mDialog);
                    if (imageUploadBean != null && !TextUtils.isEmpty(imageUploadBean.getMsg())) {
                        T(imageUploadBean.getMsg());
                    }
                }
                break;
            case 48:
                // Closed first, whatever the outcome, because this reply is the last step of the
                // upload chain.
                DialogUtil.closeDialog(mDialog);
                SharingBean sharingBean = (SharingBean) params[0];
                if (sharingBean != null && sharingBean.getCode() == 200) {
                    T("上传成功");
                }else{
                    T(sharingBean != null && !TextUtils.isEmpty(sharingBean.getMsg()) ? sharingBean.getMsg() : "上传失败");
                }
                // Only a successful save refreshes the list, by the same route as pull-to-refresh.
                if (sharingBean != null && sharingBean.getCode() == 200){
                if(WorkbenchFragment.workbenchFragment != null){
                    SpUtil.setParam( "tabid", mTab);
                    WorkbenchFragment.workbenchFragment.onRefresh();
                }else{
                    current = 1;
                    NetworkData();
                }
                }
                break;
        }
    }

    /**
     * Handles any failed request: it closes the upload dialog, steps the page back when needed and
     * ends load-more. Example of the step-back: with size 10 and current 3, a list of 20 or fewer
     * rows means page 3 added none, so current becomes 2; with 25 rows it stays 3.
     */
    @Override
    public void onError(String errorMsg) {
        DialogUtil.closeDialog(mDialog);
        // Returns early when a failure arrives before initAdapter has built the adapter.
        if (workbench1Adapter == null) {
            return;
        }
        // A load-more whose page brought no rows steps back (a failed upload leaves current), so
        // the next load-more asks for that page again.
        if (current > 1 && workbench1Adapter.getData().size() <= (current - 1) * size) current--;
        workbench1Adapter.loadMoreEnd();
        workbench1Adapter.setEmptyView(inflate);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // With the "kk" flag set, a true isFastClick() skips this load and leaves the flag
            // set; otherwise the flag is cleared and loading goes on. With the flag unset, the
            // load always runs.
            if ((boolean) SpUtil.getParam("kk", false)) {
                if (isFastClick()) {
                    return;
                }
                SpUtil.setParam("kk", false);
            }
            // Waits 200 ms, then loads page 1 again when the tab becomes visible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    current = 1;
                    NetworkData();
                }
            }, 200);

        }
    }

    private Dialog mDialog1;
    private View inflate2;

    /**
     * Builds a new bottom sheet on each call, full width and content height, with 15 px padding on
     * the left and right sides.
     */
    private void Dialog() {
        inflate2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_bottom_dialog, null);
        mDialog1 = new AlertDialog.Builder(getActivity(), R.style.ShareDialogStyle)
                .setView(inflate2)
                .setCancelable(true)
                .create();
        mDialog1.show();
        Window window = mDialog1.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(15, 0, 15, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        break;
                    case R.id.tvSelectPhoto:
                        onPicturesChoose();
                        break;
                    case R.id.tvTakePhoto:
                        xiangji();
                        break;
                }
                // Runs after the switch, so a picker is launched first; every listed view,
                // including rl, then closes the sheet.
                mDialog1.dismiss();
            }
        };
        inflate2.findViewById(R.id.tvTakePhoto).setOnClickListener(listener);
        inflate2.findViewById(R.id.tvSelectPhoto).setOnClickListener(listener);
        inflate2.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        inflate2.findViewById(R.id.rl).setOnClickListener(listener);

    }

    /**
     * Shared by both pickers and cleared at the start of each result, so it holds only the latest
     * choice.
     */
    private ArrayList<File> urlList = new ArrayList<>();

    /**
     * Takes a photo with the camera and hands the compressed image files to setUrl.
     */
    private void xiangji() {
        //开始拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    String path = "";

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (urlList != null) {
                            urlList.clear();
                        }
                        // The type check looks only at the first result; the loop then compresses
                        // every entry using the same kind of path.
                        String realPath = result.get(0).getRealPath();
                        if (!TextUtils.isEmpty(realPath)) {
                            if (MediaFile.isImageFileType(realPath)) {
                                path = realPath;
                                for (int i = 0; i < result.size(); i++) {
                                    File file = ToolBean.compressImageFile(ToolBean.getDiskBitmap(result.get(i).getRealPath()));
                                    urlList.add(file);
                                }
                            }
                        } else {
                            // Falls back to getPath when the real path is empty.
                            path = result.get(0).getPath();
                            if (!TextUtils.isEmpty(path)) {
                                if (MediaFile.isImageFileType(path)) {
                                    path = result.get(0).getPath();
                                    for (int i = 0; i < result.size(); i++) {
                                        File file = ToolBean.compressImageFile(ToolBean.getDiskBitmap(result.get(i).getPath()));
                                        urlList.add(file);
                                    }
                                }
                            }
                        }
                        // Runs even when no image was added, in which case request 23 goes out
                        // with an empty list.
                        setUrl(urlList);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }

    /**
     * Starts the upload chain: it shows the loading dialog, kept in mDialog so later replies can
     * close it, then sends the files as request 23.
     */
    private void setUrl(ArrayList<File> urlList) {
        mDialog = DialogUtil.createLoadingDialog(getActivity(), "上传中...");
        mPresenter.getData(23, urlList);
    }

    /**
     * Opens the gallery for images only, with at most one pick, no camera tile and compression on;
     * the result is handled the same way as the camera's.
     */
    private void onPicturesChoose() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isAndroidQTransform(false)
                .isCompress(true)
                .isCamera(false)
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    String path = "";

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (urlList != null) {
                            urlList.clear();
                        }
                        // As with the camera, the first item's real path decides which path kind
                        // is used for every item.
                        String realPath = result.get(0).getRealPath();
                        if (!TextUtils.isEmpty(realPath)) {
                            if (MediaFile.isImageFileType(realPath)) {
                                path = realPath;
                                for (int i = 0; i < result.size(); i++) {
                                    File file = ToolBean.compressImageFile(ToolBean.getDiskBitmap(result.get(i).getRealPath()));
                                    urlList.add(file);
                                }
                            }
                        } else {
                            path = result.get(0).getPath();
                            if (!TextUtils.isEmpty(path)) {
                                if (MediaFile.isImageFileType(path)) {
                                    path = result.get(0).getPath();
                                    for (int i = 0; i < result.size(); i++) {
                                        File file = ToolBean.compressImageFile(ToolBean.getDiskBitmap(result.get(i).getPath()));
                                        urlList.add(file);
                                    }
                                }
                            }
                        }
                        // Hands the list to setUrl even when it is empty, so request 23 is sent
                        // either way.
                        setUrl(urlList);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }
}
