/*
 * Lets the user crop an image into a new avatar. start stores the image Uri in a static field, and
 * initViews then hands it to the ClipViewLayout. The clip button saves the cropped result to a
 * file named by the current time, posts its path on the event bus with code 2, and closes the
 * screen.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.config.DataServiceProvider;
import com.pelvetra.intelligentcouplet.mine.widget.headimageCliper.ClipViewLayout;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageSaver;

public class ClipImageActivity extends BaseActivity {

    public static final String URL_KEY = "imgUrl";
    private ClipViewLayout clipView ;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    /**
     * Shared across instances: a second start before the first screen reads it replaces the image,
     * and the field keeps the last Uri after the screen closes.
     */
    public static Uri imgUri;

    public static void start(Context context, Uri uri){
        Intent intent = new Intent(context,ClipImageActivity.class);
        // Must be set before startActivity, since initViews reads it and the Intent carries no
        // extras.
        imgUri=uri;
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        setTitle("修改头像");
        setImmersiveBarHeight(toolbar);

        clipView = findViewById(R.id.clipViewLayout);
        clipView.setImageSrc(imgUri);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_clip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name follows "yyyy-MM-dd_HHmmss", so a clip at 14:03:09 ends in "_140309".
                // Names therefore change only once per second.
                String url= ImageSaver.save(DataServiceProvider.getInstance().getPath(1), DateUtil.formatNow("yyyy-MM-dd_HHmmss"),clipView.clip());
                // Listeners receive the saved path as the event's data.
                EventBusHelper.getInstance().post(EventMessage.create(2,url));
                finish();
            }
        });

    }


    @Override
    public boolean isStatusBarDarkFont() {
        // Tells the base class not to use dark status bar text.
        return false;
    }
}
