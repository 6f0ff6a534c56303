/*
 * Serializable pair of strings for one tracking entry; HandleTime stays a plain string, so no date
 * parsing or formatting happens here.
 */
package tlz.com.app.ericdress.models.resultbean;

import java.io.Serializable;

public class OrderTrackDetailBean implements Serializable {

    private String Desciption;
    private String HandleTime;

    public String getDesciption() {
        return Desciption;
    }

    public void setDesciption(String Desciption) {
        this.Desciption = Desciption;
    }

    public String getHandleTime() {
        return HandleTime;
    }

    public void setHandleTime(String HandleTime) {
        this.HandleTime = HandleTime;
    }
}
