/*
 * Keeps the picture list behind an add-picture screen, capped at MAX_PICTURE_SIZE entries. Real
 * pictures carry a key, and an entry with an empty key at the end of the list is the add slot,
 * present while there is room. Initial data comes from a key string. A picked file is refused if
 * hidden, otherwise compressed and written into the add slot. getPhotoKeys joins the keys back
 * with commas. Deletions, additions and enable changes hand the list to the View through
 * updatePicList.
 */
package cn.com.dalbeno.commonlib.pic.contract;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import cn.com.dalbeno.apptoollib.util.ListUtil;
import cn.com.dalbeno.commonlib.R;
import cn.com.dalbeno.commonlib.pic.entity.PictureEntity;
import cn.com.dalbeno.commonlib.pic.util.ImageChooseUtil;
import cn.com.dalbeno.commonlib.pic.util.PictureUtils;
import cn.com.dalbeno.commonlib.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AddPicPresenter extends AddPicContract.Presenter {
    private static final String TAG = "AddPicPresenter";
    /**
     * Cap on entries with the add slot included, so five photos leave no room for a slot.
     */
    private static int MAX_PICTURE_SIZE = 5;
    /**
     * Changed in place, and the same instance is returned and passed to updatePicList.
     */
    private List<PictureEntity> mPictureEntities = new ArrayList<>();

    @Override
    public void onStart() {

    }

    @Override
    public List<PictureEntity> getDefaultPicData(String photoKey, boolean isEidt) {
        // An empty key string keeps the current entries and only tops up the add slot.
        if(!TextUtils.isEmpty(photoKey)){
            ArrayList<String> photos = PictureUtils.getPicList(photoKey);
            mPictureEntities.clear();
            for (String pic : photos) {
                PictureEntity pictureEntity = new PictureEntity(pic,true,isEidt);
                mPictureEntities.add(pictureEntity);
            }
        }
        // Example: three keys give three entries plus an add slot, four in all. Five keys fill the
        // cap, so no slot is added.
        if (mPictureEntities.size() < MAX_PICTURE_SIZE) {
            mPictureEntities.add(new PictureEntity(isEidt));
        }
        Log.e(TAG, "getDefaultPicData: "+mPictureEntities.size() );
        return mPictureEntities;

    }


    @Override
    public void delPicEntity(int position) {
        // Removal shifts later entries down, so the position has to match the list's current
        // order.
        mPictureEntities.remove(position);
        // Example: with five photos and no slot, deleting one leaves four entries, none with an
        // empty key, so a fresh slot brings the count back to five.
        if (mPictureEntities.size() < MAX_PICTURE_SIZE) {
            boolean hasAdd =false;
            for (PictureEntity pictureEntity:mPictureEntities) {
                // An entry with an empty key is the add slot; a new one is only appended if
                // none is found.
                if(TextUtils.isEmpty(pictureEntity.key)){
                    hasAdd =true;
                    break;
                }
            }
            if(!hasAdd){
                mPictureEntities.add(new PictureEntity(true));

            }
        }
        getView().updatePicList(mPictureEntities);
    }

    @Override
    public void uploadPhotoFile(String fileNamePath) {
        Log.e(TAG, "uploadPhotoFile: "+fileNamePath );
        // Only the name after the last slash is checked. For example, a path ending in /.thumb.jpg
        // yields .thumb.jpg and is refused as a hidden file.
        String fileName = fileNamePath.substring(fileNamePath.lastIndexOf("/") + 1);
        if (fileName.startsWith(".")) {
            getView().showToast(R.string.toast_wrong_photo);
            return;
        }
        // Compression reports back through a listener, and the list changes only once onResult
        // supplies the compressed path.
        ImageUtil.compressFile(getView().getActivityContext(), fileNamePath, new ImageUtil.CompressListener() {
            @Override
            public void onResult(String compressPath) {
                updatePhoto(compressPath);
            }

        });
    }

    private void updatePhoto(String fileNamePath) {
        // Loading is hidden before the add, so it ends whether addPic succeeds or shows its
        // failure toast.
        getView().hideLoading();
        addPic(fileNamePath);
    }

    @Override
    public String getPhotoKeys() {
        String picKeys = "";

        if (!ListUtil.isEmpty(mPictureEntities) ) {
            // Works on a copy, so trimming the add slot leaves mPictureEntities untouched.
            List<PictureEntity> pictureEntities = new ArrayList<>();
            pictureEntities.addAll(mPictureEntities);
            // Under the cap, the last entry is taken to be the add slot and dropped without
            // checking. At the cap, it is dropped only if its key is empty.
            if (pictureEntities.size() < MAX_PICTURE_SIZE) {
                pictureEntities.remove(pictureEntities.size()-1);
            }else if(pictureEntities.size()==MAX_PICTURE_SIZE){
                if(TextUtils.isEmpty(pictureEntities.get(pictureEntities.size()-1).key)){
                    pictureEntities.remove(pictureEntities.size()-1);
                }
            }
            if(!ListUtil.isEmpty(pictureEntities)){
                for (PictureEntity pictureEntity : pictureEntities) {
                    // Example: keys a and b plus the slot give "a,b" once the trailing comma is
                    // cut. With no photos the result stays empty.
                    picKeys += pictureEntity.key + ",";
                }
                picKeys = picKeys.substring(0, picKeys.length() - 1);
            }
        }
        Log.e(TAG, "getPhotoKeys: "+picKeys );
        return picKeys;
    }

    @Override
    public void updateEnable(boolean isEnable) {
        // Every entry takes the new flag, add slot included, and the adapter uses it for the
        // delete icon and the add button. An empty list triggers no refresh.
        if (!ListUtil.isEmpty(mPictureEntities)) {
            for (PictureEntity pictureEntity : mPictureEntities) {
                pictureEntity.isEnable = isEnable;
            }
            getView().updatePicList(mPictureEntities);
        }
    }

    private void addPic(String url) {
        Log.e(TAG, "setImg: " + url);
        if (!TextUtils.isEmpty(url)) {
            try {
                // Compression runs before any change, so an exception leaves the list as it was
                // and only shows the failure toast.
                Bitmap addBitmap = recoderBitmap(url);
                Log.e(TAG, "addPic: "+mPictureEntities.size() );
                 if (mPictureEntities.size() > 0) {
                    // The last entry is the add slot, and it becomes the new picture in place
                    // instead of a new entry being inserted.
                    PictureEntity pictureEntity = mPictureEntities.get(mPictureEntities.size() - 1);
                    pictureEntity.bitmap = addBitmap;
                    pictureEntity.isEdit = true;
                    pictureEntity.key = url;
                }

                // Example: three photos plus the slot are four entries. Filling the slot keeps
                // four, so a new slot makes five. With four photos plus the slot, filling it gives
                // five photos and no slot.
                if (mPictureEntities.size() < MAX_PICTURE_SIZE) {
                    mPictureEntities.add(new PictureEntity(true));
                }
                getView().updatePicList(mPictureEntities);
            } catch (Exception e) {
                e.printStackTrace();
                getView().showToast(R.string.get_pic_fail);
            }
        } else {
            getView().showToast(R.string.get_pic_fail);
        }

    }

    /**
     * Produces the bitmap stored on the entry, using the Activity context from the View.
     */
    private Bitmap recoderBitmap(String picturePath) {
        return ImageChooseUtil.compressImage(getView().getActivityContext(), picturePath);
    }
}
