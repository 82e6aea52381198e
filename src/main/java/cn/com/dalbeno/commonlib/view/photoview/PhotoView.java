/*
 * Image view that can be pinch-zoomed by scaling the whole view, and that can animate between its
 * own place and an Info snapshot. getInfo captures window positions. animaFrom grows the view from
 * a snapshot into its own place, and animaTo shrinks it back to one. Both go through animate,
 * which drives scale and translation with a single ValueAnimator. Pinch zoom and the animations
 * share mScale, and animate resets it.
 */
package cn.com.dalbeno.commonlib.view.photoview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的图片控件，并能在两个位置（Info）之间做放大、还原的动画
 */
public class PhotoView extends ImageView {
    private static final int ANIMA_DURATION = 300;
    private static final float MAX_SCALE = 3f;
    private ScaleGestureDetector mScaleDetector;
    /**
     * Current pinch zoom factor, kept between 1 and MAX_SCALE.
     */
    private float mScale = 1f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 打开双指缩放
     */
    public void enable() {
        // Until this is called there is no detector, and touches go straight to ImageView.
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the running product. For example, 2.5 times a factor of 1.5 gives 3.75,
                // which is stored as 3.
                mScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                setScaleX(mScale);
                setScaleY(mScale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScaleDetector != null) {
            // Every event reaches the detector so it can track pointers. Events are consumed only
            // while a scale is in progress.
            mScaleDetector.onTouchEvent(event);
            if (mScaleDetector.isInProgress()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 当前控件和图片在窗口中的位置
     */
    public Info getInfo() {
        int[] location = new int[2];
        getLocationInWindow(location);
        RectF rect = new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
        // Without a drawable of known width, the image area falls back to the view's own area.
        RectF imgRect = new RectF(rect);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The image matrix maps drawable pixels into the view's content area, so the window
            // offset plus padding is added to get window coordinates.
            Matrix matrix = new Matrix(getImageMatrix());
            matrix.postTranslate(rect.left + getPaddingLeft(), rect.top + getPaddingTop());
            matrix.mapRect(imgRect, bounds);
        }
        return new Info(rect, imgRect);
    }

    /**
     * 从info的位置放大到当前位置
     */
    public void animaFrom(final Info info) {
        // Posting defers the start until the view has been laid out, because animate needs a
        // nonzero width and height.
        post(new Runnable() {
            @Override
            public void run() {
                animate(info, 0f, 1f, null);
            }
        });
    }

    /**
     * 从当前位置缩回到info的位置，结束后执行onEnd
     */
    public void animaTo(Info info, Runnable onEnd) {
        animate(info, 1f, 0f, onEnd);
    }

    private void animate(Info info, float from, float to, final Runnable onEnd) {
        mScale = 1f;
        Info current = getInfo();
        // The start scale makes the view as large as the snapshot's image. For example, a 100 px
        // wide image and a 400 px view give 0.25. A null info or a zero size uses 1.
        final float startScaleX = info == null || current.mRect.width() == 0 ? 1f : info.mImgRect.width() / current.mRect.width();
        final float startScaleY = info == null || current.mRect.height() == 0 ? 1f : info.mImgRect.height() / current.mRect.height();
        // The offsets move the view centre onto the snapshot image centre, since scaling happens
        // around the view's default centre pivot.
        final float startX = info == null ? 0 : info.mImgRect.centerX() - current.mRect.centerX();
        final float startY = info == null ? 0 : info.mImgRect.centerY() - current.mRect.centerY();
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ANIMA_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // t runs from 0 to 1 for animaFrom and from 1 to 0 for animaTo. At 1 the view sits
                // unscaled in its own place; at 0 it matches the snapshot.
                float t = (float) animation.getAnimatedValue();
                setScaleX(startScaleX + (1f - startScaleX) * t);
                setScaleY(startScaleY + (1f - startScaleY) * t);
                setTranslationX(startX * (1f - t));
                setTranslationY(startY * (1f - t));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The reset happens only for animaTo, after onEnd runs. animaFrom already ends at
                // scale 1 with no offset.
                if (onEnd != null) {
                    onEnd.run();
                    setScaleX(1f);
                    setScaleY(1f);
                    setTranslationX(0);
                    setTranslationY(0);
                }
            }
        });
        animator.start();
    }
}
