/*
 * Shows an update prompt whose title and body text come from the fragment's arguments, along with
 * a line carrying a randomly picked percentage. The update button tries to open the app's listing
 * in the Play Store app, then closes the dialog whether or not an activity was found. The close
 * icon only dismisses. Arguments are read inside onCreateView, so they must be set before the
 * dialog creates its view.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.DialogVersionUpdateBinding;
import tlz.com.app.ericdress.mvvm.view.base.BaseDialogFragment;
import tlz.com.app.ericdress.utils.AppUtil;

public class VersionUpdateDialog extends BaseDialogFragment {
    private DialogVersionUpdateBinding binding;
    private String content;
    private String messagetitle;

    @SuppressLint("StringFormatMatches")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= (DialogVersionUpdateBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_version_update,container,false);
        // A ColorDrawable of color 0 is fully transparent, so the layout's own background shows
        // instead of the default window frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
          initArguments();
        // The title is replaced only when a non-empty value was passed, so the layout's default
        // title stays otherwise.
        if (!TextUtils.isEmpty(messagetitle)){
            binding.ftvNewVersionTitle.setText(messagetitle);
        }
        // Math.random() is in [0, 1), so this gives [60, 90), and the cast truncates to 60..89;
        // for example 0.5 gives 75, shown as "75%".
        int random = (int) ((Math.random()*30)+60);
        binding.ftvUpdateUser.setText(String.format(getString(R.string.user_have_update),random+"%"));
        binding.ftvVersionContent.setText(content);
        binding.ftvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + AppUtil.getPackageName()));
                // Restricting the intent to the Play Store package makes startActivity throw
                // ActivityNotFoundException when that app is absent, which the catch below
                // absorbs.
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No Play Store app can open the listing; the dialog just closes.
                }
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // host has saved its state.
                VersionUpdateDialog.this.dismissAllowingStateLoss();
            }
        });
        binding.ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VersionUpdateDialog.this.dismissAllowingStateLoss();
            }
        });
        return binding.getRoot();
    }

    /**
     * Keys are case-sensitive ("content", "Messagetitle"); with no bundle both fields stay null
     * and the body text is set empty.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments!=null){
            content = arguments.getString("content");
            messagetitle = arguments.getString("Messagetitle");
        }
    }
}
