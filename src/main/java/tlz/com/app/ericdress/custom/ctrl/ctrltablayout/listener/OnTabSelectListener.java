package tlz.com.app.ericdress.custom.ctrl.ctrltablayout.listener;

/**
 * Told when the user taps a tab: onTabSelect for a tab that was not selected, onTabReselect for
 * the selected one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
