/*
 * Shares a web link to WeChat, or copies it to the clipboard, from a popup anchored at the bottom
 * of a view. shareDialog builds the popup. Its two WeChat buttons call ShareContent with scene 1
 * (chat) or 2 (timeline), a third copies the URL, and every button dismisses the popup. The WeChat
 * API handle is created lazily on the first share and kept in a field. onDestroy, or release,
 * dismisses a showing popup and detaches that handle; share forwards straight to shareDialog.
 */
package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.CommonPopupWindow;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareHelper {
    /**
     * Created on the first ShareContent call and reused for every later request from this helper.
     */
    private IWXAPI api;

    private CommonPopupWindow popupWindow;

    private Context context;

    /**
     * scene picks the WeChat target: 1 is a chat and 2 is the timeline. Any other value builds the
     * request but returns without sending it. The bitmap bytes go into the message thumbnail
     * unchanged.
     */
    public void ShareContent(Context context, String getWebpageUrl, String getTitle, String getDescription, byte[] bitmap,int scene) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        }
        // Stays null when the description is null or empty, so the message then carries no
        // description.
        String str = null;
        if (!TextUtils.isEmpty(getDescription)) {
            // A description of 100 or more characters is cut to its first 99, so a 150-character
            // text sends 99. Shorter text is sent whole.
            if (getDescription.length() >= 100) {
                str = getDescription.substring(0, 99);
            }else{
                str = getDescription;
            }
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = getWebpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = getTitle;
        msg.description = str;
        msg.thumbData = bitmap;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixes the millisecond clock with "webpage", so requests built in different
        // milliseconds get distinct transaction tags.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        if (scene==1){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else if(scene==2){
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }else {
            return;
        }
        api.sendReq(req);
    }

    /**
     * Each call makes a new popup and overwrites the field, so onDestroy only reaches the popup
     * from the latest call.
     */
    public void shareDialog(Context context,View parent, String shareurl, String title, String content, byte[] data) {
        this.context = context;
        popupWindow = new CommonPopupWindow(context);
        View share_pop = LayoutInflater.from(context).inflate(R.layout.share_pop, null, false);
        ImageView iv_select_wx =(ImageView) share_pop.findViewById(R.id.iv_select_wx);
        ImageView iv_select_wx_monments = (ImageView) share_pop.findViewById(R.id.iv_select_wx_monents);
        ImageView iv_select_link = (ImageView) share_pop.findViewById(R.id.iv_select_link);
        TextView tv_cancel = (TextView) share_pop.findViewById(R.id.tv_share_cancel);
        //-----shareto-WeChat

        iv_select_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击各个不同分享按钮后，确定分享类型，url，图片等值，都分享链接
                ShareContent(context, shareurl, title, content, data, 1);
                // Dismisses right after the request is handed to the API, whatever the result of
                // the send.
                popupWindow.dismiss();
            }
        });

        iv_select_wx_monments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击各个不同分享按钮后，确定分享类型，url，图片等值，都分享链接
                ShareContent(context, shareurl ,title,content,data,2);
                popupWindow.dismiss();
            }
        });

        iv_select_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 复制分享链接到剪贴板
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries the share URL as plain text under the label "分享地址".
                ClipData mClipData = ClipData.newPlainText("分享地址", shareurl);
                cm.setPrimaryClip(mClipData);
                ToastUtil.setToatBytTime(context,"复制成功",1000);
                popupWindow.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(share_pop);
        // 让popupwindow获取焦点
        popupWindow.setFocusable(true);
        // The popup is centered horizontally along the bottom of the parent's window, with no
        // offset.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void onDestroy(){
        // Dismisses only a popup that is still showing; a never-opened dialog leaves the field
        // null.
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        if (api!=null){
            api.detach();
        }
        context = null;
    }
    
    /**
     * Same as calling shareDialog directly, with the same arguments.
     */
    public void share(Context context, View parent, String shareurl, String title, String content, byte[] data) {
        shareDialog(context, parent, shareurl, title, content, data);
    }

    public void release() {
        onDestroy();
    }
}
