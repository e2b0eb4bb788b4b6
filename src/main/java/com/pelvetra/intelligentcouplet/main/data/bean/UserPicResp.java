package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * The path of the uploaded head picture.
 */
public class UserPicResp {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
