package tlz.com.app.ericdress.mvvm.view.base;

import android.view.View;

import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;

/**
 * 数据页Fragment基类: a page of data in a pager under a scrolling header; the header scrolls away
 * before the page's scrollable view.
 */
public abstract class GankDataFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

    /**
     * 本地最新一期: the newest issue this page has shown.
     */
    public abstract String getLocalLatestIssue();

    /**
     * 数据类型
     */
    public abstract String getType();

    @Override
    public View getScrollableView() {
        return null;
    }
}
