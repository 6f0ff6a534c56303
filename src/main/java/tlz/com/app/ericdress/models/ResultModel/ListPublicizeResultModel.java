/*
 * Carries a list of AdInfoListModel entries alongside the fields inherited from BaseResultModel,
 * read and replaced through its two accessors.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class ListPublicizeResultModel extends BaseResultModel {
    List<AdInfoListModel> publicizeList;

    public List<AdInfoListModel> getPublicizeList() {
        return publicizeList;
    }

    public void setPublicizeList(List<AdInfoListModel> publicizeList) {
        this.publicizeList = publicizeList;
    }
}
