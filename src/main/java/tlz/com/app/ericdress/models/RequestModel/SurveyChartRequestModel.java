/*
 * Carries a category id and a culture id for a chart request; both are public, start at 0, and the
 * accessors read and write those same fields.
 */
package tlz.com.app.ericdress.models.RequestModel;

/**
 * 榜单信息获取请求
 */
public class SurveyChartRequestModel extends BaseRequestModel {
    //分类ID
    public Integer CategoryID = 0 ;
    //	语言ID
    public Integer CultureID  = 0;

    public Integer getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Integer categoryID) {
        CategoryID = categoryID;
    }

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }
}
