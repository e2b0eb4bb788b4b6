package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Owner data from the third-party interface.
 */
public class TPIGetOwnerInfo implements Serializable {
    private String id_card_imgurl;
    private List<DetailInfoBean> detail_info;

    public String getId_card_imgurl() {
        return id_card_imgurl;
    }

    public void setId_card_imgurl(String id_card_imgurl) {
        this.id_card_imgurl = id_card_imgurl;
    }

    public List<DetailInfoBean> getDetail_info() {
        return detail_info;
    }

    public void setDetail_info(List<DetailInfoBean> detail_info) {
        this.detail_info = detail_info;
    }

    public static class DetailInfoBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
