/*
 * Snapshot of a PhotoView's bounds and its image's bounds, both in window coordinates.
 */
package cn.com.dalbeno.commonlib.view.photoview;

import android.graphics.RectF;

/**
 * PhotoView某一时刻的位置：控件在窗口中的区域和图片在窗口中的区域
 */
public class Info {
    final RectF mRect = new RectF();
    final RectF mImgRect = new RectF();

    Info(RectF rect, RectF imgRect) {
        // Copies the values, so later changes to the passed rectangles do not alter the snapshot.
        mRect.set(rect);
        mImgRect.set(imgRect);
    }
}
