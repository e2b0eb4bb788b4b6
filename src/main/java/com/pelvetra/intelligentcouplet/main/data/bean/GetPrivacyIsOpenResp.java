/*
 * Response with one boolean, isOpen, and one int version, each behind a setter and getter.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class GetPrivacyIsOpenResp {

    private boolean isOpen;
    private int version;

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Named isIsOpen so this getter pairs with setIsOpen for the field isOpen.
     */
    public boolean isIsOpen() {
        return isOpen;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
