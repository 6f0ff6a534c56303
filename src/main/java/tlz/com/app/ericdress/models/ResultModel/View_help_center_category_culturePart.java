/*
 * Represents one help-centre category as a tree node: its display name, numeric ID, child
 * categories of the same type and its content entries. It can be written with Java serialization.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;
import java.util.List;

public class View_help_center_category_culturePart implements Serializable {
    public View_help_center_category_culturePart(){}

    public View_help_center_category_culturePart(List<View_help_center_category_culturePart> helplistItem) {

    }

    /**
     * These are public fields with accessors, so callers may use either. DefaultCulureName starts
     * as an empty string while both lists start as null, so callers must null-check the lists
     * before iterating.
     */
    public String DefaultCulureName="";
    public List<View_help_center_category_culturePart> SonHelpCategorylist=null;
    public List<View_help_center_content_culture> ContentList=null;

    private int ID;
    public String getDefaultCulureName() {
        return DefaultCulureName;
    }

    public void setDefaultCulureName(String defaultCulureName) {
        DefaultCulureName = defaultCulureName;
    }

    public List<View_help_center_category_culturePart> getSonHelpCategorylist() {
        return SonHelpCategorylist;
    }

    public void setSonHelpCategorylist(List<View_help_center_category_culturePart> sonHelpCategorylist) {
        SonHelpCategorylist = sonHelpCategorylist;
    }

    public List<View_help_center_content_culture> getContentList() {
        return ContentList;
    }

    public void setContentList(List<View_help_center_content_culture> contentList) {
        ContentList = contentList;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
