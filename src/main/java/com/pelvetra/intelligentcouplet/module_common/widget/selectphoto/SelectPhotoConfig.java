package com.pelvetra.intelligentcouplet.module_common.widget.selectphoto;

/**
 * 选择器管理类
 */
 public class SelectPhotoConfig{


    int maxCount;
    boolean isWaterMark;
    boolean editPhoto;
    MediaType[] mediaTypes;
    int uploadType;
    SelectPhotoNetWorkFragment selectPhotoFragment;
    boolean uploadEnabled;
    /** Event codes of the grids, above the app's own codes; each grid takes the next eight. */
    private static int nextCodeBase = 0x40000000;

    /**
     * The fragment receives this config, whose package-private fields carry the chosen settings,
     * and event codes of its own (none the app or another grid uses), so no other reply reaches it.
     */
    private SelectPhotoConfig(Builder builder){
        this.maxCount = builder.maxNumber;
        this.isWaterMark = builder.isWaterMark;
        this.editPhoto = builder.isEditPhoto;
        this.mediaTypes = builder.fileType;
        this.uploadType = builder.workId;
        this.uploadEnabled = builder.isNetWorkUpload;
        selectPhotoFragment = new SelectPhotoNetWorkFragment();
        selectPhotoFragment.config = this;
        int base = nextCodeBase += 8;
        selectPhotoFragment.callbackCode = base + 1;
        selectPhotoFragment.listCode = base + 2;
        selectPhotoFragment.addCode = base + 3;
        selectPhotoFragment.deleteCode = base + 4;
    }

    /**
     * 创建
     */
    public SelectPhotoNetWorkFragment build(){
        return selectPhotoFragment;
    }

    /**
     * 构造器
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    public enum MediaType{
        // 照片
        IMAGE_TYPE,
        //视频
        VIDEO_TYPE;
    }

    public static final class Builder{

        /**
         * Defaults: unlimited count, watermark and editing on, images only, network upload on,
         * work id 0.
         */
        private int maxNumber=Integer.MAX_VALUE;
        private boolean isWaterMark=true;
        private boolean isEditPhoto=true;
        private int workId;
        private MediaType[] fileType={MediaType.IMAGE_TYPE};
        boolean isNetWorkUpload=true;
        public Builder selelctNumber(int maxNumber){
            // Values below 2 become 1, so 0 or -3 both give a single selection.
            if(maxNumber<=1) this.maxNumber=1;
            else{
                this.maxNumber=maxNumber;
            }
            return this;
        }

        public Builder setWorkId(int workId){
            this.workId=workId;
            return this;
        }

        public Builder setWaterMark(boolean isWaterMark){
            this.isWaterMark=isWaterMark;
            return this;
        }

        public Builder isNetWorkUpload(boolean isNetWorkUpload){
            this.isNetWorkUpload=isNetWorkUpload;
            return this;
        }


        public Builder setEditPhoto(boolean isEditPhoto){
            this.isEditPhoto=isEditPhoto;
            return this;
        }

        public Builder setFileType(MediaType[] fileType){
            this.fileType=fileType;
            return this;
        }

        /**
         * Each call creates a new config and a new fragment.
         */
        public SelectPhotoNetWorkFragment build() {
            return new SelectPhotoConfig(this).build();
        }
    }
}
