package cn.com.dalbeno.commonlib.view.photoview;

/**
 * The interface On rotate listener.
 *
 */
interface OnRotateListener {

    /**
     * On rotate.
     *
     * @param degrees the degrees
     * @param focusX  the focus x
     * @param focusY  the focus y
     */
    void onRotate(float degrees, float focusX, float focusY);
}
