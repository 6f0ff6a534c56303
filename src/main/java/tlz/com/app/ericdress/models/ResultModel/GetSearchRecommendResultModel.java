/*
 * Answer model that adds a single list to BaseResultModel; getData returns the stored list itself,
 * which stays null until setData has run.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

import tlz.com.app.ericdress.models.resultbean.GetSearchRecommendBean;

/**
 * Data holds the recommended searches.
 */
public class GetSearchRecommendResultModel extends BaseResultModel {
    private List<GetSearchRecommendBean> Data;

    public List<GetSearchRecommendBean> getData() {
        return Data;
    }

    public void setData(List<GetSearchRecommendBean> data) {
        Data = data;
    }
}
