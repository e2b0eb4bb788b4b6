/*
 * Drives the drawing editor for one picture. It reads the picture location and options from the
 * intent and decodes the picture in a Runnable given to MyApplication.runBackground, compressing
 * it first when large. It then posts a display event that its own bus subscriber turns into
 * touchView.setBitmap. Color and width buttons change one shared Paint, other buttons act on the
 * DrawView, and the view reports undo/redo availability back through an IDrawView callback.
 * Finishing saves, compresses and posts the result path; the subscriber also turns upload results
 * into navigation.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.UploadPicResp;
import com.pelvetra.intelligentcouplet.home.ui.workorder.create.GoMatterActivity;
import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.ImageEditor;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.DrawView;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.IDrawView;
import com.pelvetra.intelligentcouplet.module_common.util.ClickDebounceListener;
import com.pelvetra.intelligentcouplet.module_common.util.FileCompressor;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for drawing over one local picture and saving the result. The saved image may be
 * watermarked, and its path is posted on the event bus before the screen closes.
 */
public class PictureEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rectRedPaint)
    View rectRedPaint;
    @BindView(R.id.rectYellowPaint)
    View rectYellowPaint;
    @BindView(R.id.rectBluePaint)
    View rectBluePaint;
    @BindView(R.id.rectClearDraw)
    View rectClearDraw;
    @BindView(R.id.lock)
    TextView lockDraw;
    @BindView(R.id.rectCompleteDraw)
    View rectCompleteDraw;
    @BindView(R.id.rectRedPaintSelected)
    View rectRedPaintSelected;
    @BindView(R.id.rectYellowPaintSelected)
    View rectYellowPaintSelected;
    @BindView(R.id.recttBluePaintSelected)
    View recttBluePaintSelected;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line1Selected)
    View line1Selected;
    @BindView(R.id.line2Selected)
    View line2Selected;
    @BindView(R.id.line3Selected)
    View line3Selected;
    @BindView(R.id.line1_p)
    View line1_p;
    @BindView(R.id.line2_p)
    View line2_p;
    @BindView(R.id.line3_p)
    View line3_p;

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * The single Paint handed to touchView. Its initial width of 3 matches none of the widths 2, 5
     * and 8 that the line buttons pick.
     */
    private Paint mPaint = null;
    @BindView(R.id.myView)
    DrawView touchView;

    /**
     * Writes the drawn bitmap to storage in saveImage and returns the written path.
     */
    private AlbumSaver controller;

    /**
     * Both are replaced from the intent, and either may then be null, in which case no picture is
     * loaded.
     */
    private String filePath = "";
    private String fileName = "";
    private Bitmap bitmapSrc;

    /**
     * When the intent lacks ENTER_TYPE this becomes 1, so only an explicit 0 takes the
     * GoMatterActivity path in onEventBusCome.
     */
    private int enterType = 0; // 进入类型
    private List<String> picUrls = new ArrayList<>(); // 原图片
    /**
     * Request code taken from the intent. Zero, which is also the value when the extra is absent,
     * makes saveImage post SELECT_PIC_SUCCESS instead.
     */
    private int code;
    /**
     * True when the extra is absent; it is passed straight to controller.saveImage.
     */
    private boolean isWaterMark; // 水印

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_edit;
    }

    @Override
    protected void initViews() {
        // initListener runs last, so no button can reach mPaint or touchView before initVar has
        // created the Paint and handed it over.
        initView();
        initVar();
        initListener();
    }

    private void initView() {
        setupToolbar(toolbar, toolbarTitle, "图片编辑");

        touchView.setInterfaceCallback(idrawview);
    }

    private void initVar() {
        controller = new AlbumSaver(this);

        initPaint();
        touchView.setPaint(mPaint);

        Intent intent = getIntent();
        if(intent != null) {
            filePath = intent.getStringExtra("PIC_FILE_PATH");
            fileName = intent.getStringExtra("PIC_FILE_NAME");
            enterType = intent.getIntExtra("ENTER_TYPE",1);
            picUrls = (List<String>) intent.getSerializableExtra("EXIST_PICS");
            code = intent.getIntExtra("requestCode",0);
            isWaterMark = intent.getBooleanExtra("ISWATERMARK",true);

            // Both extras must be present. Otherwise bitmapSrc stays null and the display event is
            // never posted, so the view shows no picture.
            if(filePath != null && fileName != null) {
                MyApplication.runBackground(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(filePath);
                        // A missing path, a directory or a zero-length file is skipped, and
                        // nothing is shown.
                        if(file.isFile() && file.length() > 0) {
                            // 1MB 及以上先压缩
                            if(file.length() >= (1048576)) {
                                FileCompressor.compress(context, file, new FileCompressor.CompressCallback() {
                                    @Override
                                    public void onStart() {
                                        showLoadProgress();
                                    }

                                    @Override
                                    public void onSuccess(final File file) {
                                        // The compressed output is decoded, not the original file.
                                        // On error no bitmap is set, so only the progress is
                                        // closed.
                                        bitmapSrc = ImageEditor.loadBitmap(file.getAbsolutePath());
                                        postLoaded();

                                        closeProgress();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        closeProgress();
                                    }
                                });
                            } else {
                                // Files under the threshold are decoded straight from filePath,
                                // with no progress shown.
                                bitmapSrc = ImageEditor.loadBitmap(filePath);

                                postLoaded();
                            }
                        }
                    }
                });
            }
        }
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setDither(true);//防抖动
        mPaint.setColor(0XFFFF4D4B);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3);
    }


    private void initListener() {
        rectRedPaint.setOnClickListener(this);
        rectYellowPaint.setOnClickListener(this);
        rectBluePaint.setOnClickListener(this);
        rectClearDraw.setOnClickListener(this);
        lockDraw.setOnClickListener(this);
        // Finish goes through the debounced proxy instead of this activity's onClick, which is why
        // the switch has no case for it.
        rectCompleteDraw.setOnClickListener(clickProxy);
        line1.setOnClickListener(this);
        line2.setOnClickListener(this);
        line3.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rectRedPaint:
                doSelectedPainterColor(0);
                break;
            case R.id.rectYellowPaint:
                doSelectedPainterColor(1);
                break;
            case R.id.rectBluePaint:
                doSelectedPainterColor(2);
                break;
            case R.id.rectClearDraw:
                touchView.clearImage();
                break;
            case R.id.lock:
                touchView.lock = !touchView.lock;
                lockDraw.setText(touchView.lock ? "锁定" : "解锁");
                break;
            case R.id.line1:
                doSelectedLineSize(0);
                break;
            case R.id.line2:
                doSelectedLineSize(1);
                break;
            case R.id.line3:
                doSelectedLineSize(2);
                break;
            case R.id.tv_back:
                touchView.undo();
                break;
            case R.id.tv_next:
                touchView.redo();
                break;
        }
    }

    /**
     * 保存图片
     */
    private void saveImage(){
        // Takes the view's current bitmap and lets the controller write it, with or without a
        // watermark according to isWaterMark. The written file is then compressed before its path
        // is posted.
        Bitmap bitmap = touchView.getDrawBitmap();
        String path = controller.saveImage(fileName, bitmap,isWaterMark);

        // Final so the compression callback can fill it; it ends up holding exactly one path.
        final List<String> imgList = new ArrayList<>();
        // A null or empty path from the controller means the save failed: nothing is compressed
        // or posted, the progress closes and the user is told, so finish can be tapped again.
        if(path != null && !TextUtils.isEmpty(path)) {
            File file = new File(path);

            FileCompressor.compress(this, file, new FileCompressor.CompressCallback() {


                @Override public void onStart() {

                }

                @Override public void onSuccess(final File file) {
                    // A non-zero request code becomes the event code the caller listens for. For
                    // example, code 5 posts EventMessage.create(5, [compressedPath]); code 0 posts
                    // SELECT_PIC_SUCCESS with the same list.
                    if (code != 0) {
                        imgList.add(file.getAbsolutePath());
                        EventBusHelper.getInstance().post(EventMessage.create(code, imgList));

                        finish();
                    } else {
                        imgList.add(file.getAbsolutePath());
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECT_PIC_SUCCESS, imgList));

                        finish();
                    }
                    // finish only schedules destruction, so closing the progress after it still
                    // runs.
                    LogUtils.info("file="+file.getAbsolutePath());
                    closeProgress();
                }

                // On compression failure the activity stays open with its drawing, so finish can
                // be tapped again.
                @Override public void onError(Throwable e) {
                    closeProgress();
                    showShortToast("图片压缩失败");
                }
            });
        } else {
            closeProgress();
            showShortToast("保存图片失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        if(event != null) {
            switch (event.getCode()) {
                case MsgConstant.UPLOAD_PIC:

                    // Progress closes for every UPLOAD_PIC event, before its payload is checked.
                    closeProgress();
                    // 上传后服务器返回的地址
                    if(event.getData() != null) {
                        // The payload must be an HttpResult, or this cast throws.
                        HttpResult<UploadPicResp> uploadResult = (HttpResult<UploadPicResp>) event.getData();
                        // A failed result or one without a path list neither navigates nor shows a
                        // toast; the toast below covers only a null payload.
                        if (uploadResult.isSuccess() && uploadResult.data != null && uploadResult.data.getPathList() != null) {
                            // 建联跳转
                            if (enterType == 0) {
                                List<String> urls = new ArrayList<>();
                                List<UploadPicResp.pic> pics = uploadResult.data.getPathList();
                                List<String> netPaths = new ArrayList<>();
                                List<String> uuids = new ArrayList<>();
                                // Builds two parallel lists, where index i of netPaths and of
                                // uuids come from the same pic. For example, two pics give two
                                // entries in each list, in matching order.
                                if (pics != null && pics.size() > 0) {
                                    for (int i = 0; i < pics.size(); i++) {
                                        netPaths.add(pics.get(i).getRealPath());

                                        uuids.add(pics.get(i).getName());
                                    }
                                }

                                Intent intent = new Intent(this, GoMatterActivity.class);
                                intent.putExtra("PIC_PATH", (Serializable) netPaths);
                                intent.putExtra("PIC_UUID", (Serializable) uuids);
                                startActivity(intent);
                                finish();
                            } // 记录事跳转
                            else {
                                // Any other enterType forwards the whole upload result instead of
                                // the extracted lists.
                                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SEND_PIC_UUID_MATTER,uploadResult));
                                finish();
                            }
                        }
                    } else {
                        ToastUtil.setToatBytTime(PictureEditActivity.this, "图片上传失败", 1000);
                    }
                    break;
                case MsgConstant.PIC_EDIT_DISPLAY:
                    // bitmapSrc is null when loading failed or after onDestroy, and then the event
                    // is ignored.
                    if(bitmapSrc != null) {
                        boolean successful = touchView.setBitmap(bitmapSrc);
                        if(!successful) {
                            showShortToast("显示图片失败");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows progress before saving. saveImage closes it again once the save and compression end,
     * whether they succeed or fail.
     */
    private ClickDebounceListener clickProxy = new ClickDebounceListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
            // Progress is shown first because saveImage runs synchronously inside this click and
            // closes it on every outcome.
            showLoadProgress();

            saveImage();
        }
    },5000);

    /**
     * 选中画笔颜色状态
     *
     * @param position 画笔颜色
     */
    private void doSelectedPainterColor(int position) {
        // All three markers are hidden first, so exactly one is visible afterwards for positions 0
        // to 2. Any other position leaves none visible and the color unchanged.
        rectRedPaintSelected.setVisibility(View.INVISIBLE);
        rectYellowPaintSelected.setVisibility(View.INVISIBLE);
        recttBluePaintSelected.setVisibility(View.INVISIBLE);

        // Recolors the three stroke-size dots so they match the chosen paint.
        setLineColor(position);
        switch (position) {
            case 0:
                rectRedPaintSelected.setVisibility(View.VISIBLE);
                setPaiterColor(0XFFFF4D4B);
                break;
            case 1:
                rectYellowPaintSelected.setVisibility(View.VISIBLE);
                setPaiterColor(0XFFFFBB00);
                break;
            case 2:

                recttBluePaintSelected.setVisibility(View.VISIBLE);
                setPaiterColor(0XFF00B8EE);

                break;
        }
    }

    /**
     * View.setBackground exists only from Jelly Bean on; the annotation quiets the lint check and
     * adds no runtime guard.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setLineColor(int position) {
        switch (position) {
            case 0:
                line1_p.setBackground(getResources().getDrawable(R.drawable.shape_circle_red));
                line2_p.setBackground(getResources().getDrawable(R.drawable.shape_circle_red));
                line3_p.setBackground(getResources().getDrawable(R.drawable.shape_circle_red));
                break;
            case 1:
                line1_p.setBackground(getResources().getDrawable(R.drawable.shape_circle_yellow));
                line2_p.setBackground(getResources().getDrawable(R.drawable.shape_circle_yellow));
                line3_p.setBackground(getResources().getDrawable(R.drawable.shape_circle_yellow));
                break;
            case 2:
                line1_p.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue));
                line2_p.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue));
                line3_p.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue));
                break;
        }
    }

    /**
     * 选中画笔线条状态
     *
     * @param position 画笔线条
     */
    private void doSelectedLineSize(int position) {
        // Same pattern as the color markers. For example, position 1 shows line2Selected and sets
        // the stroke width to 5.
        line1Selected.setVisibility(View.INVISIBLE);
        line2Selected.setVisibility(View.INVISIBLE);
        line3Selected.setVisibility(View.INVISIBLE);
        switch (position) {
            case 0:
                line1Selected.setVisibility(View.VISIBLE);
                setPaiterLine(2);
                break;
            case 1:
                line2Selected.setVisibility(View.VISIBLE);
                setPaiterLine(5);
                break;
            case 2:
                line3Selected.setVisibility(View.VISIBLE);
                setPaiterLine(8);
                break;
        }
    }

    /**
     * Mutates the Paint object touchView already holds, then hands it over again with setPaint.
     */
    private void setPaiterLine(int strong) {
        mPaint.setStrokeWidth(strong);
        touchView.setPaint(mPaint);
    }


    private void setPaiterColor(int color) {
        mPaint.setColor(color);
        touchView.setPaint(mPaint);
    }

    /**
     * DrawView calls these to report whether undo and redo are possible. Each one toggles whether
     * the matching button is clickable and swaps its label.
     */
    private IDrawView idrawview = new IDrawView() {
        @Override
        public void setBack(boolean enable) {
            if(enable) {
                tv_back.setClickable(enable);
                tv_back.setText("回退");
            } else {
                tv_back.setClickable(enable);
                tv_back.setText("无绘画");
            }
        }

        @Override
        public void setNext(boolean enable) {
            if(enable) {
                tv_next.setClickable(enable);
                tv_next.setText("前进");
            } else {
                tv_next.setClickable(enable);
                tv_next.setText("无记录");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Nulling bitmapSrc after recycling means a late PIC_EDIT_DISPLAY event skips setBitmap
        // instead of using a recycled bitmap.
        super.onDestroy();
        if(touchView != null) {
            touchView.recycleRes();
        }
        if(bitmapSrc != null) {
            bitmapSrc.recycle();
            bitmapSrc = null;
        }
    }

    /** Hands the decoded picture to the view on the main thread (event 4402), after a short delay. */
    private void postLoaded() {
        // Called from whichever thread decoded the bitmap, so the post goes through the main
        // looper. The payload 1 is never read by the subscriber.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.PIC_EDIT_DISPLAY, 1));
            }
        }, 200);
    }
}
