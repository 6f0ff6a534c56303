/*
 * Shows a message in a full-screen dialog with a transparent background that the user cannot
 * cancel and that closes itself shortly after appearing. The text goes into the fragment arguments
 * in newInstance and is read back in onCreate. It is shown in onActivityCreated on the view found
 * in onViewCreated, and that step also schedules the automatic dismissal. The key listener
 * swallows back-key presses, so the timer is what closes the dialog.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

public class BagMsgRemindDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    private FontTextView ftv_msg;
    private String msg;

    public BagMsgRemindDialogFragment(){

    }

    /**
     * The text is stored in the arguments bundle rather than in a field, so it is restored when
     * the system recreates the fragment.
     */
    public static BagMsgRemindDialogFragment newInstance(String msg){
        BagMsgRemindDialogFragment fragment = new BagMsgRemindDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off cancel keeps outside touches from closing the dialog before its timer does.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (getArguments() != null){
            // The fallback text applies only when arguments exist but hold no msg key. With no
            // arguments at all, msg stays null and the view shows empty text.
            msg = getArguments().getString("msg", " EricDress ");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog already returns the created dialog when onCreateView runs for a
        // DialogFragment, so the key listener and window background can be set here.
        getDialog().setOnKeyListener(this);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_bag_msg_remind_dialog,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ftv_msg = (FontTextView) view.findViewById(R.id.ftv_msg);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The message view is given its text first. Posting on that view runs the closing task on
        // the main thread after 1500 milliseconds.
        ftv_msg.setText(msg);
        // 显示片刻后自动关闭
        ftv_msg.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The state-loss variant is used because the timer can fire after the host has
                // saved its state. A fragment that has already left its host has nothing to
                // dismiss.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        }, 1500);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for the back key consumes it, so the dialog stays up. Other keys fall
        // through to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
