/*
 * Shows picked images as a horizontal strip of thumbnails and a zoomable large view of the
 * selected one. Tapping a thumbnail selects it, and the edit button opens PictureEditActivity on
 * the selected file. The edited path comes back as an EventBus message with code REQUEST_CODE and
 * replaces that item's path. The complete button saves and compresses every image one after
 * another, posts the list of compressed paths under eventCode and closes the screen. The adapter's
 * data and selected position are the state all these paths read and change.
 */
package com.pelvetra.intelligentcouplet.module_common.ui.image;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.PictureEditActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.image.adapter.ImageListAdapter;
import com.pelvetra.intelligentcouplet.module_common.util.FileCompressor;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.ImageEditor;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class ImagePreviewActivity extends BaseActivity {
    private ImageViewTouch imageView;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private TextView completeButton;
    private ImageListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private AlbumSaver imageCompressor;
    /**
     * Filled in list order by the compression chain and cleared each time the complete button is
     * pressed.
     */
    ArrayList<String> compressedPaths = new ArrayList<>();
    /**
     * The result is posted under this code, which falls back to MsgConstant.SELECT_PIC_SUCCESS
     * when the intent does not carry one.
     */
    int eventCode;
    private boolean waterMark = true;//是否加水印

    /**
     * 图片添加需要传eventCode请使用此方法
     *@param waterMark 图片是否添加水印
     */
    public static void start(Context context, List<FileBean> paths, int eventCode,boolean waterMark) {
        // The list is put into an ArrayList so it can travel as a Serializable extra, which means
        // the FileBean items must be serializable as well.
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("key_img", new ArrayList<FileBean>(paths));
        intent.putExtra("key_event_code", eventCode);
        intent.putExtra("is_water_pic",waterMark);
        context.startActivity(intent);
    }
    @Override
    protected void initViews() {
        eventCode = getIntent().getIntExtra("key_event_code", MsgConstant.SELECT_PIC_SUCCESS);
        // When the extra is missing, the field's initial value of true is kept.
        waterMark = getIntent().getBooleanExtra("is_water_pic",waterMark);
        imageCompressor = new AlbumSaver(this);
        imageView = findViewById(R.id.iv_image_preview);
        recyclerView = findViewById(R.id.recycler_list);
        toolbar = findViewById(R.id.toolbar);
        completeButton = findViewById(R.id.btn_complete);
        //设置沉浸式工具栏高度
        setImmersiveBarHeight(toolbar);
        //返回按钮
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //图片列表
        layoutManager = new LinearLayoutManager(ImagePreviewActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ImageListAdapter();
        recyclerView.setAdapter(adapter);

        // Unchecked cast of the list that start() put in the intent; it becomes the adapter's
        // data, so it is expected to hold at least one image for loadImage(0).
        adapter.setNewData((List<FileBean>) getIntent().getSerializableExtra("key_img"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                loadImage(position);
            }
        });
        //展示第一张图片
        loadImage(0);
        // Edits the selected image with the watermark flag off and passes REQUEST_CODE as
        // requestCode. onEventBusCome matches the same code when a new path arrives.
        findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ImagePreviewActivity.this, PictureEditActivity.class);
                intent.putExtra("PIC_FILE_PATH",adapter.getData().get(adapter.getSelectedPosition()).getFilePath());
                intent.putExtra("PIC_FILE_NAME",adapter.getData().get(adapter.getSelectedPosition()).getFileName());
                intent.putExtra("requestCode",REQUEST_CODE);
                intent.putExtra("ISWATERMARK",false);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ImagePreviewActivity.this.startActivity(intent);
            }
        });
        // The count is set only here. Edits replace paths but never add or remove items, so the
        // count still matches the list.
        completeButton.setText("完成(" + adapter.getData().size() + ")");
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //压缩图片
                showProgress("压缩中...");
                // Cleared first so that a second press after a failed run does not keep paths from
                // the earlier run.
                compressedPaths.clear();
                compressImages(adapter.getData(), 0,waterMark);
            }
        });
    }

    /**
     * 加载图片
     */
    private void loadImage(int position) {
        // The selection is set after the load starts, and the adapter redraws thumbnails only when
        // the position actually changes.
        Glide.with(ImagePreviewActivity.this).load(adapter.getData().get(position).getFilePath()).into(imageView);
        adapter.setSelectedPosition(position);
    }

    /**
     * 压缩
     */
    private void compressImages(final List<FileBean> imagePaths, final int index,boolean waterMark) {
        // Handles one image per call and starts the next one from the success callback, so images
        // are processed strictly in list order: decoded, saved by AlbumSaver with or without a
        // watermark, then compressed. Example with 3 images: indexes 0 and 1 each start the next
        // call, while index 2 is the last, so the progress closes, the 3 paths are posted under
        // eventCode and the activity finishes. An error at any index closes the progress and ends
        // the chain without posting.
        FileBean fileBean = imagePaths.get(index);
        FileCompressor.compress(ImagePreviewActivity.this, new File(imageCompressor.saveImage(fileBean.getFileName(),  ImageEditor.loadBitmap(fileBean.getFilePath(), context),waterMark)),
                new FileCompressor.CompressCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.debug("图片压缩成功" + index);
                        compressedPaths.add(file.getAbsolutePath());
                        if (index == imagePaths.size() - 1) {
                            closeProgress();
                            EventBusHelper.getInstance().post(EventMessage.create(eventCode, compressedPaths));
                            finish();
                        } else {
                            compressImages(imagePaths, index + 1,waterMark);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // Only REQUEST_CODE is handled. The first path in the data replaces the selected item's
        // path, then its thumbnail and the large view are refreshed, and null or empty data is
        // ignored.
        switch (eventMessage.getCode()) {
            case REQUEST_CODE:
                final List<String> path = (List<String>)eventMessage.getData();
                if (path != null && path.size() > 0) {
                    adapter.getData().get(adapter.getSelectedPosition()).setFilePath(path.get(0));
                    adapter.notifyItemChanged(adapter.getSelectedPosition());
                    loadImage(adapter.getSelectedPosition());
                }
                break;
        }
    }

    /**
     * Sent to the edit screen as requestCode and matched against the codes of incoming events.
     */
    private final int REQUEST_CODE = 3654;

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }
}
