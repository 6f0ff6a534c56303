/*
 * Callback for a label click that passes the position, the clicked View and the label text
 * together.
 */
package tlz.com.app.ericdress.listener;

import android.view.View;

public interface OnLabelClickListener {
    void onClick(int position, View view, String label);
}
