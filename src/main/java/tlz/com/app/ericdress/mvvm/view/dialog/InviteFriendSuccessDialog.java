/*
 * Shows a dialog telling the user an invite succeeded, with a count and a highlighted card name in
 * its description. onCreateView inflates the layout, reads the count from the arguments, builds
 * the HTML text and wires two buttons: one only closes the dialog, the other opens
 * InviteFriendsActivity and then closes it.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.DialogInviteFriendSuccessBinding;
import tlz.com.app.ericdress.mvvm.view.activity.InviteFriendsActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

public class InviteFriendSuccessDialog extends BaseDialogFragment {

    private DialogInviteFriendSuccessBinding binding;

    /**
     * Count shown in the description, read from the "number" argument.
     */
    private int num;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_invite_friend_success, container, false);
        //设置 Dialog 背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Must run before the format call below, because that call reads num.
        initArguments();
        // Wraps the card name in a font tag with color #FA4C00; Html.fromHtml turns the tag into
        // colored text when the description is set.
        String text = String.format("<font color='#FA4C00'>%s</font>", getString(R.string.a_free_delivery_card));
        String desc = String.format(getString(R.string.dialog_invite_friend_success_desc), String.valueOf(num), text);
        binding.ftvInviteDesc.setText(Html.fromHtml(desc));
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        binding.ftvInvitesNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });

        return binding.getRoot();
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt gives 0 when the key is absent, and num stays 0 when there are no arguments
            // at all.
            num = arguments.getInt("number");
        }
    }
}
