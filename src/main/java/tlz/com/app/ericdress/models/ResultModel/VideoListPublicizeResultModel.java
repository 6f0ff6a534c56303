/*
 * Adds to the base result a response time string and a list of Ad_info_listViewModel entries.
 */
package tlz.com.app.ericdress.models.ResultModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListPublicizeResultModel extends BaseResultModel{
    /**
     * Gson reads and writes this field under the JSON key resultTime, while Java code reaches it
     * as resultTimeX.
     */
    @SerializedName("resultTime")
    private String resultTimeX;
    private List<Ad_info_listViewModel> publicizeList;

    public String getResultTimeX() {
        return resultTimeX;
    }

    public void setResultTimeX(String resultTimeX) {
        this.resultTimeX = resultTimeX;
    }

    public List<Ad_info_listViewModel> getPublicizeList() {
        return publicizeList;
    }

    public void setPublicizeList(List<Ad_info_listViewModel> publicizeList) {
        this.publicizeList = publicizeList;
    }

}
