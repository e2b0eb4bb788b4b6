package com.pelvetra.intelligentcouplet.home.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.AdItemBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

/**
 * The main screen's ad: its image with a close button. Tapping the image stores the ad's id under
 * MAIN_AD_CLICK (the main screen then never shows it again) and opens where it points.
 */
public class MainAdDialog extends Dialog {

    public MainAdDialog(Activity activity, final AdItemBean item) {
        super(activity);
        setContentView(R.layout.dialog_main_ad);
        ImageView image = findViewById(R.id.ad_img);
        ImageLoader.loadImage(activity, item.getImgUrl(), image, R.drawable.common_default_logo_icon);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.put(activity, "MAIN_AD_CLICK", item.getId());
                dismiss();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).jumpBannerWeb(item.getRedirectType(), item.getRedirectUrl(), false);
                }
            }
        });
        findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static MainAdDialog show(Activity activity, AdItemBean item) {
        MainAdDialog dialog = new MainAdDialog(activity, item);
        dialog.show();
        return dialog;
    }
}
