package com.pelvetra.intelligentcouplet.home.logic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;

/**
 * Picture and choice helper of the picking views: a choice comes back as text through
 * OnItemSelectListener, a camera picture is scaled down before it is saved, a picture is previewed
 * full size.
 */
public class SelectionDialog {
    /** Longest side a saved camera picture keeps. */
    private static final int MAX_SIDE = 1280;

    protected final Context context;

    public interface OnItemSelectListener {
        void onItemClick(String item);
    }

    public SelectionDialog(Context context) {
        this.context = context;
    }

    /** The picture scaled down so that its longest side is at most 1280 pixels (null stays null). */
    public static Bitmap decodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int longest = Math.max(w, h);
        if (longest <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(w * scale), Math.round(h * scale), true);
    }

    /** Shows the picture full size over the screen; a tap closes it. */
    public void showPreview(String path, View anchor) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final Dialog dialog = new Dialog(anchor != null ? anchor.getContext() : context);
        ImageView image = new ImageView(dialog.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageLoader.loadImage(dialog.getContext(), path, image);
        dialog.setContentView(image);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }
}
