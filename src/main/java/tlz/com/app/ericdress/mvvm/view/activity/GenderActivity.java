/*
 * Shows a three-way gender picker whose current choice arrives as the int extra "gender" and goes
 * back to the caller in the same extra when Back is pressed. Code 0 marks male, 1 female and 2
 * rather-not-say, and each lights exactly one check image; any other value, including the -1 used
 * when the extra is absent, lights none. Each tap handler updates the images, stores its code in
 * newSex and sets isFlag. onBackPressed reads isFlag to pick newSex or the untouched original sex,
 * then returns it with MyProfileActivity.MY_PROFILE_GENDER as the result code.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class GenderActivity extends BaseActivity {
    private ImageView iv_gender_female,iv_gender_male;
    private String sGender;
    private String gender;
    /**
     * Code received from the caller, or -1 when the extra is missing; it is sent back unchanged if
     * the user taps nothing.
     */
    int sex;
    /**
     * Code of the latest tap; onBackPressed reads it only once isFlag is true.
     */
    int newSex;
    private ImageView iv_rather_no_say;
    /**
     * Set by every tap handler and never cleared, so after any tap the result comes from newSex.
     */
    public boolean isFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records this activity's onCreate time on the Firebase Performance app-start trace, keyed
        // by its full class name; onStart and onResume make the matching calls.
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.GenderActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        // Must run before the switch below, which uses the image fields it binds.
        initView();
        Intent intent = getIntent();
        // The -1 default sends a missing extra to the default branch, which hides all three marks.
        sex = intent.getIntExtra("gender", -1);
        switch (sex) {
            case 0:
                iv_gender_male.setVisibility(View.VISIBLE);
                iv_gender_female.setVisibility(View.GONE);
                iv_rather_no_say.setVisibility(View.GONE);
                break;
            case 1:
                iv_gender_male.setVisibility(View.GONE);
                iv_gender_female.setVisibility(View.VISIBLE);
                iv_rather_no_say.setVisibility(View.GONE);
                break;
            case 2:
                iv_gender_male.setVisibility(View.GONE);
                iv_gender_female.setVisibility(View.GONE);
                iv_rather_no_say.setVisibility(View.VISIBLE);
                break;
            default:
                iv_gender_male.setVisibility(View.GONE);
                iv_gender_female.setVisibility(View.GONE);
                iv_rather_no_say.setVisibility(View.GONE);
                break;
        }
        EventUtil.pushScreenEvent("setting_gender");
    }

    private void initView() {
        iv_gender_female = (ImageView) findViewById(R.id.iv_gender_female);
        iv_gender_male = (ImageView) findViewById(R.id.iv_gender_male);
        iv_rather_no_say = (ImageView) findViewById(R.id.iv_rather_no_say);
    }

    public void onClickFemale(View view) {
        iv_gender_female.setVisibility(View.VISIBLE);
        iv_gender_male.setVisibility(View.GONE);
        iv_rather_no_say.setVisibility(View.GONE);
        sGender = "Female";
        newSex = 1;
        isFlag = true;
    }
    /**
     * Marks male as chosen with code 0, the same code that case 0 in onCreate displays.
     */
    public void onClickMale(View view) {
        iv_gender_male.setVisibility(View.VISIBLE);
        iv_gender_female.setVisibility(View.GONE);
        iv_rather_no_say.setVisibility(View.GONE);
        sGender = "Male";
        newSex = 0;
        isFlag = true;
    }

    /**
     * Code 2 matches case 2 in onCreate, so reopening the screen with this result shows the
     * rather-not-say mark.
     */
    public void onClickRather(View view) {
        iv_gender_male.setVisibility(View.GONE);
        iv_gender_female.setVisibility(View.GONE);
        iv_rather_no_say.setVisibility(View.VISIBLE);
        sGender = "Male";
        newSex = 2;
        isFlag = true;
    }

    /**
     * Maps a code to a label; any value other than 0 or 1, including 2 and -1, yields "Rather not
     * Say".
     */
    private String sex2Str(int sex) {
        switch (sex) {
            case 0:
                return "Male";
            case 1:
                return "Female";

            default:
                return "Rather not Say";
        }
    }

    @Override
    public void onBackPressed() {
        // Example: opened with gender=1, the user taps Male, so isFlag is true and 0 is returned;
        // with no tap 1 is returned, and -1 if the extra was absent.
        Intent intent = new Intent();
        if (isFlag){
            intent.putExtra("gender",newSex);
        }else{
            intent.putExtra("gender",sex);
        }
        setResult(MyProfileActivity.MY_PROFILE_GENDER,intent);
        finish();
    }

    @Override
    protected void onResume() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.GenderActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.GenderActivity");
        super.onStart();
    }
}
