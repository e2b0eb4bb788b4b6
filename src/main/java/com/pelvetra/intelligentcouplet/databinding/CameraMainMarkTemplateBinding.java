package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/camera_main_mark_template.xml: the views the screens read. */
public class CameraMainMarkTemplateBinding extends ViewDataBinding {

    public final ImageView bannerImage;
    public final View markContent;
    public final RecyclerView markList;

    public CameraMainMarkTemplateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.bannerImage = root.findViewById(R.id.banner_image);
        this.markContent = root.findViewById(R.id.mark_content);
        this.markList = root.findViewById(R.id.mark_list);
        setRootTag(root);
    }

    /** The binding of an included copy of this layout. */
    public static CameraMainMarkTemplateBinding bind(View root) {
        return new CameraMainMarkTemplateBinding(null, root);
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
