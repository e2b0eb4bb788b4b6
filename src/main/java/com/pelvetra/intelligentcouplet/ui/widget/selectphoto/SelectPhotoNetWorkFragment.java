/*
 * Fragment showing a three-column grid of chosen pictures that ends in an add entry, letting the
 * user take a photo through SelectCameraActivity or pick one image with Matisse, then either keep
 * the local path or upload it through SelectPhotoController. Results come back as Dispatcher
 * events handled in onEventBusCome and told apart by code: LOCAL_PHOTO for a picked path,
 * ADD_SELECT_PHOTO for an upload reply, NETWORK_SELECT_PHOTO for already uploaded files and
 * DEL_SELECT_PHOTO for a delete reply. setSelectPhotoManager must run before initVar, which builds
 * the grid and, in network mode, fetches the existing files. handlerLocalPhoto edits the shared
 * list so the add entry stays last.
 */
package com.pelvetra.intelligentcouplet.ui.widget.selectphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.PictureEditActivity;
import com.pelvetra.intelligentcouplet.activity.SelectCameraActivity;
import com.pelvetra.intelligentcouplet.bean.CompletedFilesPathResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.SelectImageData;
import com.pelvetra.intelligentcouplet.controller.CompleteController;
import com.pelvetra.intelligentcouplet.controller.SelectPhotoController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.dialog.SelectPhotoDialog;
import com.pelvetra.intelligentcouplet.ui.recycleview.RecyclerViewSpacesItemDecoration;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.CompressHelp;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.pelvetra.intelligentcouplet.util.compresshelper.FileUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片选择网络
 */
public class SelectPhotoNetWorkFragment extends BaseSelectPhotoFragment
        implements BaseQuickAdapter.OnItemClickListener,
        SelectPhotoDialog.OnCameraListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request and event codes; initView overwrites each with Utils.get4hashCode for this instance,
     * so the literals are only inputs to that call and the codes should be used only after
     * initView.
     */
    private int SELECTPHOTO = 4;
    public int LOCAL_PHOTO = 6;
    public int NETWORK_SELECT_PHOTO = 8;
    public int ADD_SELECT_PHOTO = 9;
    public int DEL_SELECT_PHOTO = 10;
    /**
     * Supplies the mode flags (isEditPhoto, isWaterMark, isNetWorkUpload), workId, maxNumber and
     * fileType read throughout; most reads do not check it for null.
     */
    SelectPhotoManager selectPhotoManager;
    private CompleteController completeController;
    @Bind(R.id.recycleview_selectphoto)
    RecyclerView recycleviewSelectphoto;
    private SelectPhotoAdapter mAdapter;
    private SelectPhotoController mController;
    /**
     * Grid contents, created in initRecycleview with a single empty SelectImageData as the
     * trailing add entry.
     */
    private LinkedList<SelectImageData> list;

    @Override
    public void setSelectPhotoManager(SelectPhotoManager selectPhotoManager) {
        this.selectPhotoManager = selectPhotoManager;
    }

    public static SelectPhotoNetWorkFragment newInstance() {
        SelectPhotoNetWorkFragment fragment = new SelectPhotoNetWorkFragment();
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful Matisse pick is handled here; other request codes just reach the log
        // line.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == SELECTPHOTO) {
                List<Uri> mUriList = Matisse.obtainResult(data);
                if (mUriList != null && mUriList.size() > 0) {
                    // 获取文件绝对路径
                    String realPathFromURI = FileUtil.getRealPathFromURI(context, mUriList.get(0));
                    String fileName = null;
                    List<String> segmentPathList = mUriList.get(0).getPathSegments();
                    if (segmentPathList != null && segmentPathList.size() > 0) {
                        int size = segmentPathList.size();
                        fileName = segmentPathList.get(size - 1);
                    }
                    LogUtils.d("SELECTPHOTO=" + realPathFromURI);
                    // In edit mode the picture goes to PictureEditActivity with this fragment's
                    // LOCAL_PHOTO code; otherwise its path is posted at once as a LOCAL_PHOTO
                    // event, the same event onEventBusCome handles.
                    if (selectPhotoManager != null && selectPhotoManager.isEditPhoto) {
                        Intent intent = new Intent(getActivity(), PictureEditActivity.class);
                        intent.putExtra("PIC_FILE_PATH", realPathFromURI);
                        intent.putExtra("PIC_FILE_NAME", fileName);
                        intent.putExtra("requestCode", LOCAL_PHOTO);
                        intent.putExtra("ISWATERMARK", selectPhotoManager.isWaterMark);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("ENTER_TYPE", 1);
                        startActivityForResult(intent, LOCAL_PHOTO);
                    } else {
                        List<String> localStringList = new ArrayList<>();
                        localStringList.add(realPathFromURI);
                        Dispatcher.getInstance().post(Event.obtain(LOCAL_PHOTO, localStringList));
                    }
                }
            }
        }
        LogUtils.d("onActivityResult");
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_photo;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            // Any event closes the progress dialog first, including events whose code matches no
            // branch below.
            closeProgress();
            if (LOCAL_PHOTO == event.getCode()) {
                List<String> localStringList = (List<String>) event.getData();
                if (localStringList != null) {
                    // Only the first path in the event is used; unedited pictures are compressed,
                    // while edited ones are used as they are.
                    if (!selectPhotoManager.isEditPhoto) {
                        // 未经编辑的图片先压缩再处理
                        File file = new File(localStringList.get(0));
                        if (FileUtil.isFile(file)) {
                            CompressHelp.load(getActivity(), file, new CompressHelp.onCompressHelpListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File compressFile) {
                                    // Local mode adds the compressed file straight to the grid;
                                    // network mode uploads it, and the grid changes only when the
                                    // ADD_SELECT_PHOTO reply arrives.
                                    if (selectPhotoManager != null && !selectPhotoManager.isNetWorkUpload) {
                                        handlerLocalPhoto(1, new SelectImageData(compressFile.getAbsolutePath()));
                                    } else {
                                        showLoadProgress();
                                        mController.saveUploadFile(selectPhotoManager.workId, compressFile.getAbsolutePath(), ADD_SELECT_PHOTO);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    closeProgress();
                                }
                            });
                        }
                    } else if (!selectPhotoManager.isNetWorkUpload) {
                        handlerLocalPhoto(1, new SelectImageData(localStringList.get(0)));
                    } else {
                        showLoadProgress();
                        mController.saveUploadFile(selectPhotoManager.workId, localStringList.get(0), ADD_SELECT_PHOTO);
                    }
                }
            } else if (ADD_SELECT_PHOTO == event.getCode()) {
                // A null reply or a successful reply with an empty list both show the generic
                // failure toast; a failed reply shows the server message. Only the first returned
                // file is added.
                HttpResult<List<CompletedFilesPathResp>> httpResult = (HttpResult<List<CompletedFilesPathResp>>) event.getData();
                if (httpResult == null) {
                    ToastUtil.showToast("添加失败");
                } else {
                    if (httpResult.isSuccess()) {
                        if (!Utils.isListEmpty(httpResult.data)) {
                            CompletedFilesPathResp filesPathResp = httpResult.data.get(0);
                            handlerLocalPhoto(1, new SelectImageData(filesPathResp.getPathUrl(), filesPathResp.getAttachId()));
                        } else {
                            ToastUtil.showToast("添加失败");
                        }
                    } else {
                        ToastUtil.showToast(httpResult.msg);
                    }
                }
            } else if (NETWORK_SELECT_PHOTO == event.getCode()) {
                HttpResult<List<CompletedFilesPathResp>> httpResult = (HttpResult<List<CompletedFilesPathResp>>) event.getData();
                // Failed or empty replies are ignored apart from the progress dialog closed above;
                // otherwise every returned file is converted and added ahead of the add entry.
                if (httpResult != null && httpResult.isSuccess()) {
                    List<CompletedFilesPathResp> pathResps = httpResult.data;
                    if (pathResps != null && pathResps.size() > 0) {
                        SelectImageData[] selectImageDatas = SelectImageData.handlerSelectImageData(httpResult.data)
                                .toArray(new SelectImageData[0]);
                        handlerLocalPhoto(1, selectImageDatas);
                    }
                }
            } else if (DEL_SELECT_PHOTO == event.getCode()) {
                HttpResult<CompletedFilesPathResp> httpResult = (HttpResult<CompletedFilesPathResp>) event.getData();
                if (httpResult != null) {
                    if (httpResult.isSuccess()) {
                        // Removal in handlerLocalPhoto matches on localpath, so the entry built
                        // here from the server's path and attachId is found by comparing its
                        // localpath with the grid items'.
                        handlerLocalPhoto(2, new SelectImageData(httpResult.data.getPathUrl(), httpResult.data.getAttachId()));
                    } else {
                        showToastShort(httpResult.msg);
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
        SELECTPHOTO = Utils.get4hashCode(this, SELECTPHOTO);
        LOCAL_PHOTO = Utils.get4hashCode(this, LOCAL_PHOTO);
        NETWORK_SELECT_PHOTO = Utils.get4hashCode(this, NETWORK_SELECT_PHOTO);
        ADD_SELECT_PHOTO = Utils.get4hashCode(this, ADD_SELECT_PHOTO);
        DEL_SELECT_PHOTO = Utils.get4hashCode(this, DEL_SELECT_PHOTO);
    }

    private void initRecycleview() {
        // The item size uses the full display width: e.g. with width 1080 and dip2Px(40) returning
        // 120, each picture is (1080 - 120) / 4 = 240 px wide.
        WindowManager wm = getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        // 网格布局，每行3列
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recycleviewSelectphoto.setLayoutManager(manager);
        mAdapter = new SelectPhotoAdapter(null);
        // 设置屏幕比例的Item大小
        mAdapter.setPicWidth((width - Utils.dip2Px(40)) / 4);
        HashMap<String, Integer> decoration = new HashMap<>();
        decoration.put("top_decoration", 50);
        decoration.put("bottom_decoration", 50);
        recycleviewSelectphoto.addItemDecoration(new RecyclerViewSpacesItemDecoration(decoration));
        recycleviewSelectphoto.setAdapter(mAdapter);
        recycleviewSelectphoto.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(SelectPhotoNetWorkFragment.this);
        mAdapter.setOnItemChildClickListener(SelectPhotoNetWorkFragment.this);
        list = new LinkedList<>();
        // The empty entry is the add entry that handlerLocalPhoto keeps at the end.
        list.add(new SelectImageData());
        mAdapter.setNewData(list);
        // Limits the grid to maxNumber items, so selectPhotoManager must already be set here.
        mAdapter.setItemCount(selectPhotoManager.maxNumber);
    }

    @Override
    protected void initVar() {
        // Controllers are created before initRecycleview and before the network request that needs
        // mController.
        completeController = new CompleteController(getActivity());
        mController = new SelectPhotoController(getActivity());
        initRecycleview();
        if (selectPhotoManager.isNetWorkUpload) {
            showLoadProgress();
            // The reply arrives as a NETWORK_SELECT_PHOTO event and fills the grid.
            mController.getCompletedFilesPath(selectPhotoManager.workId, NETWORK_SELECT_PHOTO);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectImageData selectImageData = (SelectImageData) adapter.getData().get(position);
        // 2: 添加按钮, 1: 图片
        if (selectImageData.getItemType() == 2) {
            new SelectPhotoDialog.Builder(getActivity())
                    .setListener(this)
                    .show();
        } else if (selectImageData.getItemType() == 1) {
            completeController.showBigPic(selectImageData.localpath, view);
        }
    }

    @Override
    public void take() {
        selectPhotoType(2);
    }

    @Override
    public void selectPhoto() {
        selectPhotoType(1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            SelectImageData selectImageData = (SelectImageData) adapter.getData().get(position);
            // Network mode sends a delete request and removes the item only when the
            // DEL_SELECT_PHOTO reply succeeds; local mode removes it at once.
            if (selectPhotoManager != null && selectPhotoManager.isNetWorkUpload) {
                handlerNetworkPhoto(2, selectImageData);
            } else {
                handlerLocalPhoto(2, selectImageData);
            }
        }
    }

    /**
     * Only function 2 does anything, and only the first argument's attachId is sent.
     */
    private void handlerNetworkPhoto(int function, SelectImageData... selectImageData) {
        // 2: 删除
        if (function == 2) {
            showLoadProgress();
            mController.deleteFiles(selectImageData[0].attachId, DEL_SELECT_PHOTO);
        }
    }

    private void handlerLocalPhoto(int function, SelectImageData... selectImageData) {
        if (selectImageData == null) return;
        // 1: 添加, 2: 删除
        if (function == 1) {
            // The cast needs the adapter data to be a LinkedList, as set from list. The trailing
            // add entry is taken off, the new items appended, and the add entry appended again:
            // e.g. [A, add] plus B gives [A, B, add].
            LinkedList<SelectImageData> localLinkedList = (LinkedList<SelectImageData>) mAdapter.getData();
            SelectImageData addImageData = localLinkedList.removeLast();
            list.addAll(Arrays.asList(selectImageData));
            list.add(addImageData);
            mAdapter.setNewData(list);
        } else if (function == 2) {
            List<SelectImageData> localLinkedList = mAdapter.getData();
            // Only the first item whose localpath equals the argument's is removed; with no match
            // nothing changes.
            for (int i = 0; i < localLinkedList.size(); i++) {
                SelectImageData itemData = localLinkedList.get(i);
                if (TextUtils.equals(itemData.localpath, selectImageData[0].localpath)) {
                    mAdapter.remove(i);
                    return;
                }
            }
        }
    }

    private void selectPhotoType(int type) {
        if (type == 2) {
            boolean isCapture = true;
            HashMap<String, Object> map = new HashMap<>();
            // Capture is turned off when any allowed file type is video; the map passes this
            // fragment's LOCAL_PHOTO code to SelectCameraActivity as callbackcode.
            for (int i = 0; i < selectPhotoManager.fileType.length; i++) {
                if (selectPhotoManager.fileType[i] == SelectPhotoManager.FileType.VIDEO_TYPE) {
                    isCapture = false;
                    break;
                }
            }
            map.put("isCapture", isCapture);
            map.put("callbackcode", LOCAL_PHOTO);
            map.put("EditPhoto", selectPhotoManager.isEditPhoto);
            ActivityUtil.skipAnotherActivity(getActivity(), SelectCameraActivity.class, map);
        } else if (type == 1) {
            // Picks a single image, any orientation; the result returns to onActivityResult with
            // the SELECTPHOTO code.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(SELECTPHOTO);
        }
    }

    @Override
    public List<String> getSelectPhotoPath() {
        // Passes the whole adapter list, trailing add entry included, to the controller, which
        // builds the returned paths.
        List<SelectImageData> localLinkedList = mAdapter.getData();
        return mController.handlePhoto(localLinkedList);
    }
}
