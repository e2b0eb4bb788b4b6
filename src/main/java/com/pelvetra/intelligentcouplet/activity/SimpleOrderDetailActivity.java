/*
 * Shows the details of one inspection order: a list of checked fields, a pass/fail result, whether
 * a work order was created, an opinion text, and a grid of image, video or audio attachments.
 * navTo starts the screen with an int id extra. initView sets up the lists and hides the bottom
 * layout, then initData reads the id and asks OrderAuditTaskDetailsController for the details. The
 * reply comes back as an EventBus event on the main thread. onEventBusCome stores the payload in
 * orderAuditTaskDetailsComplete, which setDetails and setAttachmentView then turn into view
 * content.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.AuditOrderDetailsAapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderAuditTaskDetailsComplete;
import com.pelvetra.intelligentcouplet.controller.OrderAuditTaskDetailsController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.ui.VideoPlayer;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SimpleOrderDetailActivity extends BaseActivity {
    /**
     * Passed to setToolBarTitleAndBack in initView as the toolbar text.
     */
    private static final String TITLE = "检查详情";
    /**
     * Extra key shared by navTo, which writes the id, and initData, which reads it back.
     */
    private static final String ID = "id";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.recycleview)
    RecyclerView mRecyclerView;
    @Bind(R.id.picsRecyclerView)
    RecyclerView picsRecyclerView;

    @Bind(R.id.tv_scoring_results)
    TextView tv_scoring_results;
    @Bind(R.id.tv_workorder)
    TextView tv_workorder;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.sendSingle_layout)
    LinearLayout sendSingle_layout;

    private OrderAuditTaskDetailsController mController;
    private AuditOrderDetailsAapter auditOrderDetailsAapter;
    private int id;
    /**
     * Set on a successful reply and read afterwards by setAttachmentView, which takes no argument.
     */
    private OrderAuditTaskDetailsComplete orderAuditTaskDetailsComplete;
    /**
     * Kept as a field so the image's click listener in showBigPic can dismiss whichever popup is
     * currently shown.
     */
    BasePopupWindow popupWindow;
    /**
     * Video cells load a thumbnail from this list by the cell's position, but only when the list
     * is non-empty.
     */
    List<Bitmap> thumbImageUrl = new ArrayList<>();

    /**
     * Any Context can start the screen. The id becomes the ID extra that initData later passes to
     * the controller.
     */
    public static void navTo(Context context, int id){
        Intent intent = new Intent(context,SimpleOrderDetailActivity.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_order_audit_details;
    }

    @Override
    protected void initViewAndData() {
        // initView runs first because it sets mRecyclerView's layout manager before initData
        // attaches the adapter and starts the request.
        initView();
        initData();
    }

    private void initData() {
        // The controller receives this activity. Its result is handled in onEventBusCome, not
        // returned here.
        mController = new OrderAuditTaskDetailsController(this);
        if (getIntent() != null) {
            // A missing extra gives -1. If there is no intent at all, id keeps its default of 0,
            // and that value is still sent to the controller.
            id = getIntent().getIntExtra(ID, -1);
        }
        // The adapter starts with null data and is attached before the request, so setDetails only
        // has to call setNewData once the reply arrives.
        auditOrderDetailsAapter = new AuditOrderDetailsAapter(null);
        mRecyclerView.setAdapter(auditOrderDetailsAapter);
        mController.getOrderAuditDetailsList(id);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        // closeProgress runs for every event, whatever its code, before the code is checked.
        super.onEventBusCome(event);
        closeProgress();
        if (event != null && event.getCode() == MsgConstant.ORDERAUDIT_DETAIL) {
            try {
                // The generic cast is unchecked. Data that is not an HttpResult throws
                // ClassCastException here. That exception, like any thrown while filling the
                // views, is logged and reported as a load failure by the catch below.
                HttpResult<OrderAuditTaskDetailsComplete> result = (HttpResult<OrderAuditTaskDetailsComplete>) event
                        .getData();
                if (result != null) {
                    if (result.isSuccess()) {
                        // The bottom layout was set to INVISIBLE in initView and is shown only
                        // once a successful reply arrives.
                        sendSingle_layout.setVisibility(View.VISIBLE);
                        new Gson().toJson(result.data);
                        // Stored in the field before setAttachmentView runs, because that method
                        // reads the field rather than a parameter.
                        orderAuditTaskDetailsComplete = result.data;
                        setDetails(orderAuditTaskDetailsComplete);
                        setAttachmentView();

                    }else {
                        // On a failed reply the server's own message is shown instead of the
                        // generic load-failure text.
                        tipShort(result.msg);
                    }
                } else {
                    tipShort(getResources().getString(R.string.load_data_failed));
                }
            }catch (Exception e){
                LogUtils.d("Exception"+e.getLocalizedMessage());
                e.printStackTrace();
                tipShort(getResources().getString(R.string.load_data_failed));
            }
        }
    }

    private void setDetails(OrderAuditTaskDetailsComplete orderAuditTaskDetailsComplete) {
        // A null detail leaves every view as it was.
        if(orderAuditTaskDetailsComplete==null)
            return;
        // The field list is replaced only when it has entries. An empty or null list leaves the
        // adapter's earlier data in place, which is null on the first load.
        if(orderAuditTaskDetailsComplete.getFieldList()!=null&&orderAuditTaskDetailsComplete.getFieldList().size()>0){
            auditOrderDetailsAapter.setNewData(orderAuditTaskDetailsComplete.getFieldList());
        }

        // Only 1 maps to the first (pass) label. Any other value, such as 0 or 2, shows the second
        // (fail) label.
        String scoring_results = (orderAuditTaskDetailsComplete.getIsPassed()==1)?"及格":"不及格";
        tv_scoring_results.setText(scoring_results);
        // Likewise, only 1 shows the first (yes) label, and every other value shows the second
        // (no) label.
        String is_workorder = (orderAuditTaskDetailsComplete.getICreatedOrder()==1)?"是":"否";
        tv_workorder.setText(is_workorder);
        tv_content.setText(orderAuditTaskDetailsComplete.getOpinion());
    }

    private void initView() {
        // INVISIBLE rather than GONE keeps the layout's space reserved until a successful reply
        // makes it visible.
        sendSingle_layout.setVisibility(View.INVISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not take part in nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        setToolBarTitleAndBack(toolbar,toolbarTitle,TITLE);
        // The attachment grid uses four columns; setAttachmentView sets the same manager again
        // before attaching an adapter.
        picsRecyclerView.setLayoutManager(new GridLayoutManager(context,4));
    }

    // Images, videos and audio share one grid; the last non-empty kind wins
    private void setAttachmentView(){
        // With no attachment object the grid is hidden (see the else branch). When an object
        // exists but all three lists are null or empty, the grid's visibility is left unchanged.
        if(orderAuditTaskDetailsComplete.getAttachment() != null){
            AttachmentBean attachmentBean = orderAuditTaskDetailsComplete.getAttachment();
            List<String> attachmentList;
            if(attachmentBean.getImg() != null){
                attachmentList = attachmentBean.getImg();
                if(attachmentList != null && attachmentList.size() > 0){
                    picsRecyclerView.setVisibility(View.VISIBLE);
                    BaseRecyclerAdapter<String> baseRecyclerAdapter = new BaseRecyclerAdapter<String>(context,
                            R.layout.item_select_pic) {
                        @Override
                        public void convert(BaseRecyclerHolder holder, final String item, int position, boolean
                                isScrolling) {
                            // Image cells hide the delete icon and the video player, leaving only
                            // the thumbnail.
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            VideoPlayer videoplayer = (VideoPlayer) holder.getView(R.id.videoplayer);
                            videoplayer.setVisibility(View.GONE);
                            ImageView view = (ImageView) holder.getView(R.id.iv_thumbnail);
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            // Each cell is a square of a quarter of the screen width less 40 dp.
                            // If screenWidth is 1080 and Utils.dip2Px(40) gives 120, each side is
                            // (1080 - 120) / 4 = 240.
                            layoutParams.width = (screenWidth - Utils.dip2Px(40)) / 4;
                            layoutParams.height = (screenWidth - Utils.dip2Px(40)) / 4;
                            view.setLayoutParams(layoutParams);
                            // item is the image URL itself; the same string is handed to
                            // showBigPic on click.
                            ImageLoader.loadImage(context, item, view);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                public void onClick(View v) {
                                    //跳转图片浏览
                                    showBigPic(item);
                                }
                            });
                        }
                    };
                    // The manager is set again here before the adapter is attached.
                    // changeDataSource then supplies the list to the attached adapter.
                    picsRecyclerView.setLayoutManager(new GridLayoutManager(context,4));
                    picsRecyclerView.setAdapter(baseRecyclerAdapter);
                    baseRecyclerAdapter.changeDataSource(attachmentList);
                }
            }
            if(attachmentBean.getVideo() != null){
                attachmentList = attachmentBean.getVideo();
                if(attachmentList != null && attachmentList.size() > 0){
                    picsRecyclerView.setVisibility(View.VISIBLE);
                    // Copied to a final local so the anonymous adapter can read the list; convert
                    // takes the URL by position from this list rather than from item.
                    final List<String> videoList = attachmentList;
                    BaseRecyclerAdapter<String> baseRecyclerAdapter = new BaseRecyclerAdapter<String>(context,
                            R.layout.item_select_pic)
                    {
                        @Override
                        public void convert(BaseRecyclerHolder holder, final String item, int position, boolean
                                isScrolling){
                            VideoPlayer videoplayer = (VideoPlayer) holder.getView(R.id.videoplayer);
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            videoplayer.setVisibility(View.VISIBLE);
                            // Same quarter-width square as the image cells, computed once and
                            // reused for the container and the player.
                            int i1 = (screenWidth - Utils.dip2Px(40)) / 4;
                            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(i1, i1);
                            // Replaces the container's params entirely with a square
                            // RelativeLayout.LayoutParams of side i1.
                            holder.getView(R.id.pic_rlt).setLayoutParams(layoutParams1);

                            ViewGroup.LayoutParams layoutParams = videoplayer.getLayoutParams();
                            layoutParams.width = i1;
                            layoutParams.height = i1;
                            videoplayer.setLayoutParams(layoutParams);
                            videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // The video URL for this cell is taken from videoList at the same
                            // position that is used for the thumbnail.
                            videoplayer.setUp(videoList.get(position), 1);

                            // Thumbnails are matched to videos by position, so this assumes
                            // thumbImageUrl has at least as many entries as there are videos
                            // whenever it is non-empty.
                            if (thumbImageUrl.size()>0) {
                                ImageLoader.loadImageByBitmap(context, thumbImageUrl.get(position), videoplayer
                                        .thumbImageView);
                            }
                            // The start button shows the ic_player drawable and is shrunk to a 27
                            // dp square below.
                            ImageLoader.loadImage(context, R.drawable.ic_player, videoplayer
                                    .startButton);
                            ViewGroup.LayoutParams layoutParams2 = videoplayer.startButton.getLayoutParams();
                            layoutParams2.width = Utils.dip2Px(27);
                            layoutParams2.height = Utils.dip2Px(27);
                            videoplayer.startButton.setLayoutParams(layoutParams2);
                            // Records the cell's index on the player.
                            videoplayer.positionInList = position;
                        }
                    };
                    picsRecyclerView.setLayoutManager(new GridLayoutManager(context,4));
                    picsRecyclerView.setAdapter(baseRecyclerAdapter);
                    baseRecyclerAdapter.changeDataSource(attachmentList);
                }
            }
            if(attachmentBean.getAudio() != null){
                attachmentList = attachmentBean.getAudio();
                if(attachmentList != null && attachmentList.size() > 0){
                    picsRecyclerView.setVisibility(View.VISIBLE);
                    BaseRecyclerAdapter<String> baseRecyclerAdapter = new BaseRecyclerAdapter<String>(context,
                            R.layout.item_select_pic)
                    {
                        @Override
                        public void convert(BaseRecyclerHolder holder, final String item, int position, boolean
                                isScrolling){
                            VideoPlayer videoplayer = (VideoPlayer) holder.getView(R.id.videoplayer);
                            // Audio cells hide the video player, like image cells, and show a
                            // fixed asset picture instead of anything derived from item.
                            videoplayer.setVisibility(View.GONE);
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            ImageView view = (ImageView) holder.getView(R.id.iv_thumbnail);
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.width = (screenWidth - Utils.dip2Px(40)) / 4;
                            layoutParams.height = (screenWidth - Utils.dip2Px(40)) / 4;
                            view.setLayoutParams(layoutParams);
                            ImageLoader.loadImage(context ,"file:///android_asset/music_recordplayer.png",view);

                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                public void onClick(View v) {
                                    // PlayerActivity receives the audio URL under PLAY_URL and an
                                    // empty FILE_NAME.
                                    HashMap<String,String> params = new HashMap<String, String>();
                                    params.put("PLAY_URL", item);
                                    params.put("FILE_NAME","");
                                    ActivityUtil.skipAnotherActivity(context, PlayerActivity.class, params);
                                }
                            });
                            // The record-player marker is made visible only in audio cells.
                            holder.getView(R.id.iv_record_player).setVisibility(View.VISIBLE);
                        }
                    };
                    picsRecyclerView.setLayoutManager(new GridLayoutManager(context,4));
                    picsRecyclerView.setAdapter(baseRecyclerAdapter);
                    baseRecyclerAdapter.changeDataSource(attachmentList);
                }
            }
        }else {
            // The grid is hidden only when the detail has no attachment object at all.
            picsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one image full-size in a popup that closes when the image is tapped. Each call creates
     * a new popup and replaces the popupWindow field.
     */
    private void showBigPic(String url) {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View contentView = inflater.inflate(R.layout.work_info_pop, null);

        ImageView showBigIv = (ImageView) contentView.findViewById(R.id.showBigIv);

        // The listener reads popupWindow when it is clicked, so it dismisses the popup created
        // further down in this same call.
        showBigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = showBigIv.getLayoutParams();
        showBigIv.setLayoutParams(layoutParams);
        ImageLoader.loadImage(context, url, showBigIv);

        // Assigned after the listener is set but before the popup is shown, so the field is set
        // before any tap can reach the listener.
        popupWindow = new BasePopupWindow(this);
        popupWindow.setContentView(contentView);
        // A transparent background, given as color 0.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        // sendSingle_layout serves only as the anchor for showAtLocation. The popup sits at the
        // bottom centre of the window with no offset.
        popupWindow.showAtLocation(sendSingle_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
