package tlz.com.app.ericdress.custom.Ex.photoviewEx.gestures;

import android.view.MotionEvent;

/**
 * 手势监听
 */
public interface GestureDetector {

    /**
     * 是否正在拖拽
     * @return
     */
    boolean isDragging();

    /**
     * 是否在缩放
     * @return
     */
    boolean isScaling();

    /**
     * 监听触摸事件
     * @param ev
     * @return
     */
    boolean onTouchEvent(MotionEvent ev);

    /**
     * 设置手势监听
     */
    void setOnGestureListener(OnGestureListener listener);
}
