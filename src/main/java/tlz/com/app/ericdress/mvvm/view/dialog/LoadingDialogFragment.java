package tlz.com.app.ericdress.mvvm.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

/**
 * Loading dialog: a spinner over the screen while a request runs. It cannot be cancelled, so the
 * caller dismisses it when the request ends.
 */
public class LoadingDialogFragment extends BaseDialogFragment {

    public static LoadingDialogFragment newInstance() {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置 Dialog 的背景颜色透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return new ProgressBar(inflater.getContext());
    }
}
