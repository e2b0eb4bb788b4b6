package com.pelvetra.intelligentcouplet.ui.widget.selectphoto;

/**
 * 选择器管理类
 */
 public class SelectPhotoManager{


    int maxNumber;
    boolean isWaterMark;
    boolean isEditPhoto;
    FileType[] fileType;
    int workId;
    BaseSelectPhotoFragment selectPhotoFragment;
    boolean isNetWorkUpload;

    /**
     * A fragment is created only for a non-zero work id. The fragment then receives this manager,
     * whose package-private fields carry the chosen settings.
     */
    private SelectPhotoManager(Builder builder){
        this.maxNumber = builder.maxNumber;
        this.isWaterMark = builder.isWaterMark;
        this.isEditPhoto = builder.isEditPhoto;
        this.fileType = builder.fileType;
        this.workId = builder.workId;
        this.isNetWorkUpload= builder.isNetWorkUpload;
        if(workId != 0){
            selectPhotoFragment = SelectPhotoNetWorkFragment.newInstance();
        }
        selectPhotoFragment.setSelectPhotoManager(this);
    }

    /**
     * 创建
     */
    public BaseSelectPhotoFragment build(){
        return selectPhotoFragment;
    }

    /**
     * 构造器
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    public enum FileType{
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
        private FileType[] fileType={FileType.IMAGE_TYPE};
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

        public Builder setFileType(FileType[] fileType){
            this.fileType=fileType;
            return this;
        }

        /**
         * Each call creates a new manager and a new fragment.
         */
        public BaseSelectPhotoFragment build() {
            return new SelectPhotoManager(this).build();
        }
    }
}
