/*
 * Shows a dialog with an optional title and message and one tappable row per label, with
 * separators between rows. Tapping a row reports its index to a listener and then dismisses. The
 * Builder writes static fields and show creates a new instance each time, so every instance reads
 * the same shared configuration, including instances created after a later Builder call. Each
 * instance records the listener present at onCreate and clears the shared one on destroy only if
 * it is still that listener.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

/**
 * 带多个按钮的
 */
@SuppressLint("ValidFragment")
public class TlzMoreBtnDialogFragment extends BaseDialogFragment{

    /**
     * title, msg, the listener and the button names are static. Every instance reads whatever the
     * Builder last set, and the values stay until set again, except that the listener is cleared
     * when the dialog that took it is destroyed.
     */
    private Context mContext;
    private static String title;
    private static String msg;
    private static TlzMoreBtnDialogFragment.OnDialogBtnClickedListener dialogBtnClickedListener;
    /**
     * Records the shared listener as it was when this instance was created, for comparison in
     * onDestroy.
     */
    private TlzMoreBtnDialogFragment.OnDialogBtnClickedListener ownListener;
    /**
     * Starts empty, so a dialog built without setBtnText shows no rows.
     */
    private static List<String> btn_name_lists=new ArrayList<>();
    private FontTextView ftv_dialog_msg,ftv_dialog_title;
    private LinearLayout ll_more_btn;

    /**
     * Public so the framework can recreate the fragment; dialogs are made through Builder.show.
     */
    public TlzMoreBtnDialogFragment (){
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ownListener=dialogBtnClickedListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If a later Builder call has replaced the shared listener, destroying this older dialog
        // leaves the newer listener in place.
        if (dialogBtnClickedListener == ownListener) {
            dialogBtnClickedListener = null;
        }
        ownListener = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // requestFeature must run before the dialog's content is set; DialogFragment sets the
        // content only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_tlz_more_btn_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ftv_dialog_msg=view.findViewById(R.id.ftv_msg_dialog);
        ftv_dialog_title=view.findViewById(R.id.ftv_dialog_title);
        ll_more_btn=view.findViewById(R.id.ll_fragment_more_btn);
        // With an empty or null value, the layout's own text stays in place.
        if(!TextUtils.isEmpty(msg)){
            ftv_dialog_msg.setText(msg);
        }
        if(!TextUtils.isEmpty(title)){
            ftv_dialog_title.setText(title);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With 3 labels the container gets text, line, text, line, text, which is 5 children. Rows
        // are added each time this runs, into a freshly inflated view.
        for(int i=0;i<btn_name_lists.size();i++){
            //动态添加textview
            FontTextView textView=new FontTextView(mActivity,null);
            textView.setText(btn_name_lists.get(i));
            textView.setGravity(Gravity.CENTER);
            // Every row and separator gets weight 1 in the container.
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1));
            int padding= ToolsUtil.dip2px(mActivity,10);
            textView.setPadding(0,padding,0,padding);
            textView.setTextColor(mActivity.getResources().getColor(R.color.c333333));
            ll_more_btn.addView(textView);
            //之间添加分割线
            if(i<btn_name_lists.size()-1){
                View view_line=new View(mActivity);
                int view_line_height= ToolsUtil.dip2px(mActivity,1);
                view_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,view_line_height,1));
                view_line.setBackground(mActivity.getResources().getDrawable(R.color.line_bg));
                ll_more_btn.addView(view_line);
            }
            // A final copy is needed so the click listener can capture the row index.
            final int finalI=i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared listener is read when the row is tapped, so the callback goes to
                    // whichever listener was set most recently.
                    if (dialogBtnClickedListener != null) {
                        dialogBtnClickedListener.onDialogBtnClicked(finalI);
                    }
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    public static class Builder{

        /**
         * Each Builder setter writes a static field, so the value carries over to every dialog
         * shown afterwards until it is set again.
         */
        public TlzMoreBtnDialogFragment.Builder setTitle(String t) {
            title=t;
            return this;
        }

        public TlzMoreBtnDialogFragment.Builder setMessage(String message) {
            msg=message;
            return this;
        }
        public TlzMoreBtnDialogFragment.Builder setOnDialogBtnClickedListener(TlzMoreBtnDialogFragment.OnDialogBtnClickedListener mListener) {
            dialogBtnClickedListener=mListener;
            return this;
        }

        public TlzMoreBtnDialogFragment.Builder setBtnText(List<String> btn_name_lists) {
            // The caller's list itself is stored, so changes the caller makes to it later show up
            // in dialogs built afterwards.
            TlzMoreBtnDialogFragment.btn_name_lists=btn_name_lists;
            return this;
        }

        public TlzMoreBtnDialogFragment show(FragmentManager manager, String tag) {
            // The instance carries no arguments; everything it shows comes from the static fields
            // at the time its views are built.
            TlzMoreBtnDialogFragment sheetDialog = new TlzMoreBtnDialogFragment();
            sheetDialog.show(manager, tag);
            return sheetDialog;
        }

        public TlzMoreBtnDialogFragment show(FragmentTransaction transaction, String tag) {
            TlzMoreBtnDialogFragment sheetDialog = new TlzMoreBtnDialogFragment();
            sheetDialog.show(transaction, tag);
            return sheetDialog;
        }
    }

    public interface OnDialogBtnClickedListener {

        /**
         * index is the zero-based position of the tapped label in the list given to setBtnText.
         */
        void onDialogBtnClicked(int index);
    }

}
