/*
 * Request carrying a QR code key and an int action type on top of the shared BaseReq fields.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class OwnerInfoReq extends BaseReq {

    private String qrCodeKey;
    /**
     * An action type that was never set is sent as 0.
     */
    private int actionType; //操作类型

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
