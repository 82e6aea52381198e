/*
 * Defines the MVP contract for adding pictures. The View only receives the updated list of
 * PictureEntity items. The Model takes an image path and reports a FileInfo through an RxJava
 * response callback. The Presenter owns the picture list and handles uploads, deletions, initial
 * data from a key string, joining keys back, and the enabled state.
 */
package cn.com.dalbeno.commonlib.pic.contract;

import cn.com.dalbeno.commonlib.mvpbase.BaseModel;
import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.entity.FileInfo;
import cn.com.dalbeno.commonlib.pic.entity.PictureEntity;

import java.util.List;

public interface AddPicContract {

    interface View extends BaseView {

        void updatePicList(List<PictureEntity> pictureEntities);
    }

    interface Model extends BaseModel {
        void addPic(String imgPath,RxJavaOnResponseResult<FileInfo> callback);
    }
    abstract class Presenter  extends  BasePresenter<View,Model> {
        public abstract void uploadPhotoFile(String fileNamePath);
        public abstract void delPicEntity(int adapterPosition);
        public abstract List<PictureEntity> getDefaultPicData(String photoKey, boolean isEdit);
        public abstract String getPhotoKeys();
        public abstract void updateEnable(boolean isEnable);
    }
}
