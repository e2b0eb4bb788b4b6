/*
 * Shows the details of one work-order step as a list of titled rows. `initIntentData` reads the
 * record id, work id and status from the launching Intent. `initAdapter` then sends the request
 * through `WorkOrderPresenter`, and the result comes back as an EventBus event in
 * `onEventBusCome`. That handler replaces both `actionList` and the adapter data, so the row-click
 * listener can index `actionList` by adapter position. Each row is drawn according to its title:
 * service types become text, attachments and signatures become thumbnails or players, and the
 * pending-handler JSON becomes a name whose row opens `WorkOrderProcessorActivity`.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.detail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.WorkOrderPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderActionBean;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderProcessorBean;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.PlayerActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.widget.VideoPlayer;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.CommonPopupWindow;
import com.google.gson.internal.LinkedTreeMap;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderActionActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private StatusQuickAdapter adapter;
    /**
     * Starts empty and is swapped for the event's list on each successful load, so it always holds
     * the same list the adapter shows; the click listener relies on this.
     */
    private List<WorkOrderActionBean> actionList;
    private String actionRecordId, workId, orderStatus;
    /**
     * Held as a field so the dismiss listener created in `showImagePopup` reaches the popup built
     * in that same call; each call replaces it.
     */
    CommonPopupWindow popupWindow;
    private WorkOrderPresenter presenter;
    private boolean isTodo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_action;
    }

    @Override
    protected void initViews() {
        // Must run before `initAdapter`, because that method sends the request using the fields
        // read here.
        initIntentData();
        initAdapter();
    }

    private void initIntentData() {
        setGeneralTitle("任务详情");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        Intent intent = getIntent();
        if (intent != null) {
            actionRecordId = intent.getStringExtra("ACTION_RECORD_ID");
            isTodo = actionRecordId.contains("todo_");
            actionRecordId = actionRecordId.replace("todo_", "");
            workId = intent.getStringExtra("WORK_ID");
            orderStatus = intent.getStringExtra("ORDER_STATUS");
        }

    }

    private void initAdapter() {
        actionList = new ArrayList<>();
        presenter = new WorkOrderPresenter(context);
        adapter = new StatusQuickAdapter<WorkOrderActionBean, BaseViewHolder>(R.layout.item_workorder_action) {
            @Override
            protected void convert(BaseViewHolder helper, WorkOrderActionBean item) {
                bindAction(helper, item);
            }

            // Views are recycled, so every branch sets the visibility of both the text view and
            // `pic_layout`, and `iv_more` is reset first.
            protected void bindAction(BaseViewHolder helper, WorkOrderActionBean item) {
                if (null != item) {
                    // Appends a full-width colon to the title; the pending-handler branch later
                    // overwrites this text.
                    helper.setText(R.id.title_tv, item.getTitle() + "：");
                    helper.getView(R.id.title_tv).setVisibility(View.VISIBLE);
                    // 加载图片附件的视图
                    RelativeLayout pic_layout = helper.getView(R.id.pic_layout);
                    // The more-arrow is hidden by default and is shown again only when the handler
                    // branch parses its JSON successfully.
                    helper.setGone(R.id.iv_more, false);
                    // Service-type content is a comma-separated string shown one entry per line;
                    // e.g. "A,B,C" becomes "A\nB\nC". Splitting "" yields one empty element, so
                    // the text becomes empty.
                    if (item.getTitle() != null && item.getTitle().equals("服务种类")) {
                        String[] data = ((String) item.getContent()).split(",");
                        String data1 = "";
                        if (data.length > 0) {
                            for (int i = 0; i < data.length; i++) {
                                data1 += data[i];
                                if (i != data.length - 1) {
                                    data1 += "\n";
                                }
                            }
                        }
                        pic_layout.setVisibility(View.GONE);
                        helper.getView(R.id.action_content_tv).setVisibility(View.VISIBLE);
                        helper.setText(R.id.action_content_tv, TextUtils.isEmpty(data1) ? "" : data1);
                    } else if (item.getTitle() != null && item.getTitle().equals("附件")) {
                        AttachmentBean attachmentBean = new AttachmentBean();
                        // Attachment content arrives as a Gson map when the bean's content is
                        // deserialized loosely. Any other type falls back to an empty map, which
                        // yields an empty bean, so no views are added.
                        LinkedTreeMap<String, Object> gson = item.getContent() instanceof LinkedTreeMap
                                ? (LinkedTreeMap<String, Object>) item.getContent() : new LinkedTreeMap<String, Object>();
                        Set<Map.Entry<String, Object>> entries = gson.entrySet();
                        // Only the five known keys are copied and other keys are ignored.
                        // `loadAttachments` draws only img, audio and video, so file and other
                        // entries are stored but not shown.
                        for (Map.Entry<String, Object> entry : entries) {
                            if (entry.getKey().equals("img")) {
                                attachmentBean.setImg((List<String>) entry.getValue());
                            } else if (entry.getKey().equals("video")) {
                                attachmentBean.setVideo((List<String>) entry.getValue());
                            } else if (entry.getKey().equals("audio")) {
                                attachmentBean.setAudio((List<String>) entry.getValue());
                            } else if (entry.getKey().equals("file")) {
                                attachmentBean.setFile((List<String>) entry.getValue());
                            } else if (entry.getKey().equals("other")) {
                                attachmentBean.setOther((List<String>) entry.getValue());
                            }
                        }
                        pic_layout.setVisibility(View.VISIBLE);
                        helper.getView(R.id.action_content_tv).setVisibility(View.GONE);
                        // Clears the views left by the previous row that used this recycled holder
                        // before adding new ones.
                        pic_layout.removeAllViews();
                        loadAttachments(pic_layout, attachmentBean, DensityUtil.dp2px(60), DensityUtil.dp2px(60));
                    } else if (item.getTitle() != null && item.getTitle().equals("签名")) {
                        // A signature is a single image URL, so it is wrapped as a one-element
                        // image list and drawn by the same thumbnail code.
                        String gson = (String) item.getContent();
                        AttachmentBean attachmentBean = new AttachmentBean();
                        List<String> list = new ArrayList<>();
                        list.add(gson);
                        attachmentBean.setImg(list);
                        pic_layout.setVisibility(View.VISIBLE);
                        helper.getView(R.id.action_content_tv).setVisibility(View.GONE);
                        pic_layout.removeAllViews();
                        loadAttachments(pic_layout, attachmentBean, DensityUtil.dp2px(60), DensityUtil.dp2px(60));
                    } else {
                        pic_layout.setVisibility(View.GONE);
                        helper.getView(R.id.action_content_tv).setVisibility(View.VISIBLE);
                        // Non-special titles show their content as plain text, with empty or null
                        // content turned into "".
                        String content = TextUtils.isEmpty((String) item.getContent()) ? "" : (String) item.getContent();
                        if (item.getTitle() != null && item.getTitle().equals("待办人")) {
                            helper.setText(R.id.title_tv, "处理人");
                            try {
                                // Handler content holds a list of objects. Only the text from the
                                // first "{" to the first "}" is parsed, which is the first object.
                                // For example "[{id=1, imisUserName=Li}, {...}]" gives a name of
                                // "Li". A parse failure leaves the raw text displayed and the
                                // arrow hidden.
                                String substring = content.substring(content.indexOf("{"), content.indexOf("}") + 1);
                                JSONObject jsonObject = new JSONObject(substring);
                                content = jsonObject.optString("imisUserName");
                                helper.setVisible(R.id.iv_more, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        helper.setText(R.id.action_content_tv, content);
                        if (content.startsWith("null")) {
                            helper.getView(R.id.action_content_tv).setVisibility(View.GONE);//隐藏
                            // 内容为 null 时一并隐藏标题
                            helper.getView(R.id.title_tv).setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);
        //请求接口
        presenter.getWorkOrderAction(actionRecordId, workId, orderStatus, isTodo);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // `position` indexes `actionList`, which `onEventBusCome` keeps identical to the
                // adapter's data.
                WorkOrderActionBean bean = actionList.get(position);
                if (bean.getTitle() != null) {
                    if (bean.getTitle().equals("待办人")) {
                        if (!TextUtils.isEmpty((CharSequence) bean.getContent())) {
                            try {
                                String content = (String) bean.getContent();

                                // All spaces are removed before parsing, which also removes spaces
                                // inside names and phone numbers.
                                content = content.replace(" ", "");

                                // Wraps the array text as the value of key "list" so `JSONObject`
                                // can parse it; e.g. "[{id=1,imisUserName=A,telephone=2}]" becomes
                                // "{list=[{id=1,imisUserName=A,telephone=2}]}", relying on
                                // org.json accepting "=" between key and value.
                                String json = "{list=" + content + "}";
                                JSONObject jsonObject = new JSONObject(json);
                                JSONArray jsonArray = jsonObject.optJSONArray("list");
                                // One `WorkOrderProcessorBean` is built per array element;
                                // `optString` yields "" for a missing key.
                                List releList = new ArrayList<WorkOrderProcessorBean>();
                                for(int i=0;i<jsonArray.length();i++){
                                    WorkOrderProcessorBean bean2 = new WorkOrderProcessorBean();
                                    bean2.setId(jsonArray.optJSONObject(i).optString("id"));
                                    bean2.setImisUserName(jsonArray.optJSONObject(i).optString("imisUserName"));
                                    bean2.setTelephone(jsonArray.optJSONObject(i).optString("telephone"));
                                    releList.add(bean2);
                                }

                                // The cast matches `start`, which takes an `ArrayList` so it can
                                // be put into the Intent as a Serializable extra.
                                WorkOrderProcessorActivity.start(WorkOrderActionActivity.this, (ArrayList<WorkOrderProcessorBean>) releList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


            }
        });

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        try {
            closeProgress();
            if (null != event && event.getCode() == MsgConstant.WORK_ORDER_FLOW_ACTION_INFO) {
                List<WorkOrderActionBean> data = (List<WorkOrderActionBean>) event.getData();
                // Null data leaves the current list and rows unchanged.
                if (null != data) {
                    actionList = data;
                    adapter.setNewData(data);
                }
            }
        } catch (Exception e) {
            showShortToast(getResources().getString(R.string.no_load_data));
        }

    }


    /**
     * Draws only the first non-empty category, in the priority image, then audio, then video. Each
     * view gets id i+1 and a RIGHT_OF rule naming id i, which chains the views left to right. For
     * example, three images get ids 1, 2 and 3; image 2 sits right of id 1 and image 3 right of id
     * 2.
     */
    private void loadAttachments(RelativeLayout pic_layout, AttachmentBean item, int mWidth, int mHeight) {
        if (item == null)
            return;
        if (null != item.getImg() && item.getImg().size() != 0) {
            for (int i = 0; i < item.getImg().size(); i++) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mWidth, mHeight);
                // The margins are raw pixels, not dp, unlike the 60dp size passed in.
                layoutParams.setMargins(10, 0, 10, 0);
                ImageView imageView = new ImageView(context);
                final String imageUrl = item.getImg().get(i);
                // 每张图片排在前一张的右侧
                imageView.setId(i + 1);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, i);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(context, imageUrl, imageView);
                // `imageUrl` is final and per-iteration, so each thumbnail opens its own image.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImagePopup(v.getRootView(), imageUrl);
                    }
                });
                pic_layout.addView(imageView);
            }
        } else if (null != item.getAudio() && item.getAudio().size() != 0) {
            int viewId = 0;
            for (int i = 0; i < item.getAudio().size(); i++) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mWidth, mHeight);
                layoutParams.setMargins(10, 0, 10, 0);
                final String audioUrl = item.getAudio().get(i);
                // Each audio entry is a wrapper layout that takes the chain id and RIGHT_OF rule.
                // Inside it are a fixed asset icon sized `mWidth` by `mHeight` and a centered 20dp
                // play badge.
                RelativeLayout relativeLayout_audio = new RelativeLayout(context);
                ImageView imageView = new ImageView(context);
                viewId = i + 1;
                relativeLayout_audio.setId(viewId);
                RelativeLayout.LayoutParams layoutParams_audio = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams_audio.addRule(RelativeLayout.RIGHT_OF, i);
                relativeLayout_audio.setLayoutParams(layoutParams_audio);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(context, "file:///android_asset/music_recordplayer.png", imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `PlayerActivity` receives the URL under "PLAY_URL" and an empty
                        // "FILE_NAME".
                        HashMap<String, String> map = new HashMap<>();
                        map.put("PLAY_URL", audioUrl);
                        map.put("FILE_NAME", "");
                        ActivityNavigator.startActivity(context, PlayerActivity.class, map);
                    }
                });
                RelativeLayout.LayoutParams layoutParams_play = new RelativeLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
                layoutParams_play.addRule(RelativeLayout.CENTER_IN_PARENT);
                ImageView play_iv = new ImageView(context);
                play_iv.setLayoutParams(layoutParams_play);
                play_iv.setScaleType(ImageView.ScaleType.CENTER);
                ImageLoader.loadImage(context, R.drawable.ic_player, play_iv);
                pic_layout.addView(relativeLayout_audio);
                relativeLayout_audio.addView(imageView);
                relativeLayout_audio.addView(play_iv);
            }
        } else if (null != item.getVideo() && item.getVideo().size() != 0) {
            int viewId = 0;
            for (int i = 0; i < item.getVideo().size(); i++) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mWidth, mHeight);
                layoutParams.setMargins(10, 0, 10, 0);
                // Each video gets its own `VideoPlayer` in the same id chain; its thumbnail is
                // loaded from the video URL itself.
                VideoPlayer videoPlayer = new VideoPlayer(context);
                String videoUrl = item.getVideo().get(i);
                viewId = i + 1;
                videoPlayer.setId(viewId);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, i);
                videoPlayer.setLayoutParams(layoutParams);
                videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                videoPlayer.setUp(videoUrl, 1);
                ImageLoader.loadImage(context, videoUrl, videoPlayer.thumbImageView);
                ImageLoader.loadImage(context, R.drawable.ic_player, videoPlayer.startButton);
                // Shrinks the player's start button to 27dp square so it fits the 60dp thumbnail.
                ViewGroup.LayoutParams params = videoPlayer.startButton.getLayoutParams();
                params.width = DensityUtil.dp2px(27);
                params.height = DensityUtil.dp2px(27);
                videoPlayer.startButton.setLayoutParams(params);
                pic_layout.addView(videoPlayer);
            }
        }
    }

    /**
     * Builds a new popup on each tap showing the image full size; tapping the image dismisses it.
     * It is anchored to the root view and placed at the bottom center with a transparent
     * background.
     */
    private void showImagePopup(View view, String imagePath) {
        View bigView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.work_info_pop, null);
        ImageView showBigIv = (ImageView) bigView.findViewById(R.id.showBigIv);
        showBigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        showBigIv.setLayoutParams(showBigIv.getLayoutParams());
        ImageLoader.loadImage(context, imagePath, showBigIv);
        //init the pop window
        popupWindow = new CommonPopupWindow(this);
        popupWindow.setContentView(bigView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        //show at the bottom center of the screen
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
