package tlz.com.app.ericdress.models;

import java.io.Serializable;

/**
 * Envelope of every web API answer: Code 0 and Success true for an answer that worked, Message
 * for the text to show, Data for the payload read as the caller's model.
 */
public class JsonModel<T> implements Serializable {
    public Integer Code;
    public Boolean Success;
    public String Message;
    public T Data;

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }

    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
