/*
 * Holds a card-list response where Data is an object wrapping the list as cardInfoList, unlike
 * GetCardListResultModel whose Data is the list itself. The code, message, error, success flag and
 * response ticks sit next to it as public fields with paired accessors.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class GetCenterCardListResultModel extends BaseResultModel {
    /**
     * Code : 0
     * Data : {"cardInfoList":[]}
     * Error : null
     * Message : Operation completed successfully.
     * ResponseTicks : 636394704370000000
     * Success : true
     */
    public int Code;
    /**
     * Reaching the cards takes two steps, getData() then getCardInfoList(), and either step can
     * return null.
     */
    public DataEntity Data;
    public String Error;
    public String Message;
    /**
     * ResponseTicks is kept as a String. The sample value has eighteen digits.
     */
    public String ResponseTicks;
    public boolean Success;

    public void setCode(int Code) {
        this.Code = Code;
    }

    public int getCode() {
        return Code;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public boolean getSuccess() {
        return Success;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public String getError() {
        return Error;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setResponseTicks(String ResponseTicks) {
        this.ResponseTicks = ResponseTicks;
    }

    public String getResponseTicks() {
        return ResponseTicks;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * DataEntity is static so it can be created on its own. Its single list field is
     * package-private and is reached through the accessors.
     */
    public static class DataEntity {

        List<CardListModel> cardInfoList;

        public List<CardListModel> getCardInfoList() {
            return cardInfoList;
        }

        public void setCardInfoList(List<CardListModel> cardInfoList) {
            this.cardInfoList = cardInfoList;
        }
    }
}
