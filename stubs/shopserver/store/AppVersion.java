// Stand-in for the shop's web API, on loopback: the latest Android release the shop announces, in
// its in-memory store.
package shopserver.store;

public final class AppVersion {
    public int versionCode;
    public String versionName;
    /** Release notes; a "\n" in the text is a line break. */
    public String log = "";
    /** Installed versions below this code must update (0: no forced update). */
    public int forceBelowCode;
    public String title = "";
    /** Image name on this server, empty for none. */
    public String image = "";

    public AppVersion(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
