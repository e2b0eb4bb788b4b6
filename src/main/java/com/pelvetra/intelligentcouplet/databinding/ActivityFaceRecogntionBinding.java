package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/activity_face_recogntion.xml: the views the screens read. */
public class ActivityFaceRecogntionBinding extends ViewDataBinding {

    public final View backButton;
    public final FrameLayout cameraContainer;
    public final ImageView scanLine;
    public final View switchCameraButton;

    public ActivityFaceRecogntionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.backButton = root.findViewById(R.id.back_button);
        this.cameraContainer = root.findViewById(R.id.camera_container);
        this.scanLine = root.findViewById(R.id.scan_line);
        this.switchCameraButton = root.findViewById(R.id.switch_camera_button);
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
