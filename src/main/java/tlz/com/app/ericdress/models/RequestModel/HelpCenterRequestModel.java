/*
 * Holds a category ID and a culture ID for a help-centre request; cultureID is public and starts
 * at 0 rather than at ConfigManager's default.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class HelpCenterRequestModel extends BaseRequestModel {
    private int oneCategoryID;
    public int getOneCategoryID() {
        return oneCategoryID;
    }

    public void setOneCategoryID(int oneCategoryID) {
        this.oneCategoryID = oneCategoryID;
    }

    public int getCultureID() {
        return cultureID;
    }

    public void setCultureID(int cultureID) {
        this.cultureID = cultureID;
    }

    public int cultureID=0;
}
