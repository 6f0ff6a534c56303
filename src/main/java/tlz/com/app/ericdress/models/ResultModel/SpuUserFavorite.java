/*
 * Pairs an SPUID with a PID as a serializable holder; both are package-private boxed Integers that
 * start null.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;

public class SpuUserFavorite implements Serializable{
    Integer SPUID;
    Integer PID;

    public Integer getSPUID() {
        return SPUID;
    }

    public void setSPUID(Integer SPUID) {
        this.SPUID = SPUID;
    }

    public Integer getPID() {
        return PID;
    }

    public void setPID(Integer PID) {
        this.PID = PID;
    }
}
