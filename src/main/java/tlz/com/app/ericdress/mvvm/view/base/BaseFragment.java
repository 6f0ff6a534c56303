package tlz.com.app.ericdress.mvvm.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment基类: the host activity, a name for logs, loading the data the first time the page is
 * shown (lazy loading inside a pager), and the scroll direction reported to the host.
 */
public class BaseFragment extends Fragment {

    /**
     * 滚动方向监听: up when the content scrolls up (the bottom bar hides), down when it scrolls
     * back.
     */
    public interface onScrollChangeListener {
        void up();

        void down();
    }

    protected BaseActivity mActivity;
    /**
     * The page's view, kept by subclasses that build it in onCreateView.
     */
    protected View rootView;
    protected onScrollChangeListener scrollChangelistener;
    /**
     * 底部导航位置: the position of this page's icon in the main tab bar.
     */
    protected int iconId;

    private boolean isViewCreated;
    private boolean isDataLoaded;

    public String getTAG() {
        return getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    public BaseActivity getmActivity() {
        return mActivity;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setonScrollChangeListener(onScrollChangeListener listener) {
        this.scrollChangelistener = listener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    /**
     * A page shown from the start loads here, once the subclass has finished setting up its view
     * (some build what lazyLoadData uses after calling super.onViewCreated or in
     * onActivityCreated).
     */
    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            onFragmentVisibleChange(isVisibleToUser);
        }
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
    }

    private void tryLazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            isDataLoaded = true;
            lazyLoadData();
        }
    }

    /**
     * 懒加载: runs once the view exists and the page is first shown.
     */
    protected void lazyLoadData() {
    }

    /**
     * 可见性变化: runs whenever the page is shown or hidden after its view exists.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
