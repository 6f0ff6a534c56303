/*
 * Overlays a network-error panel on a container: the panel is inflated and appended, any load
 * dialog for that context is dismissed, and its reload button runs the callback before removing
 * the panel.
 */
package tlz.com.app.ericdress.mvvm.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.utils.LogUtil;

public class NoNetUtil {
    public static void showNoNet(final ViewGroup viewGroup, final OnReloadListener listener) {
        LogUtil.d("pathtag");
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_status_networkerror_without_databind, viewGroup, false);
        viewGroup.addView(view);
        LoadDialog.dismiss(viewGroup.getContext());
        view.findViewById(R.id.btReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReload();
                // Removal comes after the callback, so a callback that throws leaves the panel on
                // screen.
                viewGroup.removeView(view);
            }
        });
    }

    public interface OnReloadListener {
        public void onReload();
    }
}
