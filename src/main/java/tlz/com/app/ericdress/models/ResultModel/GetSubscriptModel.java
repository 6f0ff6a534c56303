/*
 * Describes a JSON payload whose data part is a list of Subscripted entries, each holding three
 * int ids with plain accessors; the list wrapping itself comes from the generic JsonModel parent.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

import tlz.com.app.ericdress.models.JsonModel;

public class GetSubscriptModel extends JsonModel<List<GetSubscriptModel.Subscripted>> {
    public static class Subscripted {
        private int FlashId;
        private int PID;
        private int SPUID;

        public int getFlashId() {
            return FlashId;
        }

        public void setFlashId(int flashId) {
            FlashId = flashId;
        }

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public int getSPUID() {
            return SPUID;
        }

        public void setSPUID(int SPUID) {
            this.SPUID = SPUID;
        }
    }
}
