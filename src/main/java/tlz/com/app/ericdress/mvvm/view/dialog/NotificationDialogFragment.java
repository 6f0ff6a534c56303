/*
 * Shows a notification dialog whose texts, cancelable flag and three click listeners are kept in
 * static fields filled by the Builder. Builder.show creates a new fragment. onCreateView sets up
 * the window and inflates the layout. onViewCreated copies the static texts into the views, turns
 * the first match of the link text inside the description into a clickable span, and wires the
 * close, later and submit buttons. onStart then sizes the window, and both dismiss paths clear the
 * static listeners.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.FragmentNotificationDialogBinding;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

public class NotificationDialogFragment extends BaseDialogFragment {

    private FragmentNotificationDialogBinding binding;

    /**
     * The setters write straight into the outer static fields. show() creates a fresh fragment
     * that reads those fields in onViewCreated. Any text or cancelable not set here keeps the
     * value from an earlier Builder; the listeners are cleared on dismiss.
     */
    public static class Builder {
        public Builder setTitle(String titleStr) {
            title = titleStr;
            return this;
        }

        public Builder setLinkText(String text) {
            linkText = text;
            return this;
        }

        public Builder setDesc(String text) {
            desc = text;
            return this;
        }

        public Builder setButtonText(String text) {
            buttonText = text;
            return this;
        }

        public Builder setCancelable(boolean b) {
            cancelable = b;
            return this;
        }

        public Builder setOnClickListener(OnDialogBtnClickedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setOnButton_2ClickListener(OnDialogBtn_2ClickedListener listener) {
            mListener_2 = listener;
            return this;
        }

        public Builder setOnLinkTextClickListener(OnLinkTextClickedListener listener) {
            textClickedListener = listener;
            return this;
        }

        /**
         * The new fragment reads the static fields in onViewCreated, after the show transaction
         * runs, and not at this call.
         */
        public NotificationDialogFragment show(FragmentManager manager, String tag) {
            NotificationDialogFragment fragment = new NotificationDialogFragment();
            fragment.show(manager, tag);
            return fragment;
        }

        public NotificationDialogFragment show(FragmentTransaction transaction, String tag) {
            NotificationDialogFragment fragment = new NotificationDialogFragment();
            fragment.show(transaction, tag);
            return fragment;
        }
    }

    /**
     * These fields outlive each dialog. The listeners are cleared on dismiss, so only texts and
     * cancelable carry over to the next show.
     */
    private static OnDialogBtnClickedListener mListener;
    private static OnDialogBtn_2ClickedListener mListener_2;
    private static OnLinkTextClickedListener textClickedListener;
    private static String title;
    /**
     * Starts as an empty string rather than null; while it is empty, the description view keeps
     * its layout text.
     */
    private static String desc = "";
    private static String linkText;
    private static String buttonText;


    /**
     * Defaults to false; onViewCreated passes it to setCancelable, and the back-key listener reads
     * it.
     */
    private static boolean cancelable = false;

    public interface OnDialogBtnClickedListener {
        void onDialogBtnClick();
    }

    public interface OnDialogBtn_2ClickedListener {
        void onDialogBtn_2Click();
    }

    public interface OnLinkTextClickedListener {
        void onLinkTextClick();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置 Dialog 背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Must be requested before the dialog gets its content view, which DialogFragment sets
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //表示按返回键时的操作
                if (keyCode == KeyEvent.KEYCODE_BACK && !cancelable) {
                    dismissAllowingStateLoss();
                }
                // Returning false never consumes the key, so the dialog's own back handling still
                // runs after this listener.
                return false;
            }
        });

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_dialog, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each text is applied only when it is non-empty; otherwise the view keeps the text from
        // the layout.
        if(!TextUtils.isEmpty(title)) {
            binding.ftvTitleDialog.setText(title);
        }

        if (!TextUtils.isEmpty(desc)) {
            binding.ftvDescDialog.setText(desc);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            binding.ftvDialogSubmit.setText(buttonText);
        }

        // Only the first occurrence of linkText gets the span. For example, desc "Read the terms
        // here" with linkText "terms" gives i = 9 and a span from 9 to 14.
        if (!TextUtils.isEmpty(linkText)&&!TextUtils.isEmpty(linkText)&&desc.contains(linkText)) {
            int i = desc.indexOf(linkText);
            SpannableString strAll = new SpannableString(desc);
            strAll.setSpan(new TextClickSpan(getContext()), i, i + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Replaces the plain description set above with the spanned copy.
            binding.ftvDescDialog.setText(strAll);
            //注意：一定要设置可以点击
            binding.ftvDescDialog.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Applied in onViewCreated, so the flag comes from whatever Builder call came before this
        // view was created.
        setCancelable(cancelable);

        binding.ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no second listener set, tapping this view neither calls back nor dismisses
                // the dialog.
                if (mListener_2 != null) {
                    mListener_2.onDialogBtn_2Click();
                    dismissAllowingStateLoss();
                }
            }
        });


        binding.ftvDialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button follows the same rule: it calls the listener and dismisses
                // only when mListener is set.
                if (mListener != null) {
                    mListener.onDialogBtnClick();
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //获得dialog
        Dialog dialog = getDialog();
        if (dialog != null) {
            //获得DisplayMetrics
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Width is 80% of the display width, truncated to int, so a 1080-pixel display gives
            // 864. This is done in onStart, after super.onStart has shown the dialog.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops the static listeners so the caller is not held after dismiss. The next Builder must
        // set them again.
        mListener = null;
        mListener_2 = null;
        textClickedListener = null;
        System.gc();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // The close, later and submit buttons and the back-key listener all dismiss through this
        // method, so each of them clears the static listeners.
        super.dismissAllowingStateLoss();
        mListener = null;
        mListener_2 = null;
        textClickedListener = null;
        System.gc();
    }

    /**
     * Link span for the description. It looks up the static textClickedListener at click time, so
     * once a dismiss has cleared the listener, a tap does nothing.
     */
    public class TextClickSpan extends ClickableSpan {

        private Context context;

        public TextClickSpan(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            //跳转网页或者其他处理，自定义点击内容
            if (textClickedListener != null)
                textClickedListener.onLinkTextClick();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the linked text in the _f6406f color resource with an underline, on top of the
            // default link style set by super.
            ds.setColor(ContextCompat.getColor(context, R.color._f6406f));
            ds.setUnderlineText(true);
        }
    }
}
