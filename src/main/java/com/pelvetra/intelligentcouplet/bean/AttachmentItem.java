/*
 * Groups attachments into five FileBean lists by kind: image, file, video, audio and other, which
 * the field comments number 1 to 5. Each list starts null, and each getter returns the stored list
 * itself, so callers check for null before iterating.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class AttachmentItem {
    private List<FileBean> img;//图片--1

    private List<FileBean> file;//文件--2

    private List<FileBean> video;//视频--3

    private List<FileBean> audio;//音频--4

    private List<FileBean> other;//其他--5

    public List<FileBean> getImg() {
        return img;
    }

    public void setImg(List<FileBean> img) {
        this.img = img;
    }

    public List<FileBean> getFile() {
        return file;
    }

    public void setFile(List<FileBean> file) {
        this.file = file;
    }

    public List<FileBean> getVideo() {
        return video;
    }

    public void setVideo(List<FileBean> video) {
        this.video = video;
    }

    public List<FileBean> getAudio() {
        return audio;
    }

    public void setAudio(List<FileBean> audio) {
        this.audio = audio;
    }

    public List<FileBean> getOther() {
        return other;
    }

    public void setOther(List<FileBean> other) {
        this.other = other;
    }
}
