package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * Attachment lists of a request or an order, each a list of file paths or URLs.
 */
public class AttachmentBean {
    private List<String> img;
    private List<String> file;
    private List<String> video;
    private List<String> audio;
    private List<String> other;

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<String> getFile() {
        return file;
    }

    public void setFile(List<String> file) {
        this.file = file;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }

    public List<String> getAudio() {
        return audio;
    }

    public void setAudio(List<String> audio) {
        this.audio = audio;
    }

    public List<String> getOther() {
        return other;
    }

    public void setOther(List<String> other) {
        this.other = other;
    }
}
