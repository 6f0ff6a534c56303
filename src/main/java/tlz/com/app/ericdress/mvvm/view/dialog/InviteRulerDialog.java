/*
 * Shows the invite rules in a dialog with a transparent window background; the close button is the
 * only behavior wired here, and it dismisses the dialog.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.DialogInviteRulesBinding;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

public class InviteRulerDialog extends BaseDialogFragment {
    DialogInviteRulesBinding binding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_invite_rules, container, false);
        //设置 Dialog 背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the close tap dismiss the dialog even after the
                // host's state has been saved, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        return binding.getRoot();
    }
}
