/*
 * Holds a display text, an ID and an optional URL for a picker entry; it is Serializable and does
 * not extend BaseRequestModel.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.io.Serializable;

/**
 * 选择器使用的数据结构
 */
public class PickersRequestModel implements Serializable {


    private static final long serialVersionUID = 1L;
    private String showConetnt;
    private String showId;

    public String getShowConetnt() {
        return showConetnt;
    }

    public String getShowId() {
        return showId;
    }



    public PickersRequestModel(String showConetnt, String showId, String url){
        this.showConetnt=showConetnt;
        this.showId=showId;
        this.url=url;
    }

    public PickersRequestModel(String showConetnt, String showId){
        this.showConetnt=showConetnt;
        this.showId=showId;
    }


    public PickersRequestModel(){

    }

    /**
     * Set only by the three-argument constructor and has no getter; the other constructors leave
     * it null.
     */
    private String url;
}
