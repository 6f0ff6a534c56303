/*
 * Two-button dialog fragment whose title, message, button texts and callbacks are set through
 * Builder and then shown. Builder writes into static fields rather than into the fragment, so
 * every instance reads whatever values were set most recently. onViewCreated copies the non-empty
 * texts into the data-bound views and wires both buttons. Each button runs its listener and then
 * dismisses the dialog. Both dismiss variants clear the static listeners, and onStart sizes the
 * window to 85 percent of the screen width.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.FragmentDoubleBtnDialogBinding;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

public class DoubleBtnDialogFragment extends BaseDialogFragment {

    private FragmentDoubleBtnDialogBinding binding;
    /**
     * These are static, so they outlive any single dialog. Null or empty values leave the layout's
     * own text in place.
     */
    private static String permission_title;
    private static String permission_message;
    private static String permission_right;
    private static String permission_left;

    /**
     * Public and static so that Builder and the click handlers reach the same references. Each
     * dismiss clears them, so they must be set again before the next dialog is shown.
     */
    public static OnDialogContinueBtnClickedListener mContinueListener;
    public static OnDialogBackBtnClickedListener mBackListener;

    /**
     * The builder holds no state of its own. Each setter writes the enclosing class's static
     * fields, and show creates a fresh fragment that reads them when its view is created.
     */
    public static class Builder {

        public DoubleBtnDialogFragment.Builder setTitle(String title){
            permission_title = title;
            return this;
        }

        public DoubleBtnDialogFragment.Builder setMessage(String message){
            permission_message = message;
            return this;
        }

        /**
         * The right-hand text goes on the sure button, which calls this continue listener.
         */
        public DoubleBtnDialogFragment.Builder setOnDialogContinueBtnClickedListener(String rightText  ,
                                                                                     OnDialogContinueBtnClickedListener mListener){
            permission_right = rightText;
            mContinueListener = mListener;
            return this;
        }

        /**
         * The left-hand text goes on the cancel button, which calls this back listener.
         */
        public DoubleBtnDialogFragment.Builder setOnDialogBackBtnClickedListener(String leftText  ,
                                                                                 OnDialogBackBtnClickedListener mListener){
            permission_left = leftText;
            mBackListener = mListener;
            return this;
        }

        public DoubleBtnDialogFragment show(FragmentManager manager, String tag){
            DoubleBtnDialogFragment fragment = new DoubleBtnDialogFragment();
            fragment.show(manager, tag);
            return fragment;
        }

        public DoubleBtnDialogFragment show(FragmentTransaction transaction, String tag){
            DoubleBtnDialogFragment fragment = new DoubleBtnDialogFragment();
            fragment.show(transaction, tag);
            return fragment;
        }

    }

    public DoubleBtnDialogFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, and
        // DialogFragment sets the content after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_double_btn_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TextUtils.isEmpty treats null and zero-length strings alike, so unset values keep the
        // layout defaults.
        if (!TextUtils.isEmpty(permission_title)){
            binding.ftvDialogTitle.setText(permission_title);
        }
        if (!TextUtils.isEmpty(permission_message)){
            binding.ftvDialogMessage.setText(permission_message);
        }
        if (!TextUtils.isEmpty(permission_left)){
            binding.ftvCancelDialog.setText(permission_left);
        }
        if (!TextUtils.isEmpty(permission_right)){
            binding.ftvSureDialog.setText(permission_right);
        }

        binding.ftvSureDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismissal because dismissing clears the static field it
                // is read from.
                if (DoubleBtnDialogFragment.mContinueListener != null) {
                    DoubleBtnDialogFragment.mContinueListener.onDialogContinueBtnClick();
                }
                dismissAllowingStateLoss();
            }
        });

        binding.ftvCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleBtnDialogFragment.mBackListener != null) {
                    DoubleBtnDialogFragment.mBackListener.onDialogBaceBtnClick();
                }
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and in that case no
        // sizing is done.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // 设置宽度
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For example, a screen 1080 pixels wide gives a width of 918 pixels, and the cast
            // drops any fraction.
            int width = (int) (dm.widthPixels * 0.85); // 宽度设置为屏幕的0.85
            dialog.getWindow().setLayout(width,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After any dismissal the listeners are null, so later dialogs have no callbacks unless
        // Builder sets them again.
        DoubleBtnDialogFragment.mContinueListener = null;
        DoubleBtnDialogFragment.mBackListener = null;
        System.gc();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        // The same clearing runs on the state-loss path, which both button handlers use.
        DoubleBtnDialogFragment.mContinueListener = null;
        DoubleBtnDialogFragment.mBackListener = null;
        System.gc();
    }

    public interface OnDialogContinueBtnClickedListener{
        void onDialogContinueBtnClick();
    }

    public interface OnDialogBackBtnClickedListener{
        void onDialogBaceBtnClick();
    }

}
