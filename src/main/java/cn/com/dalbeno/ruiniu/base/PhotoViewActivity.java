/*
 * Base activity that lays a full-screen photo viewer over a subclass layout. initView creates an
 * AddPicFragment and gives it mPhotoViewerListener. A picViewer call on that listener loads the
 * image, fades the background in and zooms the PhotoView out from the given Info. Tapping the
 * image or pressing back reverses this and hides the overlay. Activity and permission results are
 * passed on to the fragment and to PermissionHelper.
 */
package cn.com.dalbeno.ruiniu.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.dalbeno.commonlib.mvpbase.BaseModel;
import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.permisson.PermissionHelper;
import cn.com.dalbeno.commonlib.pic.IPhotoViewerListener;
import cn.com.dalbeno.commonlib.util.ImageUtil;
import cn.com.dalbeno.commonlib.view.photoview.Info;
import cn.com.dalbeno.commonlib.view.photoview.PhotoView;
import cn.com.dalbeno.ruiniu.R;

public abstract class PhotoViewActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity<P,M> {

    ImageView      mPhotoViewerBg;
    PhotoView      mPhotoViewerImg;
    FrameLayout    mPhotoViewerLayout;
    /**
     * One pair of fades is reused for every open and close, and initPhotoAnim sets both to 300 ms.
     */
    AlphaAnimation mAnimIn  = new AlphaAnimation(0, 1);
    AlphaAnimation mAnimOut = new AlphaAnimation(1, 0);

    protected AddPicFragment mAddPicFragment;

    /**
     * Start geometry saved by picViewer, so that closing animates the image back to the same
     * place.
     */
    private Info mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotoViewerImg = (PhotoView) findViewById(R.id.photo_viewer_img);
        mPhotoViewerBg = (ImageView) findViewById(R.id.photo_viewer_bg);
        mPhotoViewerLayout = (FrameLayout) findViewById(R.id.photo_viewer_parent);

        // Runs after the three lookups because initPhotoAnim attaches listeners to
        // mPhotoViewerImg.
        initView();
    }

    /**
     * Subclasses that override this must still create mAddPicFragment, because onActivityResult
     * forwards to it without a null check.
     */
    protected void initView() {
        mAddPicFragment = new AddPicFragment();
        mAddPicFragment.setPhotoViewerListener(mPhotoViewerListener);
        initPhotoAnim();
    }

    protected void initPhotoAnim() {
        mAnimIn.setDuration(300);
        mAnimOut.setDuration(300);
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The background is hidden only once its fade ends, so the full 300 ms fade-out
                // stays visible.
                mPhotoViewerBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mPhotoViewerImg.enable();
        mPhotoViewerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoViewerBg.startAnimation(mAnimOut);
                // The overlay is removed only after the return animation to mInfo finishes, not
                // when the tap happens.
                mPhotoViewerImg.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        mPhotoViewerLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    protected IPhotoViewerListener mPhotoViewerListener = new IPhotoViewerListener() {
        @Override
        public void picViewer(String url,Info info) {
            mInfo = info;
            ImageUtil.loadImage(PhotoViewActivity.this, url, mPhotoViewerImg);
            mPhotoViewerBg.startAnimation(mAnimIn);
            mPhotoViewerBg.setVisibility(View.VISIBLE);
            mPhotoViewerLayout.setVisibility(View.VISIBLE);
            // Zooms out from the Info passed in, which is the same value kept in mInfo for
            // closing.
            mPhotoViewerImg.animaFrom(info);
        }
    };

    @Override
    public void onBackPressed() {
        // Back closes an open viewer instead of leaving, and the default back handling runs only
        // while the overlay is hidden.
        if (mPhotoViewerLayout.getVisibility() == View.VISIBLE){
            mPhotoViewerBg.startAnimation(mAnimOut);
            mPhotoViewerImg.animaTo(mInfo, new Runnable() {
                @Override
                public void run() {
                    mPhotoViewerLayout.setVisibility(View.GONE);
                }
            });
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to mAddPicFragment after the activity's own handling.
        mAddPicFragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results go to the PermissionHelper singleton after the default handling.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
