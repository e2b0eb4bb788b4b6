/*
 * Shows the details of one checked order. navTo starts the screen with an integer id, initViews
 * sets up the lists and asks the presenter for that id's details, and the reply comes back as an
 * EventBus message on the main thread. A successful reply fills the field list, the pass and
 * work-order labels and the opinion text, then builds one attachment grid from the image, video
 * and audio lists. Tapping an image opens a popup with a larger copy, and tapping an audio tile
 * opens PlayerActivity with that tile's URL.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.audit.OrderAuditDetailPresenter;
import com.pelvetra.intelligentcouplet.home.adapter.AuditOrderDetailsAapter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAuditTaskDetailsComplete;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.ui.PlayerActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.VideoPlayer;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.CommonPopupWindow;
import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SimpleOrderDetailActivity extends BaseActivity {

    /**
     * Created in initLayout; its details request is answered through onEventBusCome under the
     * ORDERAUDIT_DETAIL code.
     */
    private OrderAuditDetailPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.picsRecyclerView)
    RecyclerView picsRecyclerView;

    /**
     * Adapter for the order's field list; it starts empty and is filled only by a successful reply
     * that has at least one field.
     */
    private AuditOrderDetailsAapter auditDetailsAdapter;
    /**
     * Holds the "id" extra; it is -1 when the extra is absent and 0 when getIntent() returns null.
     */
    private int orderId;
    /**
     * Data of the last successful reply; showAttachments reads it, so it has to be assigned before
     * that call.
     */
    private OrderAuditTaskDetailsComplete orderDetails;
    /**
     * Popup from the most recent showBigImage call; its image's click listener dismisses whichever
     * popup this field holds at click time.
     */
    CommonPopupWindow popupWindow;
    /**
     * Thumbnails looked up by list position when video tiles bind; while the list is empty, video
     * tiles load no thumbnail.
     */
    List<Bitmap> videoThumbnails = new ArrayList<>();
    @BindView(R.id.tv_scoring_results)
    TextView tv_scoring_results;
    @BindView(R.id.tv_workorder)
    TextView tv_workorder;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.sendSingle_layout)
    LinearLayout sendSingle_layout;

    /**
     * 进入当前页面
     */
    public static void navTo(Context context, int targetId) {
        // The id goes under the key "id", which is the same key initLayout reads back.
        Intent intent = new Intent(context, SimpleOrderDetailActivity.class);
        intent.putExtra("id", targetId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // setImmersiveFlags runs first so both lists have layout managers before initLayout
        // attaches the adapter and sends the request.
        setImmersiveFlags();
        initLayout();
    }

    private void initLayout() {
        presenter = new OrderAuditDetailPresenter(this);

        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("id", -1);
        }
        // Starts with no data; showOrderDetails supplies rows later through setNewData.
        auditDetailsAdapter = new AuditOrderDetailsAapter(null);
        mRecyclerView.setAdapter(auditDetailsAdapter);
        // Nothing here waits for the answer; the result is handled in onEventBusCome.
        presenter.requestOrderAuditDetails(orderId);
    }

    /**
     * Called for every EventMessage delivered to this screen; the progress indicator closes for
     * any message, but only ORDERAUDIT_DETAIL is handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        closeProgress();
        if (msg != null) {
            int msgId = msg.getCode();
            if (msgId == MsgConstant.ORDERAUDIT_DETAIL) {
                // Any exception in this block, including a failed cast of the data, is logged and
                // shown as a load failure.
                try {
                    HttpResult result = (HttpResult) msg.getData();
                    if (result != null) {
                        if (result.isSuccess()) {
                            // The bottom layout stays hidden from setImmersiveFlags until a
                            // successful reply; showBigImage also anchors its popup to it.
                            sendSingle_layout.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            gson.toJson(result.data);
                            // Expects the reply data to be an OrderAuditTaskDetailsComplete; any
                            // other type fails the cast and ends in the load-failure toast below.
                            orderDetails = (OrderAuditTaskDetailsComplete) result.data;
                            showOrderDetails(orderDetails);
                            // Must follow the assignment above, because showAttachments reads
                            // orderDetails rather than taking a parameter.
                            showAttachments();
                        } else {
                            // A reply marked unsuccessful shows its own msg text to the user.
                            showShortToast(result.msg);
                        }
                    } else {
                        showShortToast(getResources().getString(R.string.load_data_failed));
                    }
                } catch (Exception e) {
                    LogUtil.e("Exception" + e.getLocalizedMessage());
                    e.printStackTrace();
                    showShortToast(getResources().getString(R.string.load_data_failed));
                }
            }
        }
    }

    private void showOrderDetails(OrderAuditTaskDetailsComplete details) {

        // A null details object leaves the list and all three text views as they were.
        if (details == null) {
            return;
        }

        // A null or empty field list keeps any earlier rows rather than clearing them.
        if (details.getFieldList() != null && details.getFieldList().size() > 0) {
            auditDetailsAdapter.setNewData(details.getFieldList());
        }

        String scoringResults = "";

        // Only isPassed == 1 yields the first label; 0, -1 or any other value yields the second.
        if (details.getIsPassed() == 1) {
            scoringResults = "及格";
        } else {
            scoringResults = "不及格";
        }

        tv_scoring_results.setText(scoringResults);

        String workorder = "";
        // Same rule as above: getICreatedOrder() == 1 yields the first label, any other value
        // yields the second.
        if (details.getICreatedOrder() == 1) {
            workorder = "是";
        } else {
            workorder = "否";
        }

        tv_workorder.setText(workorder);
        tv_content.setText(details.getOpinion());
    }

    private void setImmersiveFlags() {
        // Hidden until a successful reply shows it. The field list gets a vertical manager with
        // nested scrolling off, and the attachment grid gets 4 columns.
        sendSingle_layout.setVisibility(View.INVISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        setupToolbar(toolbar, toolbarTitle, "检查详情");
        picsRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
    }

    @Override
    protected int getLayoutId() {
        // The layout has to contain every id bound in SimpleOrderDetailActivity_ViewBinding, or
        // binding fails.
        return R.layout.activity_order_audit_details;
    }

    /**
     * display pictures、videos 、audios       3种类型
     */
    private void showAttachments() {
        // A null attachment hides the grid. If all three lists are null or empty, the grid gets an
        // empty joined adapter and keeps its earlier visibility.
        if (orderDetails.getAttachment() != null) {
            AttachmentBean attachmentBean = orderDetails.getAttachment();
            ArrayList<String> attachmentBeanList = new ArrayList<>();
            // Images, videos and audios share picsRecyclerView: each non-empty list adds its
            // adapter to one joined adapter, so the grid shows them all, images first, then
            // videos, then audios.
            ConcatAdapter attachmentAdapter = new ConcatAdapter();
            picsRecyclerView.setAdapter(attachmentAdapter);
            if (attachmentBean.getImg() != null) {
                List<String> imgList = attachmentBean.getImg();
                if (imgList != null && imgList.size() > 0) {
                    picsRecyclerView.setVisibility(View.VISIBLE);
                    BaseRecyclerAdapter<String> imgRecycleAdapter = new BaseRecyclerAdapter<String>(context, R.layout.item_select_pic) {
                        @Override
                        public void convert(final BaseViewHolder2 holder, final String item, final int position, boolean isScrolling) {
                            // Image tiles use the shared item_select_pic layout with the delete
                            // button and the player hidden, so only the thumbnail shows.
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            VideoPlayer standardGSYVideoPlayer = (VideoPlayer) holder.getView(R.id.videoplayer);
                            standardGSYVideoPlayer.setVisibility(View.GONE);
                            ImageView imageView = (ImageView) holder.getView(R.id.iv_thumbnail);
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            // Four square tiles fit the screen minus 40dp; for example, a 1080px
                            // screen at density 3 gives (1080 - 120) / 4 = 240px per side, using
                            // integer division.
                            layoutParams.width = (screenWidth - DensityUtil.dp2px(40)) / 4;
                            layoutParams.height = (screenWidth - DensityUtil.dp2px(40)) / 4;
                            imageView.setLayoutParams(layoutParams);
                            ImageLoader.load(context, item, imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the popup with the same URL that the tile loaded.
                                    showBigImage(item);
                                }
                            });
                        }
                    };
                    // Each non-empty list sets a fresh 4-column grid manager, so the grid layout
                    // does not depend on which lists are present.
                    picsRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                    attachmentAdapter.addAdapter(imgRecycleAdapter);
                    // Data is set after the part is added; the ConcatAdapter shows rows from each
                    // part in the order the parts were added.
                    imgRecycleAdapter.setData(imgList);
                }
            }
            if (attachmentBean.getVideo() != null) {
                List<String> videoList = attachmentBean.getVideo();
                if (videoList != null && videoList.size() > 0) {
                    picsRecyclerView.setVisibility(View.VISIBLE);
                    BaseRecyclerAdapter<String> mRecycleAdapter = new BaseRecyclerAdapter<String>(
                            context, R.layout.item_select_pic) {
                        @Override
                        public void convert(final BaseViewHolder2 holder, final String item,
                                                   final int position, boolean is) {
                            VideoPlayer standardGSYVideoPlayer = (VideoPlayer) holder.getView(R.id.videoplayer);
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            standardGSYVideoPlayer.setVisibility(View.VISIBLE);
                            // Uses the same tile size as image tiles; it is applied to both the
                            // pic_rlt container and the player so the video tile matches the grid.
                            int width = (screenWidth - DensityUtil.dp2px(40)) / 4;
                            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, width);
                            View picRll = holder.getView(R.id.pic_rlt);
                            picRll.setLayoutParams(layoutParams1);

                            ViewGroup.LayoutParams layoutParams = standardGSYVideoPlayer
                                    .getLayoutParams();
                            layoutParams.width = width;
                            layoutParams.height = width;
                            standardGSYVideoPlayer.setLayoutParams(layoutParams);
                            standardGSYVideoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // The URL comes from videoList by position, which matches item because
                            // this adapter's data is videoList.
                            standardGSYVideoPlayer.setUp(videoList.get(position), 1);
                            // When thumbnails exist, they are read by the same position, so the
                            // list must hold one bitmap per video in videoList order.
                            if (videoThumbnails.size() > 0) {
                                ImageLoader.load(context, videoThumbnails.get(position), standardGSYVideoPlayer.thumbImageView);
                            }
                            ImageLoader.load(context, R.drawable.ic_player, standardGSYVideoPlayer.startButton);
                            ViewGroup.LayoutParams playerLayoutParams = standardGSYVideoPlayer
                                    .startButton.getLayoutParams();
                            // The play button is fixed at 27dp square, whatever the tile size.
                            playerLayoutParams.width = DensityUtil.dp2px(27);
                            playerLayoutParams.height = DensityUtil.dp2px(27);
                            standardGSYVideoPlayer.startButton.setLayoutParams(playerLayoutParams);
                            // Stores the tile's index in the player.
                            standardGSYVideoPlayer.positionInList = position;
                        }
                    };
                    picsRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                    attachmentAdapter.addAdapter(mRecycleAdapter);
                    mRecycleAdapter.setData(videoList);
                }
            }
            if (attachmentBean.getAudio() != null) {
                // Audio tiles reuse the image tile layout but show a fixed bundled asset image and
                // the record-player marker, not the file's content.
                List<String> imgList = attachmentBean.getAudio();
                if (imgList != null && imgList.size() > 0) {
                    picsRecyclerView.setVisibility(View.VISIBLE);

                    BaseRecyclerAdapter<String> mRecycleAdapter = new BaseRecyclerAdapter<String>(
                            context, R.layout.item_select_pic) {
                        @Override
                        public void convert(final BaseViewHolder2 holder, final String item,
                                                   final int position, boolean is) {
                            VideoPlayer standardGSYVideoPlayer = (VideoPlayer) holder.getView(R.id.videoplayer);
                            standardGSYVideoPlayer.setVisibility(View.GONE);
                            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                            ImageView imageView = (ImageView) holder.getView(R.id.iv_thumbnail);
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = (screenWidth - DensityUtil.dp2px(40)) / 4;
                            layoutParams.height = (screenWidth - DensityUtil.dp2px(40)) / 4;
                            imageView.setLayoutParams(layoutParams);
                            ImageLoader.load(context, "file:///android_asset/music_recordplayer.png", imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    // PlayerActivity receives the audio URL under PLAY_URL and an
                                    // empty FILE_NAME through the navigator's extras map.
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    hashMap.put("PLAY_URL", item);
                                    hashMap.put("FILE_NAME", "");
                                    ActivityNavigator.navigate(context, PlayerActivity.class, hashMap);
                                }
                            });
                            holder.getView(R.id.iv_record_player).setVisibility(View.VISIBLE);
                        }
                    };
                    picsRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                    attachmentAdapter.addAdapter(mRecycleAdapter);
                    mRecycleAdapter.setData(imgList);
                }
            }
        } else {
            // Without any attachment, the grid is removed from the layout entirely.
            picsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * showBigImg中，点击图片关闭窗口
     *
     * @param url 小图（原图） 的URL 地址
     */
    private void showBigImage(String url) {
        // Inflated with a null parent, so the popup layout's root takes no parent layout params.
        View view = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.work_info_pop, null);
        ImageView showBigIV = (ImageView) view.findViewById(R.id.showBigIv);
        showBigIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the popup stored in the field; it is assigned below before the popup
                // is shown, so any click sees this call's popup.
                popupWindow.dismiss();
            }
        });
        ViewGroup.LayoutParams lp = showBigIV.getLayoutParams();
        showBigIV.setLayoutParams(lp);
        ImageLoader.load(context, url, showBigIV);
        // Each call builds a new popup and overwrites the field.
        popupWindow = new CommonPopupWindow(this);
        popupWindow.setContentView(view);
        // Color 0 is fully transparent, so only the image's own content shows around it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);// 取得焦点
        // Anchored to sendSingle_layout, which is visible by the time any image tile exists, and
        // shown at the bottom centre with no offset.
        popupWindow.showAtLocation(sendSingle_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
