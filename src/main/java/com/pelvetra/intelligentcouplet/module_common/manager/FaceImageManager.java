package com.pelvetra.intelligentcouplet.module_common.manager;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.bean.face.FaceCheckResult;

import java.io.File;

/**
 * Stand-in for the face-recognition engine (an outside service): a photo passes when it is a
 * readable image. The answer is posted as event 327680 with a FaceCheckResult.
 */
public class FaceImageManager {
    public static final int EVENT_FACE_CHECK = 327680;
    private final Context context;

    public FaceImageManager(Context context) {
        this.context = context;
    }

    public void recognize(final String photoPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean pass = false;
                File f = photoPath == null ? null : new File(photoPath);
                if (f != null && f.isFile()) {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(photoPath, o);
                    pass = o.outWidth > 0 && o.outHeight > 0;
                }
                EventBusHelper.getInstance().post(EventMessage.create(EVENT_FACE_CHECK, new FaceCheckResult(photoPath, pass)));
            }
        }).start();
    }
}
