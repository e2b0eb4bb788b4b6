/*
 * Compound view for reporting completion: a time chosen through a picker, a yes/no radio choice,
 * and one optional photo from the camera or the album. Photo capture is started on the hosting
 * activity with request codes 1 (camera) and 4 (album), so the host must pass its onActivityResult
 * calls to this view's onActivityResult. A returned image is resolved to a file, checked and
 * compressed, and its compressed path is kept for preview. Callers read the time and the choice
 * through getCompleteData. updateImageState switches the photo area between its empty placeholder
 * and the image.
 */
package com.pelvetra.intelligentcouplet.home.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.view.TimePickerView;
import com.byd.lib_base.widget.RoundLinearLayout;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.logic.dialog.SelectionDialog;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.AudioPlayer;
import com.pelvetra.intelligentcouplet.module_common.util.CameraUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.FileCompressor;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.image.ImageCompressor;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.SelectPhotoDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

/**
 * 完成情况自定义组件
 *
 */

public class CompletePublicView extends FrameLayout implements View.OnClickListener{

    private StarTitleLayout timeTitle;
    private TextView timeText;
    private View doneView;

    private AudioPlayer presenter;
    private TimePickerView timePicker;

    private RoundLinearLayout photoLayout;
    private RelativeLayout imageLayout;
    private ImageView imageView;

    /**
     * The context cast to FragmentActivity in the constructor; the photo dialog and the camera and
     * album launchers use it.
     */
    private FragmentActivity activity;
    /**
     * Path of the last compressed photo, used for preview; reset to null when the photo area
     * returns to empty.
     */
    private String imagePath;
    /**
     * Yes/no answer; true until the radio group reports a check on anything other than rb_yes.
     */
    private boolean checked = true;

    public CompletePublicView(Context context) {
        this(context, null);

    }

    public CompletePublicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompletePublicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view must be created with a FragmentActivity context; any other context fails this
        // cast with a ClassCastException.
        activity = (FragmentActivity)context;
        initViews();
        initPresenter();
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_complete_public,this);
        doneView = findViewById(R.id.done_layout);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        RelativeLayout selectTimeLayout = (RelativeLayout) findViewById(R.id.rl_select_time);
        timeTitle = (StarTitleLayout) findViewById(R.id.timeTitle);
        timeText = (TextView) findViewById(R.id.tv_time);
        TextView editText = (TextView) findViewById(R.id.et_construction_unit);
        ImageView ivwVoice = (ImageView) findViewById(R.id.ivw_voice);
        imageView = (ImageView) findViewById(R.id.image);
        photoLayout = (RoundLinearLayout) findViewById(R.id.layout);
        photoLayout.setOnClickListener(this);
        ImageView deleteImageView = (ImageView) findViewById(R.id.iv_delete);
        deleteImageView.setOnClickListener(this);
        imageLayout = (RelativeLayout) findViewById(R.id.image_layout);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_yes) {
                    checked = true;
                } else {
                    checked = false;
                }
            }
        });
        selectTimeLayout.setOnClickListener(this);
        ivwVoice.setOnClickListener(this);
        //隐藏语音按钮
        ivwVoice.setVisibility(INVISIBLE);
        imageView.setOnClickListener(this);
    }

    public StarTitleLayout getTimeTitle(){return timeTitle;}

    public View getDoneLayout(){return doneView;}

    private void initPresenter(){
       presenter = new AudioPlayer(getContext());
    }

    /**
     * Returns null while no time has been chosen. Otherwise it returns the time text and the
     * current radio choice; for example, a picked time plus a "no" answer gives selected false.
     */
    public CompleteData getCompleteData(){
        String timeStr = timeText.getText().toString().trim();
        // 选择了时间，则需要选择是否完成
        if(!TextUtils.isEmpty(timeStr)){
            CompleteData data = new CompleteData();
            data.text = timeStr;
            data.selected = checked;
            return data;
        }
        return null;
    }

    /**
     * Request code 4 takes the first Uri returned by Matisse and turns it into a file path;
     * request code 1 uses the camera's temp file. Any other code, a cancelled result, or an album
     * result with no data leaves path null, and nothing happens.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        if (requestCode == 4 && resultCode ==
                Activity.RESULT_OK && data != null) {
            List<Uri> select = Matisse.obtainResult(data);
            if(select != null && select.size() > 0) {
                Uri uri = select.get(0);
                // 获取uri对应的native路径
                path = ImageCompressor.toFilePath(getContext(), uri);
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            path = CameraUtil.tempFile.getAbsolutePath();
        }

        if (!TextUtils.isEmpty(path)){
            String resolvedPath = presenter.resolvePath(path);
            if(!TextUtils.isEmpty(resolvedPath)) {
                File file = new File(resolvedPath);
                // A file that fails isValidFile is dropped without changing the photo area.
                if (ImageCompressor.isValidFile(file)) {
                    FileCompressor.compress(getContext(), file, new FileCompressor.CompressCallback() {

                        @Override
                        public void onSkip() {
                            updateImageState(2);
                            ImageLoader.loadImage(getContext(), null, imageView);
                        }

                        @Override
                        public void onSuccess(File file) {

                            LogUtil.d("onSuccess=" + file.getPath());

                            // 记录压缩后的图片路径
                            imagePath = file.getPath();

                            ImageLoader.loadImage(getContext(), file.getAbsolutePath(), imageView);
                        }

                        @Override
                        public void onError(Throwable e) {
                            updateImageState(1);
                        }
                    });
                }
            } else {
                // A path the presenter cannot resolve resets the photo area to its empty state.
                updateImageState(1);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_time:
                // Rapid repeated taps are ignored.
                if (DensityUtil.isFastDoubleClick()) {
                    return;
                }

                // A new picker is built on each tap; its selection reaches timeText through
                // itemClickListener.
                timePicker = presenter.buildTimePicker(itemClickListener);

                if (timePicker.isShowing()) {
                    timePicker.dismiss();
                } else {
                    timePicker.show();
                }
                break;
            case R.id.image:
                // 预览
                presenter.showPreview(imagePath, imageView);
                break;
            case R.id.layout:
                new SelectPhotoDialog.Builder(activity).setOnSelectListener(photoDialogListener).show();
                break;
            // Removing the photo clears imagePath, hides the image and shows the placeholder
            // again.
            case R.id.iv_delete:
                updateImageState(1);
                break;
            default:
                break;
        }
    }

    SelectPhotoDialog.OnSelectListener photoDialogListener = new SelectPhotoDialog.OnSelectListener() {

        @Override
        public void onTakePhoto() {
            // Codes 1 and 4 must match the values onActivityResult tests, or the result is
            // ignored.
            CameraUtil.openCamera(activity, 1);
        }

        @Override
        public void onPickPhoto() {
            CameraUtil.openAlbum(activity, 4);
        }
    };

    SelectionDialog.OnItemSelectListener itemClickListener = new SelectionDialog.OnItemSelectListener() {

        @Override
        public void onItemClick(String text) {
            timeText.setText(text);
        }
    };

    /**
     * 1 means empty: the path is cleared, the placeholder shown, and the image hidden and blanked.
     * Any other value shows the image area and keeps the path.
     */
    private void updateImageState(int newState) {
        if (newState == 1) {
            imagePath = null;
            photoLayout.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(GONE);
            imageView.setImageBitmap(null);
        } else {
            photoLayout.setVisibility(GONE);
            imageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Value returned by getCompleteData: text is the chosen time and selected is the yes/no
     * answer.
     */
    public static class CompleteData{

        public String text;
        public boolean selected = true;
    }
}
