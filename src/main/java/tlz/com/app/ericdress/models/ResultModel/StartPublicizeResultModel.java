/*
 * Holds a list of publicize entries next to the inherited base result fields. The list stays null
 * until setPublicizeList stores the caller's list as given.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class StartPublicizeResultModel extends BaseResultModel {
    private List<Ad_info_listViewModel> publicizeList;

    public List<Ad_info_listViewModel> getPublicizeList() {
        return this.publicizeList;
    }

    public void setPublicizeList(List<Ad_info_listViewModel> publicizeList) {
        this.publicizeList = publicizeList;
    }
}
