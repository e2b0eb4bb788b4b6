/*
 * Detail response for a work order: attachments, deal date, scope codes, post type, problem,
 * project name and handlers. Three helpers turn raw values into display data: getFileList picks
 * images over videos, getHandlerName joins the handler names, and getDealScopeDetail maps
 * comma-separated scope codes to labels.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public class QJWorkOrderDetailResp {

    private AttachmentBean attachment;
    /**
     * 处理结束时间
     */
    private String dealDate;
    /**
     * 0未参与,1区域参与,2项目参与
     */
    private String dealScope;
    /**
     * 岗位类型
     */
    private String postTypeName;
    /**
     * 岗位问题
     */
    private String problem;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 处理人
     */
    private List<String> handlers;

    /**
     * Returns the image list when it has entries, otherwise the video list when that has entries,
     * otherwise a new empty ArrayList; a null attachment also gives an empty list, so the result
     * is never null.
     */
    public List<String> getFileList(){
        if (attachment != null){
            if (attachment.getImg() != null && attachment.getImg().size() > 0) {
                return attachment.getImg();
            }else if (attachment.getVideo() != null && attachment.getVideo().size() > 0) {
                return attachment.getVideo();
            }else {
                List<String> img = attachment.getImg();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Joins handlers with "/" between entries, so ["A","B","C"] gives "A/B/C"; a null or empty
     * list gives "".
     */
    public String getHandlerName(){
        StringBuilder sb = new StringBuilder();
        if (handlers != null && handlers.size() > 0) {
            for (int i = 0; i < handlers.size(); i++) {
                sb.append(handlers.get(i));
                if (i != handlers.size() - 1) {
                    sb.append("/");
                }
            }
        }
        return sb.toString();
    }

    public String getDealScopeDetail(){
        // The table from code to label is rebuilt on every call.
        ArrayMap<String, String> stringStringMap = new ArrayMap<>();
        stringStringMap.put("0","未参与");
        stringStringMap.put("1","区域参与");
        stringStringMap.put("2","项目参与");
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(dealScope)) {
            // Splits on commas, so "1,2" gives "区域参与/项目参与"; a code missing from the table, such as
            // " 2" with a space, looks up null and appends the text "null".
            String[] split = dealScope.split(",");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    sb.append(stringStringMap.get(split[i]));
                    if (i != split.length - 1) {
                        sb.append("/");
                    }
                }
            }
        }
        return sb.toString();
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getDealScope() {
        return dealScope;
    }

    public void setDealScope(String dealScope) {
        this.dealScope = dealScope;
    }

    public String getPostTypeName() {
        return postTypeName;
    }

    public void setPostTypeName(String postTypeName) {
        this.postTypeName = postTypeName;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

}
