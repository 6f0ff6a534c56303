package tlz.com.app.ericdress.mvvm.viewbiz;

import android.text.TextUtils;
import android.view.View;

import tlz.com.app.ericdress.utils.JumpUtil;

public class HomeBiz {

    /**
     * Opens the screen an advert's link names, from the view that was tapped. An empty link does
     * nothing.
     */
    public static void adJump(View view, String url) {
        if (!TextUtils.isEmpty(url)) {
            JumpUtil.jump(view.getContext(), url);
        }
    }
}
