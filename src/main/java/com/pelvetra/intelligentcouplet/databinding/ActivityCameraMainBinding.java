package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/activity_camera_main.xml: the views the screens read. */
public class ActivityCameraMainBinding extends ViewDataBinding {

    public final FrameLayout cameraContainer;
    public final View captureLayout;
    public final View closeButton;
    public final View confirmButton;
    public final View flashAutoButton;
    public final View flashButton;
    public final ImageView flashIcon;
    public final View flashModePanel;
    public final View flashOffButton;
    public final View flashOnButton;
    public final View flashTorchButton;
    public final ImageView photoView;
    public final View previewLayout;
    public final View resultLayout;
    public final View screenFlashMask;
    public final View shutterButton;
    public final View switchCameraButton;
    public final View tipsCloseButton;
    public final View tipsLayout;
    public final CameraMainMarkTemplateBinding watermarkLayout;
    public final TextView zoomText;

    public ActivityCameraMainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.cameraContainer = root.findViewById(R.id.camera_container);
        this.captureLayout = root.findViewById(R.id.capture_layout);
        this.closeButton = root.findViewById(R.id.close_button);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.flashAutoButton = root.findViewById(R.id.flash_auto_button);
        this.flashButton = root.findViewById(R.id.flash_button);
        this.flashIcon = root.findViewById(R.id.flash_icon);
        this.flashModePanel = root.findViewById(R.id.flash_mode_panel);
        this.flashOffButton = root.findViewById(R.id.flash_off_button);
        this.flashOnButton = root.findViewById(R.id.flash_on_button);
        this.flashTorchButton = root.findViewById(R.id.flash_torch_button);
        this.photoView = root.findViewById(R.id.photo_view);
        this.previewLayout = root.findViewById(R.id.preview_layout);
        this.resultLayout = root.findViewById(R.id.result_layout);
        this.screenFlashMask = root.findViewById(R.id.screen_flash_mask);
        this.shutterButton = root.findViewById(R.id.shutter_button);
        this.switchCameraButton = root.findViewById(R.id.switch_camera_button);
        this.tipsCloseButton = root.findViewById(R.id.tips_close_button);
        this.tipsLayout = root.findViewById(R.id.tips_layout);
        this.watermarkLayout = CameraMainMarkTemplateBinding.bind(root.findViewById(R.id.watermark_layout));
        this.zoomText = root.findViewById(R.id.zoom_text);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
