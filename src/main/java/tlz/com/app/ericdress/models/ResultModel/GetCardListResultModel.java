/*
 * Holds a card-list response whose Data is the list of CardListModel itself, next to the code,
 * success flag, error, message and response ticks. The fields are public, so they can be read or
 * set directly as well as through the paired accessors.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * The sample in the comment below shows an empty Data array with Success true, so an empty list is
 * a normal successful result.
 */
public class GetCardListResultModel extends BaseResultModel {
    /**
     * Code : 0
     * Data : []
     * Error : null
     * Message : null
     * ResponseTicks : null
     * Success : true
     */

    public int Code;
    public String Error;
    public String Message;
    public String ResponseTicks;
    /**
     * The success getter is named getSuccess, not isSuccess.
     */
    public boolean Success;
    /**
     * Data can be null or empty, and callers should handle both before iterating.
     */
    public List<CardListModel> Data;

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

    public List<CardListModel> getData() {
        return Data;
    }

    public void setData(List<CardListModel> Data) {
        this.Data = Data;
    }


}
