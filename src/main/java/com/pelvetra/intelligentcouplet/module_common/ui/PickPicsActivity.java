/*
 * Abstract base for screens that collect uploaded pictures. Subclasses supply the layout and
 * views, and this class reacts to the SEND_PIC_UUID_MATTER event by appending each returned
 * picture to realPaths and fileNames, then refreshing adapter. Subclasses must assign adapter
 * before such an event is handled. A null payload or an unsuccessful HttpResult shows an
 * upload-failure toast instead.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.UploadPicResp;
import com.pelvetra.intelligentcouplet.module_common.adapter.AttachmentAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公共选图片activity
 */
public abstract class PickPicsActivity extends BaseActivity {

    /**
     * Kept in step with fileNames, so index i in both lists describes the same uploaded picture.
     * Entries accumulate across events and are never cleared here.
     */
    protected List<String> realPaths = new ArrayList<>();  // 真实路径
    protected List<String> fileNames = new ArrayList<>();  // 图片名字
    protected AttachmentAdapter adapter;

    @Override
    protected abstract int getLayoutId();

    @Override
    protected abstract void initViews();

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView titleTv, String title) {
        super.setupToolbar(toolbar, titleTv, title);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.SEND_PIC_UUID_MATTER:
                if (event.getData() == null) {
                    ToastUtils2.show(this, "图片上传失败", 1000);
                    return;
                }
                HttpResult result = (HttpResult) event.getData();
                if (result != null && result.isSuccess()) {
                    List<String> temPaths = new ArrayList<>();
                    UploadPicResp response = (UploadPicResp) result.data;
                    // A null or empty list still reaches setData, which then redisplays the
                    // existing entries.
                    List<UploadPicResp.pic> stringList = response.getPathList();
                    if (stringList != null && stringList.size() > 0) {
                        for (int i = 0; i < stringList.size(); i++) {
                            realPaths.add(stringList.get(i).getRealPath());
                            fileNames.add(stringList.get(i).getName());
                        }
                    }
                    // The adapter gets the whole accumulated list. For example, one event
                    // returning two pictures and a later one returning one leaves three entries,
                    // and all three are passed each time.
                    adapter.setData(realPaths);
                } else {
                    ToastUtils2.show(this, "图片上传失败", 1000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
