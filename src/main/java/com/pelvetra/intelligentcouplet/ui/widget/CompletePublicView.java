/*
 * Form view that records whether work finished on time, the actual completion time, and one photo.
 * The radio group sets mIsCompleteWork, and the time picker fills mTvTime through listener.
 * getCompleteData reads both. A photo comes from the camera or the Matisse gallery. The host must
 * forward onActivityResult, which watermarks the picked file through CompleteController,
 * compresses it, and shows it. changeViewState switches between the add button and the image
 * preview. The context must be a FragmentActivity.
 */
package com.pelvetra.intelligentcouplet.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.controller.CompleteController;
import com.pelvetra.intelligentcouplet.controller.VehicleRecordController;
import com.pelvetra.intelligentcouplet.ui.dialog.SelectPhotoDialog;
import com.pelvetra.intelligentcouplet.util.CameraUtil;
import com.pelvetra.intelligentcouplet.util.CompressHelp;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.pelvetra.intelligentcouplet.util.compresshelper.FileUtil;
import com.roundview.RoundLinearLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.List;

/**
 * 是否按时完成
 */
public class CompletePublicView extends FrameLayout implements View.OnClickListener {
    private TextView mTvTime;
    private CompleteController mController;
    private TimePickerView timeDialog;
    private FragmentActivity activity;
    /**
     * Gallery request code. The camera uses request code 1, and onActivityResult tells the two
     * apart by these codes.
     */
    private static final int SELECTPHOTO = 0x00000004;
    private ImageView mImageView;
    /**
     * Holds the compressed photo's path: set only when compression succeeds, cleared by
     * changeViewState(1), and handed to showBigPic.
     */
    private String path;
    private RoundLinearLayout layout;
    private RelativeLayout image_layout;
    /**
     * Starts true and is then set only by the radio listener, so an untouched form reports
     * completed work.
     */
    private boolean mIsCompleteWork = true;


    public CompletePublicView(Context context) {
        this(context,null);
    }

    public CompletePublicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CompletePublicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast throws unless the view is inflated in a FragmentActivity. That activity drives
        // the photo dialog, the camera and Matisse.
        activity = (FragmentActivity) context;
        initView();
        initData();
    }

    private void initView(){
        // Passing this as the root attaches the layout's views directly under this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_complete_public,this);

        RadioGroup mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        RelativeLayout mSelectTime = (RelativeLayout) findViewById(R.id.rl_select_time);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        findViewById(R.id.et_construction_unit);
        ImageView mVoice = (ImageView) findViewById(R.id.ivw_voice);
        mImageView = (ImageView)findViewById(R.id.image);
        layout = (RoundLinearLayout) findViewById(R.id.layout);
        layout.setOnClickListener(this);
        ImageView delete = (ImageView) findViewById(R.id.iv_delete);
        delete.setOnClickListener(this);
        image_layout = (RelativeLayout) findViewById(R.id.image_layout);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than rb_yes, including -1 when the group is cleared, sets
                // the flag to false.
                mIsCompleteWork = i == R.id.rb_yes;
                if (i == R.id.rb_yes){
                    radioGroup.isSelected();
                }
            }
        });
        mSelectTime.setOnClickListener(this);
        mVoice.setOnClickListener(this);
        // INVISIBLE hides the voice icon but keeps its layout space.
        mVoice.setVisibility(INVISIBLE);
        mImageView.setOnClickListener(this);
    }

    private void initData(){
        mController = new CompleteController(getContext());
    }

    /**
     * Returns null and shows a toast when no completion time is chosen. isCompleteWork follows
     * the radio selection.
     */
    public SelectCompleteData getCompleteData() {
        SelectCompleteData selectCompleteData = null;
        // Trimming makes a whitespace-only time count as not chosen.
        String trim = mTvTime.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showToast("请选择实际完工时间");
        }
        if (!TextUtils.isEmpty(trim)) {
            selectCompleteData = new SelectCompleteData();
            selectCompleteData.time =trim;
            selectCompleteData.isCompleteWork = mIsCompleteWork;
            return selectCompleteData;
        }
        return selectCompleteData;
    }

    /**
     * Plain result holder returned by getCompleteData. isCompleteWork defaults to true.
     */
    public static class SelectCompleteData{
        public boolean isCompleteWork = true;
        public String time;
    }

    /**
     * 处理拍照或相册选图的结果，加水印并压缩后显示
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String current_path = null;
        // Gallery branch: data must be present, and only the first Uri is used, matching
        // maxSelectable(1) below.
        if (requestCode == SELECTPHOTO && resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                current_path = FileUtil.getRealPathFromURI(getContext(), uris.get(0));
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Camera branch: the photo is read from CameraUtil.tempFile rather than from data, so
            // data is not checked here.
            current_path = CameraUtil.tempFile.getAbsolutePath();
        }
        // Neither branch matched, or no path resolved: the view is left unchanged.
        if (!TextUtils.isEmpty(current_path)) {
            // An empty watermark result resets the form to the add state. A result that is not a
            // file changes nothing.
            String waterPicPath = mController.convertWaterPic(current_path);
            if (!TextUtils.isEmpty(waterPicPath)) {
                File file = new File(waterPicPath);
                if (FileUtil.isFile(file)) {
                    CompressHelp.load(getContext(), file, new CompressHelp.onCompressHelpListener() {
                        @Override
                        public void onStart() {
                            // Switches to the preview and clears the image while compression runs.
                            changeViewState(2);
                            ImageLoader.loadImageDiskCache(getContext(), null, mImageView);
                        }

                        @Override
                        public void onSuccess(File file) {
                            LogUtils.d("onSuccess=" + file.getPath());
                            // path is updated only here, so a failed compression never leaves a
                            // stale preview path.
                            path = file.getPath();
                            ImageLoader.loadImage(getContext(), file.getAbsolutePath(), mImageView);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the form returns to the add state, which also clears
                            // path.
                            changeViewState(1);
                        }
                    });
                }
            } else {
                changeViewState(1);
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_time:
                // Ignores rapid repeat taps so the picker is not opened twice.
                if (Utils.isFastClick()) return;
                // Fetches the picker from the controller on each tap, then shows it or closes it
                // if it is already open.
                timeDialog = mController.getTimeDialog(listener);
                if (timeDialog.isShowing()) {
                    timeDialog.dismiss();
                } else {
                    timeDialog.show();
                }
                break;
            case R.id.layout:
                new SelectPhotoDialog.Builder(activity).setListener(onCameraListener).show();
                break;
            case R.id.iv_delete:
                changeViewState(1);
                break;
            case R.id.image:
                // Passes the current compressed path, which changeViewState(1) sets to null.
                mController.showBigPic(path, mImageView);
                break;
        }
    }
    /**
     * State 1 also clears path and the bitmap, so a deleted photo cannot be enlarged afterward.
     */
    private void changeViewState(int state) {
        //1是添加初始状态  其他是图片加载/显示状态
        if (state == 1) {
            path = null;
            layout.setVisibility(View.VISIBLE);
            image_layout.setVisibility(View.GONE);
            mImageView.setImageBitmap(null);
        } else {
            layout.setVisibility(View.GONE);
            image_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Field initializers run after super() and before the rest of the constructor, so both
     * listeners exist before any click. This one writes the picked time into mTvTime, which
     * getCompleteData reads.
     */
    VehicleRecordController.OnDateListener listener = new VehicleRecordController.OnDateListener() {

        @Override
        public void onItemClick(String time) {
            mTvTime.setText(time);
        }
    };
    SelectPhotoDialog.OnCameraListener onCameraListener = new SelectPhotoDialog.OnCameraListener() {

        @Override
        public void take() {
            // Request code 1 matches the camera branch of onActivityResult.
            CameraUtil.openCamera(activity, 1);
        }

        @Override
        public void selectPhoto() {
            // Opens the gallery for one image with request code SELECTPHOTO, which
            // onActivityResult matches in its gallery branch.
            Matisse.from(activity).choose(MimeType.ofImage()).countable(true).maxSelectable(1).
                    restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f).// 设置缩略图的缩放比
                    imageEngine(new GlideEngine()).//加载引擎
                    forResult(SELECTPHOTO);
        }
    };
}
