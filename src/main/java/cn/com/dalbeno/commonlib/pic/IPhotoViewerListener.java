package cn.com.dalbeno.commonlib.pic;

import cn.com.dalbeno.commonlib.view.photoview.Info;

/**
 * Called with a picture key and its view Info to open a picture viewer.
 */
public interface IPhotoViewerListener {
    void picViewer(String key, Info info);
}
