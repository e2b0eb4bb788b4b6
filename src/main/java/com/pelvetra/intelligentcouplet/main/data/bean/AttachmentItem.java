/*
 * Groups attachments into five FileBean lists: images, files, video, audio and other. Each list
 * has its own getter and setter and is held by reference.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class AttachmentItem {

    /**
     * img : [...]
     * file : []
     * video : []
     * audio : []
     * other : []
     */
    private List<FileBean> img;
    private List<FileBean> file;
    private List<FileBean> video;
    private List<FileBean> audio;
    private List<FileBean> other;

    /**
     * Leaves all five lists null. A reader iterating any category must null-check it first,
     * because an unset category is null rather than an empty list.
     */
    public AttachmentItem() {
    }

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
