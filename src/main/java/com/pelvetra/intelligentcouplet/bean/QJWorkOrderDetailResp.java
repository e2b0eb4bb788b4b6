/*
 * Detail of one work order. Besides plain fields, three derived reads build display values.
 * getFileList picks the attachment's images, or failing that its videos. getHandlerName joins the
 * handler names with "/". getDealScopeDetail turns comma-separated scope codes into labels joined
 * with "/".
 */
package com.pelvetra.intelligentcouplet.bean;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public class QJWorkOrderDetailResp {

    private List<String> handlers;
    private String dealScope;
    private String problem;
    private String postTypeName;
    private String projectName;
    private String dealDate;
    private AttachmentBean attachment;

    /**
     * Images win whenever they are present, and the two lists are never merged. For example,
     * images [a, b] with videos [c] gives [a, b]. When there is no attachment, or both lists are
     * null or empty, it returns a new empty list, never null.
     */
    public List<String> getFileList() {
        List<String> list = new ArrayList<>();
        if (attachment != null) {
            if (attachment.getImg() != null && attachment.getImg().size() > 0) {
                list = attachment.getImg();
            } else if (attachment.getVideo() != null && attachment.getVideo().size() > 0) {
                list = attachment.getVideo();
            }
        }
        return list;
    }

    /**
     * Puts "/" between names but not after the last one, so ["A", "B", "C"] becomes "A/B/C". A
     * null or empty list gives "".
     */
    public String getHandlerName() {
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

    /**
     * The code-to-label map is rebuilt on every call and knows only "0", "1" and "2". A null or
     * empty dealScope gives "".
     */
    public String getDealScopeDetail() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("0", "未参与");
        map.put("1", "区域参与");
        map.put("2", "项目参与");

        StringBuilder s = new StringBuilder();

        if (!TextUtils.isEmpty(dealScope)) {
            String[] strs = dealScope.split(",");
            // The check matters: a dealScope of "," splits into an empty array, because
            // String.split drops trailing empty strings, so nothing is appended.
            if (strs.length > 0) {
                for (int i = 0; i < strs.length; i++) {
                    // Keys must match exactly. A code with spaces such as " 1" from "0, 1", or an
                    // unknown code such as "3", makes map.get return null, and
                    // StringBuilder.append then writes the text "null" in its place.
                    s.append(map.get(strs[i]));
                    if (i != strs.length - 1) {
                        s.append("/");
                    }
                }
            }
        }
        return s.toString();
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
