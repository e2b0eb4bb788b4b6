/*
 * Shows the steps of one work-order action record as a list. initView reads the record id from the
 * intent, and initVar builds the adapter and asks WorkOrderFlowController for the steps. The reply
 * arrives as an event on the main thread, where onEventBusCome hands the list to the adapter. Each
 * row renders its content by its title: a comma list becomes lines, an attachment map or a
 * signature URL becomes thumbnails through setAttachmentView, and any other title is shown as
 * text. Tapping an image thumbnail opens it in a popup via showBigPic, and tapping an audio
 * thumbnail opens PlayerActivity.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.WorkOrderActionBean;
import com.pelvetra.intelligentcouplet.controller.WorkOrderFlowController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.ui.VideoPlayer;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderActionActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView title;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Replaced wholesale by each successful reply; it is never appended to.
     */
    private List<WorkOrderActionBean> datas;
    /**
     * Action record id sent to the controller. It is -1 when the extra is missing, and keeps the
     * field default 0 if there is no intent at all.
     */
    private int id;
    private WorkOrderFlowController controller;
    private BaseRecyclerAdapter<WorkOrderActionBean> adapter;
    /**
     * The most recently created popup; the image's click listener dismisses whichever popup is
     * stored here at that moment.
     */
    BasePopupWindow popupWindow;


    @Override
    protected int getLayout() {
        return R.layout.activity_workorder_action;
    }

    @Override
    protected void initViewAndData() {
        // initView must run first: it sets the id and layout manager that initVar relies on when
        // it requests the data.
        initView();
        initVar();
    }

    private void initVar() {
        datas = new ArrayList<>();
        controller = new WorkOrderFlowController(context);
        adapter = new BaseRecyclerAdapter<WorkOrderActionBean>(context, R.layout.item_workorder_action) {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void convert(BaseRecyclerHolder holder, WorkOrderActionBean item, int position, boolean isScrolling) {
                if (item != null) {
                    // content is an Object because attachment rows carry a map while other rows
                    // carry strings; null becomes "" so the later split and casts see an empty
                    // value.
                    Object content = null;
                    if (item.getContent() == null) {
                        content = "";
                    } else {
                        content = item.getContent();
                    }
                    holder.setText(R.id.title_tv, item.getTitle());
                    RelativeLayout picLayout = (RelativeLayout) holder.getView(R.id.pic_layout);

                    if (item.getTitle() != null && item.getTitle().equals("服务种类")) {
                        // Example: "a,b,c" becomes "a\nb\nc", one service per line. For "" split
                        // returns one empty element, giving an empty text.
                        String temp[] = ((String) content).split(",");
                        String resultStr = "";
                        // The guard matters for input like ",,", which split turns into an empty
                        // array, so resultStr stays "".
                        if (temp.length > 0) {
                            for (int i = 0; i < temp.length; i++) {
                                resultStr += temp[i];
                                if (i != temp.length - 1) {
                                    resultStr += "\n";
                                }
                            }
                        }
                        holder.setText(R.id.action_content_tv, resultStr);
                        picLayout.setVisibility(View.GONE);
                        holder.getView(R.id.action_content_tv).setVisibility(View.VISIBLE);

                    } else if (item.getTitle() != null && item.getTitle().equals("附件")) {

                        AttachmentBean attachmentBean = new AttachmentBean();
                        // Gson turns a JSON object read into an Object field into a LinkedTreeMap.
                        // Any other content, including the "" used for null, becomes an empty map,
                        // so no thumbnails are drawn.
                        LinkedTreeMap<?, ?> linkedTreeMap = content instanceof LinkedTreeMap
                                ? (LinkedTreeMap<?, ?>) content : new LinkedTreeMap<String, Object>();
                        Iterator iter = linkedTreeMap.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            // Only the keys img, video, audio, file and other are copied into the
                            // bean, each value cast to a raw List; other keys are ignored.
                            if (entry.getKey().equals("img")) {
                                attachmentBean.setImg((List) entry.getValue());
                            } else if (entry.getKey().equals("video")) {
                                attachmentBean.setVideo((List) entry.getValue());
                            } else if (entry.getKey().equals("audio")) {
                                attachmentBean.setAudio((List) entry.getValue());
                            } else if (entry.getKey().equals("file")) {
                                attachmentBean.setFile((List) entry.getValue());
                            } else if (entry.getKey().equals("other")) {
                                attachmentBean.setOther((List) entry.getValue());
                            }
                        }
                        picLayout.setVisibility(View.VISIBLE);
                        holder.getView(R.id.action_content_tv).setVisibility(View.GONE);
                        // Holders are recycled, so without clearing, a reused row would keep the
                        // thumbnails of the item it last showed.
                        picLayout.removeAllViews();
                        setAttachmentView(picLayout, attachmentBean, Utils.dip2Px(60), Utils.dip2Px(60));
                    } else if (item.getTitle() != null && item.getTitle().equals("签名")) {

                        // A signature is a single URL, wrapped as a one-image bean so it renders
                        // like an attachment; null content becomes an empty URL.
                        String picUrl = (String) content;
                        AttachmentBean attachmentBean = new AttachmentBean();
                        List<String> picUrls = new ArrayList<String>();
                        picUrls.add(picUrl);
                        attachmentBean.setImg(picUrls);
                        picLayout.setVisibility(View.VISIBLE);
                        holder.getView(R.id.action_content_tv).setVisibility(View.GONE);
                        picLayout.removeAllViews();
                        setAttachmentView(picLayout, attachmentBean, Utils.dip2Px(60), Utils.dip2Px(60));
                    } else {
                        picLayout.setVisibility(View.GONE);
                        holder.getView(R.id.action_content_tv).setVisibility(View.VISIBLE);
                        // This uses getContent directly rather than the normalized content, so a
                        // null stays null here.
                        holder.setText(R.id.action_content_tv, (String) item.getContent());
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // The progress indicator stays up until onEventBusCome closes it.
        showLoadProgress();
        controller.getWorkActionInfo(id);
    }

    private void initView() {
        setToolBarTitleAndBack(toolbar, title, "任务详情");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        if (getIntent() != null) {
            id = getIntent().getIntExtra("ACTION_RECORD_ID", -1);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setAttachmentView(RelativeLayout view, AttachmentBean bean, int width, int height) {
        if (bean == null) {
            return;
        }
        // Running id shared by the audio and video branches
        int index = 0;
        if (bean.getImg() != null && bean.getImg().size() != 0) {
            for (int i = 0; i < bean.getImg().size(); i++) {
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, height);
                // These margins are raw pixels, while the thumbnail size passed in is already
                // converted from dp.
                layoutParams1.setMargins(10, 0, 10, 0);
                ImageView imageView = new ImageView(context);
                final String currentUrl = bean.getImg().get(i);
                imageView.setId(i + 1);
                layoutParams1.addRule(RelativeLayout.RIGHT_OF, i);
                imageView.setLayoutParams(layoutParams1);
                
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                ImageLoader.loadImage(context, currentUrl, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The root view is only an anchor for showAtLocation, which places the
                        // popup relative to the window.
                        showBigPic(v.getRootView(), currentUrl);
                    }
                });
                view.addView(imageView);
            }
        } else if (bean.getAudio() != null && bean.getAudio().size() != 0) {
            for (int i = 0; i < bean.getAudio().size(); i++) {
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, height);
                layoutParams1.setMargins(10, 0, 10, 0);
                final String currentUrl = bean.getAudio().get(i);

                // Each audio item is a wrapper layout holding a fixed asset image with a 20dp play
                // icon centered on it. The wrapper, not the image, carries the id and the RIGHT_OF
                // rule.
                RelativeLayout rlt = new RelativeLayout(context);
                ImageView imageView = new ImageView(context);
                index = i + 1;
                rlt.setId(index);
                RelativeLayout.LayoutParams rltParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rltParams.addRule(RelativeLayout.RIGHT_OF, i);
                rlt.setLayoutParams(rltParams);
                imageView.setLayoutParams(layoutParams1);

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String defaultFile = "file:///android_asset/music_recordplayer.png";
                ImageLoader.loadImage(context, defaultFile, imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // PlayerActivity gets the audio URL and an empty file name.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("PLAY_URL", currentUrl);
                        map.put("FILE_NAME", "");
                        ActivityUtil.skipAnotherActivity(context, PlayerActivity.class, map);

                    }
                });
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(Utils.dip2Px(20), Utils.dip2Px(20));
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                ImageView player = new ImageView(context);
                player.setLayoutParams(layoutParams2);
                player.setScaleType(ImageView.ScaleType.CENTER);
                ImageLoader.loadImage(context, R.drawable.ic_player, player);

                // The image is added before the play icon, so the icon is drawn on top of it.
                view.addView(rlt);
                rlt.addView(imageView);
                rlt.addView(player);
            }


        } else if (bean.getVideo() != null && bean.getVideo().size() != 0) {
            // Each video URL gets its own player. The same URL is loaded as the thumbnail image,
            // and the start button is resized to 27dp square.
            for (int i = 0; i < bean.getVideo().size(); i++) {
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, height);
                layoutParams1.setMargins(10, 0, 10, 0);
                VideoPlayer videoPlayer = new VideoPlayer(context);
                final String currentUrl = bean.getVideo().get(i);
                index = i + 1;
                videoPlayer.setId(index);
                layoutParams1.addRule(RelativeLayout.RIGHT_OF, i);
                videoPlayer.setLayoutParams(layoutParams1);
                videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);

                videoPlayer.setUp(currentUrl, 1);

                ImageLoader.loadImage(context, currentUrl, videoPlayer.thumbImageView);
                ImageLoader.loadImage(context, R.drawable.ic_player, videoPlayer.startButton);
                ViewGroup.LayoutParams layoutParams = videoPlayer.startButton.getLayoutParams();
                layoutParams.width = Utils.dip2Px(27);
                layoutParams.height = Utils.dip2Px(27);
                videoPlayer.startButton.setLayoutParams(layoutParams);
                view.addView(videoPlayer);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // super runs first so the base class's own handling is done before this screen's.
        super.onEventBusCome(event);

        try {
            // The progress indicator is closed for every event, including codes this screen
            // ignores.
            closeProgress();
            if (event != null && event.getCode() == MsgConstant.WORK_ORDER_FLOW_ACTION_INFO) {
                // If the data is not a List, the cast throws, and the catch below shows the
                // no-data message instead.
                List<WorkOrderActionBean> result = (List<WorkOrderActionBean>) event.getData();
                if (result != null) {
                    datas = result;
                    // A null list leaves the previous rows in place.
                    adapter.changeDataSource(datas);
                }
            }
        } catch (Exception e) {
            tipShort(getResources().getString(R.string.no_load_data));
        }
    }

    private void showBigPic(View view, String url) {
        // The popup layout is inflated again on every tap, and the new popup replaces the one
        // stored in popupWindow.
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.work_info_pop, null);
        ImageView showBigIv = (ImageView) contentView.findViewById(R.id.showBigIv);
        showBigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ViewGroup.LayoutParams params = showBigIv.getLayoutParams();
        showBigIv.setLayoutParams(params);
        ImageLoader.loadImage(context, url, showBigIv);
        popupWindow = new BasePopupWindow(this);
        popupWindow.setContentView(contentView);
        // The popup has a transparent background and is focusable; it is shown at the bottom
        // centre of the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Parses a JSON object string into an AttachmentBean by reading the five keys one by one. A
     * missing key gives a null JsonElement, for which Gson returns null, so that list in the bean
     * is null. Because the type is List<?>, JSON numbers come back as Double, not String. Text
     * that is not a JSON object makes getAsJsonObject throw.
     */
    private AttachmentBean covertBean(String content) {
        JsonParser parser = new JsonParser();  //创建JSON解析器
        JsonObject jsonObject = parser.parse(content).getAsJsonObject();  //创建JsonObject对象
        Gson gson = new Gson();

        JsonElement video = jsonObject.get("video");
        List<String> videoList = new ArrayList<String>();
        // The empty list created above is always overwritten by this result.
        videoList = gson.fromJson(video, new TypeToken<List<?>>() {
        }.getType());

        JsonElement img = jsonObject.get("img");
        List<String> imgList = new ArrayList<String>();
        imgList = gson.fromJson(img, new TypeToken<List<?>>() {
        }.getType());

        JsonElement audio = jsonObject.get("audio");
        List<String> audioList = new ArrayList<String>();
        audioList = gson.fromJson(audio, new TypeToken<List<?>>() {
        }.getType());

        JsonElement other = jsonObject.get("other");
        List<String> otherList = new ArrayList<String>();
        otherList = gson.fromJson(other, new TypeToken<List<?>>() {
        }.getType());

        JsonElement file = jsonObject.get("file");
        List<String> fileList = new ArrayList<String>();
        fileList = gson.fromJson(file, new TypeToken<List<?>>() {
        }.getType());

        AttachmentBean attachmentBean = new AttachmentBean();
        attachmentBean.setImg(imgList);
        attachmentBean.setVideo(videoList);
        attachmentBean.setAudio(audioList);
        attachmentBean.setFile(fileList);
        attachmentBean.setOther(otherList);

        return attachmentBean;
    }
}
