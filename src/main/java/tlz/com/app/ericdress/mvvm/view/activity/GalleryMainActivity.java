/*
 * Hosts GalleryMainFragment in the container view. pathType is read from the intent extra,
 * defaulting to 0, and copied into the fragment before it is added. When the activity resumes, the
 * fragment is told it is visible.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.google.firebase.perf.metrics.AppStartTrace;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.ActivityGalleryMainBinding;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.fragment.GalleryMainFragment;

public class GalleryMainActivity extends BaseActivity {

    ActivityGalleryMainBinding binding;

    GalleryMainFragment fragment;
    public int pathType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.GalleryMainActivity");
        super.onCreate(savedInstanceState);
        // Must run before the fragment is created so that the fragment gets the intent's pathType
        // rather than the default.
        getIntentData();
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_gallery_main);


        fragment = new GalleryMainFragment();
        // Set on the fragment field before the transaction commits, so the value is present when
        // the fragment starts.
        fragment.pathType = this.pathType;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.commit();

    }

    public void getIntentData() {
        pathType = getIntent().getIntExtra("pathType", pathType);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.GalleryMainActivity");
        super.onResume();
        // The fragment is created in onCreate, so it is always set by the time this runs.
        fragment.setVisibleToUser(true);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.GalleryMainActivity");
        super.onStart();
    }

}
