package tlz.com.app.ericdress.mvvm.view.widget.TlzHeadScrollLayoutConfig;

/**
 * Holds the container type under the scroll layout's package: TlzScrollAbleLayout is a
 * CtrlHeaderViewPager, so its containers are the header pager's containers.
 */
public class HeaderScrollHelper {

    public interface ScrollableContainer extends tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper.ScrollableContainer {
    }
}
