/*
 * Adds one long auditee id to the inherited BaseReq fields; it is 0 until set.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class AuditReq extends BaseReq {
    private long auditeeId;

    public long getAuditeeId() {
        return auditeeId;
    }

    public void setAuditeeId(long auditeeId) {
        this.auditeeId = auditeeId;
    }
}
