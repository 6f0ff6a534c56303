package tlz.com.app.ericdress.mvvm.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;

/**
 * 列表页Fragment基类: a product-list page in a pager under a scrolling header. The page makes its
 * view in initView and fills it in initData once the host activity exists.
 */
public abstract class NewInBaseFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

    /**
     * The host activity, from attach on; initView and the page's adapters build their views with
     * it.
     */
    protected Context mContext;

    public abstract View initView();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }
}
