package tlz.com.app.ericdress.custom.ctrl.CtrlPicker;

/**
 * 关闭选择器时候的回调
 */

public interface OnDismissListener {
    // 关闭时候的监听
    void onDismiss(Object o);
}
