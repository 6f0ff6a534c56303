package tlz.com.app.ericdress.mvvm.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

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
}
