/*
 * Holds one sign-out flag that starts true until changed through setSignOut.
 */
package tlz.com.app.ericdress.mvvm.frame.eventbusevent;

public class UserSignOutEvent {

    private boolean isSignOut = true;

    public boolean isSignOut() {
        return isSignOut;
    }

    public void setSignOut(boolean signOut) {
        isSignOut = signOut;
    }
}
