/*
 * Wraps a help-center response as a list of category entries; the field is public and starts null,
 * so callers can bypass the accessors and must handle null.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class HelpCenterResultModel extends BaseResultModel {

    public List<View_help_center_category_culturePart> getHelpCenterCategoryList() {
        return helpCenterCategoryList;
    }

    public void setHelpCenterCategoryList(List<View_help_center_category_culturePart> helpCenterCategoryList) {
        this.helpCenterCategoryList = helpCenterCategoryList;
    }

    public List<View_help_center_category_culturePart> helpCenterCategoryList = null;

}
