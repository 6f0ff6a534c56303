/*
 * Shows a forced update screen with a title and release notes from the intent extras
 * "Messagetitle" and "content". A percentage of users who have updated is shown alongside them.
 * The update button opens this app's store listing and closes the screen only if the listing
 * opened.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.google.firebase.perf.metrics.AppStartTrace;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ActivityForcedUpdateBinding;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.AppUtil;

/**
 * Android 强制升级页面.
 */

public class ForcedUpdateActivity extends BaseActivity {
    private ActivityForcedUpdateBinding binding;
    private String content;
    private String messagetitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.ForcedUpdateActivity");
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and above, the status bar is made translucent.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forced_update);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            content = intent.getStringExtra("content");
            messagetitle = intent.getStringExtra("Messagetitle");
        }
        // The layout's default title is kept unless a non-empty title was passed.
        if (!TextUtils.isEmpty(messagetitle)){
            binding.ftvNewVersionTitle.setText(messagetitle);
        }
        // Math.random() is in [0, 1), so this gives 0 to 99; for example, 0.427 becomes 42, shown
        // as "42%".
        int random = (int)(Math.random() * 100);
        binding.ftvUpdateUser.setText(String.format(getString(R.string.user_have_update), random+"%"));

        binding.ftvVersionContent.setText(content);
        binding.ftvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens this app's listing in the Play Store app, or in another store app when
                // that one is missing or disabled.
                intent.setData(Uri.parse("market://details?id=" + AppUtil.getPackageName()));
                intent.setPackage("com.android.vending");
                if (intent.resolveActivity(getPackageManager()) == null) {
                    intent.setPackage(null);
                }
                // Needed so the store opens as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                    // Reached only if startActivity did not throw, so the screen closes only once
                    // the listing has opened.
                    finish();
                } catch (ActivityNotFoundException e) {
                    // No store app can open the listing, so this screen stays.
                }
            }
        });

    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.ForcedUpdateActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.ForcedUpdateActivity");
        super.onStart();
    }
}
