package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/item_guide_page.xml: the views the screens read. */
public abstract class GuideBinding extends ViewDataBinding {

    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final ImageView bgImage;
    public final ImageView contentImage;

    protected GuideBinding(Object component, View root) {
        super(component, root, 0);
        this.animationView = root.findViewById(R.id.animation_view);
        this.bgImage = root.findViewById(R.id.bg_image);
        this.contentImage = root.findViewById(R.id.content_image);
    }
}
