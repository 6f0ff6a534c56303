package tlz.com.app.ericdress.mvvm.view;

import android.content.Context;
import android.view.View;

/**
 * 加载页面 主要负责: 加载中, 加载错误, 加载成功, 三个步骤的 View 切换显示
 */
public interface LoadingView {

    /**
     * 显示加载中
     */
    public void showLoading();

    /**
     * 显示加载完成后的内容
     */
    public void showContent();

    /**
     * 显示加载出错信息
     */
    public void showError(int resId, View.OnClickListener l);

    /**
     * Context that the loading, content and error views of this loader belong to.
     */
    public Context getContext();

}
