package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;

/**
 * One help article of a help category. It travels in intents, so it stays serializable.
 */
public class View_help_center_content_culture implements Serializable {
    private int ID;
    private String Title;
    private String Content;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
