/*
 * Fragment that shows a grid of pictures the user can add, delete and preview, while
 * AddPicPresenter keeps the picture list itself. Adding opens ImageChooseUtil's chooser. The
 * camera or album result arrives in onActivityResult, the image is saved to the image cache
 * directory, and a Handler message carries the saved result to the presenter for upload. The
 * presenter pushes each new list back through updatePicList. setDefaultPicList only has an effect
 * if called before the activity is created, because initPicList reads mDefaultPicList just once
 * when it builds the first grid.
 */
package cn.com.dalbeno.ruiniu.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import cn.com.dalbeno.apptoollib.view.list.CusGridView;
import cn.com.dalbeno.commonlib.pic.IPhotoViewerListener;
import cn.com.dalbeno.commonlib.pic.adapter.PictureAdapter;
import cn.com.dalbeno.commonlib.pic.contract.AddPicContract;
import cn.com.dalbeno.commonlib.pic.contract.AddPicModel;
import cn.com.dalbeno.commonlib.pic.contract.AddPicPresenter;
import cn.com.dalbeno.commonlib.pic.entity.PictureEntity;
import cn.com.dalbeno.commonlib.pic.util.ImageChooseUtil;
import cn.com.dalbeno.commonlib.pic.util.PicConstants;
import cn.com.dalbeno.commonlib.view.photoview.Info;
import cn.com.dalbeno.ruiniu.R;

import java.util.List;

public class AddPicFragment extends BaseFragment<AddPicPresenter, AddPicModel> implements AddPicContract.View{

    private static final String TAG = "AddPicFragment";
    @BindView(R.id.to_repair_pic_list)
    CusGridView mPicListView;
    private PictureAdapter mPictureAdapter;
    private IPhotoViewerListener mPhotoViewerListener;
    /**
     * Read when the first grid is built; defaults to editable.
     */
    private boolean isEnable = true;
    /**
     * Stays null unless setDefaultPicList gets non-empty text; passed to the presenter to seed the
     * first grid.
     */
    private String mDefaultPicList;

    public void setPhotoViewerListener(IPhotoViewerListener listener) {
        mPhotoViewerListener = listener;
    }


    protected int getContentViewResId() {
        return R.layout.fragment_add_pic;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)  {
        super.onActivityCreated(savedInstanceState);
        initPicList();
    }

    private void initPicList() {
        // Adapter callbacks: delete goes to the presenter by position, add opens the chooser
        // dialog, and preview is forwarded only when a listener has been set.
        mPictureAdapter = new PictureAdapter(getActivityContext(), new PictureAdapter.OnDelListener() {
            @Override
            public void onDel(int position) {
                mPresenter.delPicEntity(position);
            }

            @Override
            public void addPic() {
                ImageChooseUtil.showDialog(getActivityContext());
            }

            @Override
            public void picViewer(String key, Info info) {
                if(mPhotoViewerListener != null){
                    mPhotoViewerListener.picViewer(key,info);
                }
            }
        });
        mPicListView.setAdapter(mPictureAdapter);
        // Initial data comes from the presenter, which BaseFragment creates in onCreateView,
        // before onActivityCreated runs.
        mPictureAdapter.addAllDataAndNorify(mPresenter.getDefaultPicData(mDefaultPicList, isEnable));

    }
    @Override
    public void updatePicList(List<PictureEntity> list) {
        // Clears before adding, so the grid mirrors the presenter's list instead of appending to
        // it.
        mPictureAdapter.clearData();
        mPictureAdapter.addAllDataAndNorify(list);
    }
    /**
     * Receives the save result posted by ImageChooseUtil.saveBitmapFile, which is given this
     * handler in onActivityResult.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // result message posted by ImageChooseUtil.saveBitmapFile
            if (msg.what == ImageChooseUtil.MSG_SAVED) {
                // msg.obj is turned into the string path handed to the presenter's upload.
                mPresenter.uploadPhotoFile(msg.obj.toString());
            }
            super.handleMessage(msg);
        }
    };
    /**
     * 图片选择成功之后的回调
     * @param requestCode 请求code
     * @param resultCode 结果码
     * @param data data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ImageChooseUtil.REQUEST_CAMERA://拍照选择
                    // imageUriFromCamera is a static field on ImageChooseUtil; when it is null
                    // there is nothing to save, so no loading dialog is shown.
                    if (ImageChooseUtil.imageUriFromCamera != null){
                        showLoading();
                        ImageChooseUtil.saveBitmapFile(getActivityContext(), PicConstants.getImgCacheDir(),  ImageChooseUtil.imageUriFromCamera , mHandler);
                    }
                    break;
                case ImageChooseUtil.REQUEST_ALBUM://图标选择
                    // Album results carry the picked image's Uri in data; a missing Intent or Uri
                    // is ignored.
                    if(data!=null){
                        if(data.getData() != null){
                            Log.e(TAG, "onActivityResult: "+data.getData() );
                            showLoading();
                            ImageChooseUtil.saveBitmapFile(getActivityContext(), PicConstants.getImgCacheDir(),  data.getData(), mHandler);
                        }
                    }
                    break;
                    default:
                        break;
            }
        }
        // Super is called for every result, whether handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public String getPhotoKeys() {
        // The keys come from the presenter's state, not from the adapter.
        return mPresenter.getPhotoKeys();
    }

    public void setPicEnable(boolean enable) {
        isEnable = enable;
        // Before the presenter exists only the field changes, and initPicList applies it when the
        // grid is first built.
        if(mPresenter != null){
            mPresenter.updateEnable(enable);
        }
    }

    public void setDefaultPicList(String picList) {
        // Null or empty input keeps any earlier value instead of clearing it.
        if (TextUtils.isEmpty(picList)){
            return;
        }
        mDefaultPicList = picList;
    }
}
