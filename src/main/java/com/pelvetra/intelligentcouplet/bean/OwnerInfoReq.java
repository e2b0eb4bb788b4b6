/*
 * Request body for reading owner information from a scanned QR code, adding the code's key and a
 * scan-count action type to the fields inherited from BaseReq.
 */
package com.pelvetra.intelligentcouplet.bean;

public class OwnerInfoReq extends BaseReq {
    private int actionType;// 扫码次数 1为首次扫码 2是正常

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    /**
     * Declared after its accessors; field order has no effect on how the accessors behave.
     */
    private String qrCodeKey;//	二维码key码

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
