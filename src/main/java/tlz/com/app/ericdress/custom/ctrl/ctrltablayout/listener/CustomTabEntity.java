package tlz.com.app.ericdress.custom.ctrl.ctrltablayout.listener;

/**
 * One tab of a CtrlCommonTabLayout: its title and the drawable resources of its icon when selected
 * and when not.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
