package com.pelvetra.intelligentcouplet.module_common.bean.bridge;

/**
 * A dialog a page asks the app to show: its id (to hide it later), texts and buttons.
 */
public class DialogParam {
    private String id;
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    private boolean cancelable = true;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getConfirmText() { return confirmText; }
    public String getCancelText() { return cancelText; }
    public boolean isCancelable() { return cancelable; }
}
