/*
 * Dialog fragment that shows an invite code and offers to open the invite-friends screen.
 * onCreateView does all the setup. It inflates the data-bound layout, clears the window
 * background, reads the code from the arguments and wires the close and invite buttons, each of
 * which dismisses the dialog.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.DialogInviteFriendBinding;
import tlz.com.app.ericdress.mvvm.view.activity.InviteFriendsActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;

public class InviteFriendDialog extends BaseDialogFragment {

    private DialogInviteFriendBinding binding;
    private String code;

    @SuppressLint("StringFormatMatches")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater ,R.layout.dialog_invite_friend ,container ,false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The code has to be read before it is shown. With no arguments or no InviteCode key it
        // stays null, and the field shows empty text.
        initArguments();
        binding.ftvInviteCode.setText(code);
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.ftvInvitesNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mActivity is inherited from BaseDialogFragment. The new screen is started before
                // the dialog is dismissed.
                Intent intent = new Intent(mActivity ,InviteFriendsActivity.class);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        return binding.getRoot();
    }

    /**
     * The invite code is read from the InviteCode key of the arguments bundle. A null bundle
     * leaves the field unchanged.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null){
            code = bundle.getString("InviteCode");
        }
    }
}
