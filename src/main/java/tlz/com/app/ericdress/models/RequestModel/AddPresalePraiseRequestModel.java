/*
 * Carries presale, SPUID and PID values in public fields beside the base request data.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.io.Serializable;

public class AddPresalePraiseRequestModel extends BaseRequestModel implements Serializable {
    public int PresaleID;
    public int SPUID;
    public int PID;
}
