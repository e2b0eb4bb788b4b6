/*
 * Lets the user add and remove photos in a three-column grid, using either a camera screen or a
 * gallery picker, and can mirror the photos to a server. Gallery results are compressed one at a
 * time, and the finished paths are posted on the event bus under callbackCode. onEventBusCome then
 * either adds those paths locally or uploads them in sequence, sending the next request when each
 * addCode reply arrives. listCode, addCode and deleteCode tag the server replies for the initial
 * list, each upload and each delete, and every reply arrives through onEventBusCome on the main
 * thread. The grid's list ends with an add-button placeholder, and addImages keeps it at the end.
 */
package com.pelvetra.intelligentcouplet.module_common.widget.selectphoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.AudioPlayer;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.CompletedFilesPathResp;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectImageData;
import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;
import com.pelvetra.intelligentcouplet.module_common.ui.SelectCameraActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.FileCompressor;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.image.ImageCompressor;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.SpaceItemDecoration;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.SelectPhotoDialog;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.ImageEditor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPhotoNetWorkFragment extends BasePhotoFragment
        implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        SelectPhotoDialog.OnSelectListener {
    @BindView(R.id.recycleview_selectphoto)
    RecyclerView recycleviewSelectphoto;

    /**
     * Request code the gallery picker is started with. onActivityResult only handles results that
     * carry it.
     */
    private int pickRequestCode;
    public int callbackCode;
    public int listCode;
    public int addCode;
    public int deleteCode;
    private SelectPhotoAdapter adapter;
    /**
     * The grid's backing list. addImages casts adapter.getData() to LinkedList, so this same list
     * must be the one handed to the adapter.
     */
    private LinkedList<SelectImageData> selectedData;
    private AudioPlayer audioPlayer;
    private UploadManager uploadManager;
    /**
     * Position in pendingPaths of the next file to upload. uploadNext advances it and resets it to
     * zero once the queue is drained.
     */
    private int uploadIndex;
    SelectPhotoConfig config;
    private AlbumSaver photoManager;
    /**
     * Paths waiting to be uploaded. They are copied in from a callbackCode event and cleared only
     * after the last upload reply.
     */
    private List<String> pendingPaths = new ArrayList<>();
    /**
     * Results of the current compression run. The list is cleared before each run and then posted
     * as event data.
     */
    private List<String> compressedPaths = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Each returned Uri becomes a FileBean whose path comes from
                // ImageCompressor.getRealPath and whose name is the last path segment. If the Uri
                // has no segments, the name stays null.
                if (requestCode == pickRequestCode) {
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris != null && uris.size() > 0) {
                        /**相片*/
                        ArrayList<FileBean> fileBeans = new ArrayList<>();
                        for (int i = 0; i < uris.size(); i++) {
                            FileBean fileBean = new FileBean();
                            String realPath = ImageCompressor.getRealPath(context, uris.get(i));
                            String fileName = null;
                            List<String> pathSegments = uris.get(i).getPathSegments();
                            if (pathSegments != null && pathSegments.size() > 0) {
                                fileName = pathSegments.get(pathSegments.size() - 1);
                            }
                            fileBean.setFilePath(realPath);
                            fileBean.setFileName(fileName);
                            fileBeans.add(fileBean);
                        }
                        boolean isEdit = data.getBooleanExtra("extra_result_is_edit", false);
                        // An edited result is handed to photoManager.save with callbackCode and
                        // skips compression. This branch is taken only when editing is configured
                        // and the picker flags the result as edited.
                        if (config != null && config.editPhoto && isEdit) {
                            photoManager.save(fileBeans, callbackCode, true);
                        } else {
                            compressedPaths.clear();
                            showProgress("正在压缩");
                            compressImage(fileBeans, 0);
                        }

                    }
                }
            }
        }
        LogUtil.log("onActivityResult");
    }

    /**
     * Compresses photos[index] and then, from inside its callback, starts index + 1. The files are
     * therefore processed strictly in order, and the list must be non-empty. A failed file is
     * skipped rather than stopping the run. After the last index, whether it succeeded or failed,
     * the collected paths are posted under callbackCode. For example, with three photos where the
     * second fails, the posted list holds two paths.
     */
    private void compressImage(final List<FileBean> photos, final int index) {
        FileBean photo = photos.get(index);
        final File file = new File(photoManager.save(photo.getFileName(),
                ImageEditor.getOutputPath(photo.getFilePath(), context), true));
        FileCompressor.compress(getContext(), file, new FileCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                LogUtil.log("图片压缩成功" + index);
                compressedPaths.add(file.getAbsolutePath());
                if (index == photos.size() - 1) {
                    hideLoading();
                    EventBusHelper.getInstance().post(EventMessage.create(callbackCode, compressedPaths));
                } else {
                    compressImage(photos, index + 1);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.log("图片压缩失败" + index);
                if (index == photos.size() - 1) {
                    hideLoading();
                    EventBusHelper.getInstance().post(EventMessage.create(callbackCode, compressedPaths));
                } else {
                    compressImage(photos, index + 1);
                }
            }
        });
    }

    /**
     * Starts at most one upload per call. Each addCode reply calls this again. With two pending
     * paths, the first call uploads item 0, the first reply uploads item 1, and the second reply
     * finds index 2 ≥ 2, clears the queue and hides the loading view.
     */
    private void uploadNext() {
        if (uploadIndex >= pendingPaths.size()) {
            uploadIndex = 0;
            pendingPaths.clear();
            hideLoading();
        } else {
            uploadManager.upload(config.uploadType, pendingPaths.get(uploadIndex), addCode);
            uploadIndex++;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        if (event != null) {
            // Loading is hidden for every non-null event, including codes this fragment does not
            // handle. The upload branch shows progress again straight after.
            hideLoading();
            if (callbackCode == event.getCode()) {
                // This local list shadows the compressedPaths field. pendingPaths.addAll copies
                // its entries, so clearing the field later does not empty the queue.
                List<String> compressedPaths = (List<String>) event.getData();
                if (compressedPaths != null) {
                    if (!config.uploadEnabled) {
                        addImages(1, SelectImageData.handlerImagePathList(compressedPaths));
                    } else {
                        /**这里面把图片依次上传*/
                        showProgress("正在上传...");
                        pendingPaths.addAll(compressedPaths);
                        uploadIndex = 0;
                        uploadNext();
                    }
                }
            } else if (event.getCode() == addCode) {
                // Only the first entry of a successful reply is added. Whatever the outcome,
                // uploadNext runs afterwards so the rest of the queue keeps moving.
                HttpResult<List<CompletedFilesPathResp>> result = (HttpResult<List<CompletedFilesPathResp>>) event.getData();
                if (result == null) {
                    ToastUtils2.show("添加失败");
                } else {
                    if (result.isSuccess()) {
                        if (!DensityUtil.isEmpty(result.data)) {
                            CompletedFilesPathResp data = result.data.get(0);
                            addImages(1, new SelectImageData(data.getPathUrl(), data.getAttachId()));
                        } else {
                            ToastUtils2.show("添加失败");
                        }
                    } else {
                        ToastUtils2.show(result.msg);
                    }
                }
                uploadNext();
            } else if (event.getCode() == listCode) {
                HttpResult<List<CompletedFilesPathResp>> result = (HttpResult<List<CompletedFilesPathResp>>) event.getData();
                if (result != null && result.isSuccess()) {
                    List<CompletedFilesPathResp> data = result.data;
                    if (data != null && data.size() > 0) {
                        // The initial server list is appended in one call, ahead of the add-button
                        // placeholder.
                        addImages(1, SelectImageData.handlerSelectImageData(result.data)
                                .toArray(new SelectImageData[]{}));
                    }
                }
            } else if (event.getCode() == deleteCode) {
                HttpResult<CompletedFilesPathResp> result = (HttpResult<CompletedFilesPathResp>) event.getData();
                if (result != null) {
                    if (result.isSuccess()) {
                        // After the server confirms, the item is rebuilt from the returned path
                        // and attach id, and addImages type 2 removes the grid entry whose
                        // localpath matches it.
                        addImages(2, new SelectImageData(result.data.getPathUrl(), result.data.getAttachId()));
                    } else {
                        showToast(result.msg);
                    }
                }
            }
        }
    }

    @Override
    protected void restoreState() {
        // Every request code goes through DensityUtil.restoreInt with its current value, because
        // onActivityResult and onEventBusCome compare incoming codes against these fields.
        pickRequestCode = DensityUtil.restoreInt(this, pickRequestCode);
        callbackCode = DensityUtil.restoreInt(this, callbackCode);
        listCode = DensityUtil.restoreInt(this, listCode);
        addCode = DensityUtil.restoreInt(this, addCode);
        deleteCode = DensityUtil.restoreInt(this, deleteCode);
    }

    private void setupRecycler() {
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recycleviewSelectphoto.setLayoutManager(gridLayoutManager);
        adapter = new SelectPhotoAdapter(null);
        // Three cells share the screen width minus dp(40). On a 1080-pixel screen where dp(40) is
        // 120, each cell is (1080 − 120) / 3 = 320 pixels.
        adapter.setItemSize((width - DensityUtil.dp(40)) / 3);
        Map<String, Integer> spaces = new HashMap<>();
        spaces.put("top_decoration", 50);
        spaces.put("bottom_decoration", 50);
        recycleviewSelectphoto.addItemDecoration(new SpaceItemDecoration(spaces));
        recycleviewSelectphoto.setAdapter(adapter);
        recycleviewSelectphoto.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        selectedData = new LinkedList<>();
        // placeholder item for the add button, always kept last
        selectedData.add(new SelectImageData());
        adapter.setNewData(selectedData);
        // config must already be set: it is read here and in initViews without a null check.
        adapter.setMaxCount(config.maxCount);
    }

    @Override
    protected void initViews() {
        audioPlayer = new AudioPlayer(getActivity());
        uploadManager = new UploadManager(getActivity());
        photoManager = new AlbumSaver(getActivity());
        setupRecycler();
        // When uploads are enabled, the existing server list is fetched first, and it returns as a
        // listCode event.
        if (config.uploadEnabled) {
            showLoading();
            uploadManager.fetchList(config.uploadType, listCode);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectImageData data = (SelectImageData) adapter.getData().get(position);
        // Type 2 is the add cell, which opens the camera/album dialog. Type 1 is passed with its
        // localpath and view to audioPlayer.play. Other types do nothing.
        if (data.getItemType() == 2) {
            new SelectPhotoDialog.Builder(getActivity())
                    .setOnSelectListener(this).show();
        } else if (data.getItemType() == 1) {
            audioPlayer.play(data.localpath, view);
        }
    }

    @Override
    public void onCameraClick() {
        openPicker(2);
    }

    @Override
    public void onAlbumClick() {
        openPicker(1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            final SelectImageData data = (SelectImageData) adapter.getData().get(position);
            // With uploads enabled, the delete request goes to the server, and the item is removed
            // only when the deleteCode reply succeeds. Without uploads, it is removed at once.
            if (config != null && config.uploadEnabled) {
                deleteImages(2, data);
            } else {
                addImages(2, data);
            }
        }
    }

    /**
     * Only type 2 is handled, and only the first argument is sent, identified by its attachId.
     */
    private void deleteImages(int type, SelectImageData... datas) {
        if (type == 2) {
            showLoading();
            uploadManager.delete(datas[0].attachId, deleteCode);
        }
    }

    // type 1 appends before the add button, type 2 removes the matching item
    private void addImages(int type, SelectImageData... datas) {
        // Type 1 takes the add-button placeholder off the end, appends the new items and puts the
        // placeholder back, so the list must not be empty. Type 2 removes only the first entry
        // whose localpath matches datas[0].
        if (datas == null)
            return;
        if (type == 1) {
            SelectImageData lastData = (SelectImageData) ((LinkedList) adapter.getData()).removeLast();
            selectedData.addAll(Arrays.asList(datas));
            selectedData.add(lastData);
            adapter.setNewData(selectedData);
        } else if (type == 2) {
            List<SelectImageData> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).localpath, datas[0].localpath)) {
                    adapter.remove(i);
                    break;
                }
            }
        }
    }

    private void openPicker(int type) {
        if (type == 2) {
            // 257 photo only, 259 when video is allowed
            int flag = 257;
            // The flag switches to 259 if any configured media type is video.
            for (int i = 0; i < config.mediaTypes.length; i++) {
                if (config.mediaTypes[i] == SelectPhotoConfig.MediaType.VIDEO_TYPE) {
                    flag = 259;
                    break;
                }
            }
            Map<String, Object> params = new HashMap<>();
            params.put("FEATURES_STATE", flag);
            // The camera screen receives callbackCode and the edit setting alongside the feature
            // flag.
            params.put("callbackcode", callbackCode);
            params.put("EditPhoto", config.editPhoto);
            ActivityNavigator.start(getActivity(), SelectCameraActivity.class, params);
        } else if (type == 1) {
            // The add cell counts toward getItemCount, so one is added back. For example, with
            // maxCount 9 and three photos plus the add cell, the picker allows 9 − 4 + 1 = 6 more.
            int max = config.maxCount - adapter.getItemCount() + 1;
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(max)
                    .restrictOrientation(-1)
                    .thumbnailScale(0.85F)
                    .showSingleMediaType(true)
                    .showPreview(config.editPhoto)
                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                    .forResult(pickRequestCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_photo;
    }
}
