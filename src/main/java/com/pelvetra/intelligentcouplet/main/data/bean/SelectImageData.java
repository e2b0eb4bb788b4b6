/*
 * List item for an image picker grid used with the BaseRecyclerViewAdapterHelper multi-type
 * adapter. getItemType returns the type field, so an adapter can draw image tiles and the add tile
 * differently. Two static helpers build image items from server file records or from plain path
 * strings.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectImageData implements MultiItemEntity {
    public String localpath;
    public int attachId;
    public int type;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_ADD = 2;
    public static final int TYPE_VIDEO = 3;

    /**
     * The no-arg form builds the add tile, with a null path and attachId 0.
     */
    public SelectImageData() {
        this.type = TYPE_ADD;
    }

    public SelectImageData(String localpath) {
        this.type = TYPE_IMAGE;
        this.localpath = localpath;
    }

    /**
     * No constructor here sets TYPE_VIDEO; that type can only come from writing the public type
     * field.
     */
    public SelectImageData(String localpath,int attachId) {
        this.type = TYPE_IMAGE;
        this.localpath = localpath;
        this.attachId = attachId;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public static ArrayList<SelectImageData> handlerSelectImageData(List<CompletedFilesPathResp> resp){
        ArrayList<SelectImageData> selectImageDatas = new ArrayList<>();
        // A null or empty list yields an empty ArrayList, never null. Each record becomes an image
        // item that carries its path URL and attach id.
        if(resp != null && resp.size() > 0){
            for (int i = 0; i < resp.size(); i++) {
                CompletedFilesPathResp item =  resp.get(i);
                selectImageDatas.add(new SelectImageData(item.getPathUrl(),item.getAttachId()));
            }
        }
        return selectImageDatas;
    }

    public static SelectImageData[] handlerImagePathList(List<String> resp){
        // The array length follows the list, so a null list gives a zero-length array. Items built
        // from plain paths keep attachId 0.
        SelectImageData[] selectImageDatas = new SelectImageData[resp != null ? resp.size() : 0];
        if(resp != null && resp.size() > 0){
            for (int i = 0; i < resp.size(); i++) {
                String item =  resp.get(i);
                selectImageDatas[i] = new SelectImageData(item);
            }
        }
        return selectImageDatas;
    }
}
