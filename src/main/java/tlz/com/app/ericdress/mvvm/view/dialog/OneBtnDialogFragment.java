/*
 * Shows a single-button dialog whose title, message, button text and click listener come from
 * static fields set by the Builder. onCreateView inflates the layout on an untitled, transparent
 * window, and onViewCreated fills the views. onActivityCreated wires the button and records which
 * listener this instance showed. onDestroy uses that record to decide whether to clear the static
 * listener.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

/**
 * Single-button dialog. The Builder writes static fields shared by all instances; each new Builder
 * clears them, so unset values fall back to the layout's defaults.
 */
public class OneBtnDialogFragment extends BaseDialogFragment {

    private FontTextView ftv_msg_dialog;
    private FontTextView ftv_enter_dialog;
    private FontTextView ftv_title;

    private static OnDialogBtnClickedListener dialogBtnClickedListener;
    private static String msg;
    private static String title;
    private static String btn_name;

    /**
     * The static listener as it was when this instance wired its button; onDestroy compares
     * against it.
     */
    private OnDialogBtnClickedListener shownListener;

    public static class Builder{
        /**
         * Resets all four static fields, so values from an earlier dialog never leak into this
         * one.
         */
        public Builder() {
            dialogBtnClickedListener = null;
            msg = null;
            title = null;
            btn_name = null;
        }

        public Builder setMessage(String message) {
            msg = message;
            return this;
        }

        public Builder setTitle(String t) {
            title = t;
            return this;
        }

        public Builder setOnDialogBtnClickedListener(OnDialogBtnClickedListener mListener) {
            dialogBtnClickedListener = mListener;
            return this;
        }

        public Builder setBtnText(String text){
            btn_name = text;
            return this;
        }

        public OneBtnDialogFragment show(FragmentManager manager, String tag) {
            OneBtnDialogFragment fragment = new OneBtnDialogFragment();
            fragment.show(manager, tag);
            return fragment;
        }

        public OneBtnDialogFragment show(FragmentTransaction transaction, String tag){
            OneBtnDialogFragment fragment = new OneBtnDialogFragment();
            fragment.show(transaction, tag);
            return fragment;
        }
    }

    public interface OnDialogBtnClickedListener{
        void onDialogBtnClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //设置 Dialog 的背景颜色透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // requestFeature must come before DialogFragment sets the content view, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_one_btn_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ftv_msg_dialog = (FontTextView) view.findViewById(R.id.ftv_msg_dialog);
        ftv_enter_dialog = (FontTextView) view.findViewById(R.id.ftv_enter_dialog);
        ftv_title = (FontTextView) view.findViewById(R.id.ftv_dialog_title);

        // Title and message are hidden with GONE when empty, so no blank space shows; an empty
        // button name keeps the layout's text.
        if(!TextUtils.isEmpty(title)) {
            ftv_title.setVisibility(View.VISIBLE);
            ftv_title.setText(title);
        } else {
            ftv_title.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(msg)){
            ftv_msg_dialog.setText(msg);
            ftv_msg_dialog.setVisibility(View.VISIBLE);
        }else{
            ftv_msg_dialog.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(btn_name)) {
            ftv_enter_dialog.setText(btn_name);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Recorded so that onDestroy can tell whether a newer Builder has since replaced the
        // static listener.
        shownListener = dialogBtnClickedListener;
        ftv_enter_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static field at tap time, not shownListener; with no listener set, the
                // tap still dismisses the dialog.
                if(dialogBtnClickedListener != null){
                    dialogBtnClickedListener.onDialogBtnClicked();
                }
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static listener only if it is still the one this instance showed and the
        // activity is not being recreated for a configuration change. This way the recreated
        // dialog keeps its listener, and destroying an older dialog does not wipe a listener that
        // a newer Builder set.
        if (dialogBtnClickedListener == shownListener
                && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            dialogBtnClickedListener = null;
        }
        // Drops this instance's own reference in every case.
        shownListener = null;
    }

}
