/*
 * Callback taking a Bundle of values and an integer mode code.
 */
package tlz.com.app.ericdress.mvvm.frame.listener;

import android.os.Bundle;

/**
 * ViewMode通知Adapter数据改变监听
 */

public interface OnViewModelNotifyListener {
    void onViewModelNotify(Bundle bundles, int mode);
}
