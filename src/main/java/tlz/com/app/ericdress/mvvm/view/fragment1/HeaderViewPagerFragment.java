package tlz.com.app.ericdress.mvvm.view.fragment1;

import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;

/**
 * 抽象一个基类的HeaderViewPagerFragment类，
 * 所有使用Fragment作为HeaderViewPager的页面
 * 都需要继承此类，实现ScrollableContainer接口
 */
public abstract class HeaderViewPagerFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {
}
