/*
 * Carries one list of PID values, null until set, beside the base request data.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;

public class DeleteFavoriteRequestModel extends BaseRequestModel {
    private List<Integer> PIDList;

    public List<Integer> getPIDList() {
        return PIDList;
    }

    public void setPIDList(List<Integer> PIDList) {
        this.PIDList = PIDList;
    }
}
