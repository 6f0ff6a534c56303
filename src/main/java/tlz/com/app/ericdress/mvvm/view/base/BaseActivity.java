package tlz.com.app.ericdress.mvvm.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import java.util.Arrays;
import java.util.Locale;

import tlz.com.app.ericdress.config.ConfigManager;

/**
 * Activity基类: keeps the activity and its context for subclasses, and closes the screen from a
 * layout's back button.
 */
public class BaseActivity extends AppCompatActivity {

    protected BaseActivity mActivity;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
    }

    /**
     * 返回按钮点击: closes this screen.
     */
    public void onClickFinish(View view) {
        finish();
    }

    /**
     * Shows the screen in the language chosen in settings, as the splash screen does: one of the
     * site's languages (EN, AR, DE, ES, FR, IT), else the device's.
     */
    public void initLanguage() {
        String code = ConfigManager.getDefaultCultureCode();
        Configuration config = getResources().getConfiguration();
        boolean known = !TextUtils.isEmpty(code)
                && Arrays.asList("EN", "AR", "DE", "ES", "FR", "IT").contains(code.toUpperCase(Locale.ROOT));
        config.locale = known ? new Locale(code.toLowerCase(Locale.ROOT)) : Locale.getDefault();
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
