/*
 * Callback that hands a View to the caller so it can set up that view's layout.
 */
package tlz.com.app.ericdress.custom.ctrl.CtrlPicker;

import android.view.View;

/**
 * 和响应事件信息绑定的控件
 */

public interface CustomListener {
    void customLayout(View v);
}
