/*
 * Extends BaseResultModel with one list of PublicizeListResultModel entries, which is set and read
 * through its accessors.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class PubliczeListModel extends BaseResultModel {


    public List<PublicizeListResultModel> getPublicizeList() {
        return publicizeList;
    }

    public void setPublicizeList(List<PublicizeListResultModel> publicizeList) {
        this.publicizeList = publicizeList;
    }

    /**
     * The list is package-private and stays null until setPublicizeList or same-package code
     * assigns it.
     */
    List<PublicizeListResultModel> publicizeList;


}
