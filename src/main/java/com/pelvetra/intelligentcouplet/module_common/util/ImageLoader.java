/*
 * Wraps Glide image requests in static helpers. A caller passes a Context, a source (a URL or path
 * string, a resource id, a File or a Bitmap) and an ImageView or target. Each helper then fixes
 * the scaling, thumbnail, placeholder, error drawable and caching options. Many public methods are
 * thin aliases that forward to a few loadImage, asGif or loadImageByBitmap overloads, so changing
 * an overload changes every alias that forwards to it. The only instance state is a Context. The
 * two icon methods use it to map a category name to a bundled icon id through knowledgeIcon and
 * then load that id like any other resource. getBitmap and the SimpleTarget overload hand back a
 * decoded Bitmap instead of filling a view.
 */
package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelvetra.intelligentcouplet.R;

import java.io.ByteArrayOutputStream;

public class ImageLoader implements com.pelvetra.intelligentcouplet.main.controller.Controller {
    /**
     * Keeping the no-argument constructor private means outside code can only build an instance by
     * supplying a Context.
     */
    private ImageLoader() {
    }

    /**
     * Read only by loadTypeIcon and loadSubclassIcon; the static helpers each take their own
     * Context.
     */
    private Context context;

    /**
     * An instance shows the knowledge categories' local icons (knowledge type dialog); a knowledge
     * type screen holds it as its controller.
     */
    public ImageLoader(Context context) {
        this.context = context;
    }

    /** Local icons of the knowledge categories, by category name; others get ic_default. */
    private static int knowledgeIcon(String name) {
        // names and icons are parallel arrays: the icon for names[i] is icons[i], so both must
        // keep the same length and order. For example, "慧学堂" matches at index 2 and yields
        // R.mipmap.ic_school, while a null or unknown name matches nothing and falls through to
        // the default.
        String[] names = {"SOP学习", "规则制度", "慧学堂", "使用手册", "日常文宣", "考试培训", "专业技能", "社区发展"};
        int[] icons = {R.mipmap.ic_sop_study, R.mipmap.ico_knowledge_regulations, R.mipmap.ic_school,
                R.mipmap.ic_manual, R.mipmap.ic_wenxuan, R.mipmap.ic_examination, R.mipmap.ic_skill,
                R.mipmap.ic_community};
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return icons[i];
            }
        }
        return R.drawable.ic_default;
    }

    public static void load(Context context, String uri, ImageView imageView, int placeholder) {
        loadImage(context, uri, imageView, placeholder);
    }

    public void loadTypeIcon(String typeName, ImageView imageView) {
        // The name is resolved to a resource id first, so this goes through the int overload of
        // loadImage (centerCrop, 10% thumbnail) rather than the URL path.
        loadImage(context, knowledgeIcon(typeName), imageView);
    }

    public void loadSubclassIcon(ImageView imageView, String subclassName) {
        // Uses the same name table as the category icons, so a subclass name gets a specific icon
        // only when it equals one of those category names.
        loadImage(context, knowledgeIcon(subclassName), imageView);
    }


    public static void loadImage(Context context, String uri, ImageView imageView) {
        // thumbnail(0.5f) shows a half-resolution pass before the full image, and no placeholder
        // or error drawable is set in this overload.
        Glide.with(context).load(uri).fitCenter().dontAnimate().thumbnail(0.5f).into(imageView);
    }

    public static void load(Context context, Bitmap bitmap, ImageView imageView) {
        loadImageByBitmap(context, bitmap, imageView);
    }

    public static void loadImageByBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        // Re-encodes the bitmap as lossless PNG bytes (the quality value is ignored for PNG) so
        // Glide can load it as a byte source; a null bitmap throws here before Glide is reached.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
        byte[] dataByte = bs.toByteArray();
        Glide.with(context).load(dataByte).fitCenter().dontAnimate().
                into(imageView);
    }

    public static void loadImageNoCache(Context context, String uri, ImageView imageView, int placeholder) {
        // Skips both the disk cache and the memory cache, so every call fetches and decodes the
        // uri again, and content that changed behind the same uri shows up.
        Glide.with(context).load(uri).fitCenter().thumbnail(0.5f).placeholder(placeholder).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE). //不缓存到SDCARD
                skipMemoryCache(true). //不缓存到内存中
                        into(imageView);
    }

    public static void loadImage(Context context, int id, ImageView imageView) {
        Glide.with(context).load(id).centerCrop().thumbnail(0.1f).into(imageView);
    }

    public static void loadImage(Context context, String uri, ImageView imageView, int placeholder) {
        // The placeholder doubles as the error drawable, so a failed or null uri leaves the
        // placeholder in the view.
        Glide.with(context).load(uri).centerCrop().thumbnail(0.1f).placeholder(placeholder).dontAnimate().error(placeholder).into(imageView);
    }

    public static void loadImageDiskCache(Context context, String uri, ImageView imageView) {
        // RESULT caches the transformed (cropped and resized) image on disk rather than the
        // source, and ic_default is shown while loading and on failure.
        Glide.with(context).load(uri).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().thumbnail(0.1f).dontAnimate().placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(imageView);
    }

    public static void loadImageDiskCache(Context context, String uri, ImageView imageView, int defalut) {
        Glide.with(context).load(uri).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().thumbnail(0.1f).dontAnimate().placeholder(defalut).error(defalut).into(imageView);
    }

    public static void loadImage(Context context, String uri, SimpleTarget simpleTarget) {
        // asBitmap delivers the decoded Bitmap to the caller's target instead of a view.
        Glide.with(context).load(uri).asBitmap().into(simpleTarget);
    }

    public static void asGif(Context context, ImageView imageView, int placeholder, boolean isGif) {
        // The resource id serves as the image and also as its placeholder and error drawable. Only
        // this branch animates; the other branch decodes a single static frame, with no crop or
        // placeholder.
        if (isGif) {
            Glide.with(context).load(placeholder).asGif().diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().thumbnail(0.1f).dontAnimate().placeholder(placeholder).error(placeholder).into(imageView);
        } else {
            Glide.with(context).load(placeholder).asBitmap().into(imageView);
        }

    }

    /**
     * The callback may be null, in which case the load still runs and its result is dropped.
     */
    public static void getBitmap(Context context, String uri, BitmapImageView bitmapImageView) {
        RequestManager mRequestManager = Glide.with(context);
        // No view is involved, so the bitmap reaches the caller only through the callback.
        mRequestManager.load(uri).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                //把加载到的图片交给回调
                if (bitmapImageView != null) {
                    bitmapImageView.setResource(resource);
                }
            }
        });

    }

    /**
     * Callback for getBitmap; setResource receives the bitmap once Glide has decoded it.
     */
    public interface BitmapImageView {
        void setResource(Bitmap resource);
    }

    public static void load(Context context, String uri, ImageView imageView) {
        loadImage(context, uri, imageView);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        loadImage(context, resId, imageView);
    }

    /** Shows a drawable; a gif drawable animates when isGif. */
    public static void load(Context context, ImageView imageView, int resId, boolean isGif) {
        asGif(context, imageView, resId, isGif);
    }

    public static void loadImage(Context context, ImageView imageView, int resId, boolean isGif) {
        asGif(context, imageView, resId, isGif);
    }

    public static void loadGif(Context context, ImageView imageView, int resId, boolean isGif) {
        asGif(context, imageView, resId, isGif);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        loadImage(context, resId, imageView);
    }

    public static void loadWithPlaceholder(Context context, String uri, ImageView imageView, int placeholder) {
        loadImage(context, uri, imageView, placeholder);
    }

    public static void loadHeadImage(Context context, String uri, ImageView imageView, int placeholder) {
        loadImage(context, uri, imageView, placeholder);
    }

    /** The head picture: placeholder while it loads, the default picture when there is none. */
    public static void loadHeadImage(Context context, String uri, ImageView imageView, int placeholder, int defaultRes) {
        // Unlike the four-argument form, which forwards to loadImage and reuses the placeholder
        // for errors, this one sets a separate error drawable and no thumbnail.
        Glide.with(context).load(uri).centerCrop().placeholder(placeholder).dontAnimate().error(defaultRes).into(imageView);
    }

    /** A picture from the device (the view is cleared for a null path). */
    public static void loadLocalImage(Context context, String path, ImageView imageView) {
        if (path == null) {
            imageView.setImageDrawable(null);
            return;
        }
        // Wraps the path in a File so Glide reads it from device storage; fitCenter keeps the
        // whole picture visible.
        Glide.with(context).load(new java.io.File(path)).fitCenter().dontAnimate().into(imageView);
    }
}
