package tlz.com.app.ericdress.custom.Ex.photoviewEx.gestures;

/**
 * Receives what a GestureDetector reports: the scale factor with its focus point, drag offsets,
 * and the start point and velocity of a fling.
 */
public interface OnGestureListener {

    /**
     * 事件传递实时更新当前缩放率
     * @param scaleFactor
     * @param focusX
     * @param focusY
     */
    void onScale(float scaleFactor, float focusX, float focusY);


    /**
     * 事件传递实时更新位移
     * @param dx
     * @param dy
     */
    void onDrag(float dx, float dy);

    /**
     * 快速滑动结束后调用
     * @param startX
     * @param startY
     * @param velocityX
     * @param velocityY
     */
    void onFling(float startX, float startY, float velocityX,
                 float velocityY);
}
