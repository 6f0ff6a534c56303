/*
 * Declares two methods, onCreatePopupView and initAnimaView, each returning an Android View.
 */
package tlz.com.app.ericdress.common.popup;

import android.view.View;

public interface BasePopup {
     View  onCreatePopupView();
     View initAnimaView();
}
