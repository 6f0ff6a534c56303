/*
 * Keeps the context from attach, and the host activity only when it is a BaseActivity; under any
 * other host, mActivity stays null.
 */
package tlz.com.app.ericdress.mvvm.view.base;

import android.content.Context;
import android.support.v4.app.DialogFragment;

/**
 * 对话框基类: keeps the host activity for subclasses.
 */
public class BaseDialogFragment extends DialogFragment {

    protected BaseActivity mActivity;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }
}
