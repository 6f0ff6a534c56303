/*
 * A serializable pair of a subtitle text and a URL, both null until set. Each getter returns
 * whatever its setter last stored.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;

public class SubTitleResultModel implements Serializable{

    private String SubTitle=null, URL=null;
    public String getSubTitle() {
        return SubTitle;
    }
    public void setSubTitle(String subTitle) {
        SubTitle=subTitle;
    }
    public String getURL() {
        return URL;
    }
    public void setURL(String uRL) {
        URL=uRL;
    }
    

}
