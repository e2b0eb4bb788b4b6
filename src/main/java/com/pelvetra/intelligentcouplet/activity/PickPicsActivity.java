/*
 * Base for screens that show a four-column grid of uploaded pictures and let the user add or
 * delete them. setPicView builds the grid and its adapter, and must run before any upload result
 * arrives, because the event handler uses the adapter without a null check. Upload results come in
 * over the event bus on the main thread and are appended to two lists kept in step by index:
 * picPath holds display paths and picUuid holds names. Tapping a thumbnail opens a popup with the
 * large image and a delete button that removes the same index from the names and the adapter.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.PhotoAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.UploadPicResp;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class PickPicsActivity extends BaseActivity {

    protected PhotoAdapter adapter;
    /**
     * Index i here must refer to the same picture as index i in picUuid; appends and removals
     * always touch both at one position.
     */
    protected List<String> picPath = new ArrayList<>();
    protected List<String> picUuid = new ArrayList<>();
    BasePopupWindow popupWindow;

    /**
     * 设置图片item
     *
     * @param recyclerView
     */
    protected void setPicView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // The column count of 4 must match the divisor used for the cell width below.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PhotoAdapter(context, null);
        recyclerView.setAdapter(adapter);
        // Each cell is a quarter of the screen width after a 40dp margin; if screenWidth is 1080
        // and dip2Px(40) returns 120, each cell is (1080 - 120) / 4 = 240 pixels.
        adapter.setPicWidth((screenWidth - Utils.dip2Px(40)) / 4);
        adapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PickPicsActivity.this, PhotoActivity.class);
                if (picPath != null) {
                    // picPath starts as an ArrayList, which is Serializable, so this cast holds
                    // unless a subclass assigns another list type.
                    intent.putExtra("EXIST_PICS", (Serializable) picPath);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.slide_bottom_in, 0);
            }
        });

        adapter.setOnItemPicClickListener(new PhotoAdapter.OnItemIPicClickListener() {
            @Override
            public void onItemPicClick(View view, int position) {
                // Guards the get below, since position indexes straight into picPath.
                if (picPath == null || picPath.size() <= 0) {
                    return;
                }
                showBigPic(picPath.get(position), view, position);
            }
        });
    }

    @Override
    protected void setToolBarTitleAndBack(Toolbar toolbar, TextView titleTv, String title) {
        super.setToolBarTitleAndBack(toolbar, titleTv, title);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // The base class handles the event first; this switch only adds handling for upload
        // results and ignores other codes.
        super.onEventBusCome(event);
        if (event == null) {
            return;
        }
        //判断是否是自定义消息
        switch (event.getCode()) {
            case MsgConstant.SEND_PIC_UUID_MATTER://图片上传结果
                if (event.getData() != null) {
                    HttpResult<UploadPicResp> uploadResult = (HttpResult) event.getData();
                    if (uploadResult != null && uploadResult.isSuccess()) {
                        List<String> pathList = new ArrayList<>();
                        // Each returned picture adds one entry to both lists in the same order, so
                        // an upload of three pictures grows each list by three.
                        List<UploadPicResp.pic> pics = uploadResult.data.getPathList();
                        if (pics != null && pics.size() > 0) {
                            for (int i = 0; i < pics.size(); i++) {
                                picPath.add(pics.get(i).getRealPath());
                                picUuid.add(pics.get(i).getName());
                            }
                        }
                        adapter.changeDataSource(picPath);
                    } else {
                        ToastUtil.setToatBytTime(this, "图片上传失败", 1000);
                    }
                } else {
                    ToastUtil.setToatBytTime(this, "图片上传失败", 1000);
                }
                break;

        }
    }


    /**
     * The field popupWindow is replaced on every call, so the listeners below always dismiss the
     * most recently shown popup.
     */
    private void showBigPic(String url, View view, int position) {
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(com.pelvetra.intelligentcouplet.R.layout.work_info_pop, null);
        ImageView showBigIv = (ImageView) contentView.findViewById(com.pelvetra.intelligentcouplet.R.id.showBigIv);
        ImageView deleteIv = (ImageView) contentView.findViewById(com.pelvetra.intelligentcouplet.R.id.delete_img);
        deleteIv.setVisibility(View.VISIBLE);

        showBigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if (picUuid != null && picUuid.size() > 0) {
                    // Removing by the same position as the adapter keeps picUuid aligned with the
                    // displayed pictures.
                    picUuid.remove(position);
                }
                adapter.delete(position);

            }
        });

        ImageLoader.loadImage(context, url, showBigIv);
        popupWindow = new BasePopupWindow(this);
        popupWindow.setContentView(contentView);
        // Gives the popup a transparent background, and focus lets it take key and touch input
        // while shown.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        // Centred on the screen, anchored through the tapped view's window.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Each concrete picker screen supplies its own layout and its own view setup.
     */
    @Override
    protected abstract int getLayout();

    @Override
    protected abstract void initViewAndData();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
