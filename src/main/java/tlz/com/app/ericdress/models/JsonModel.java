package tlz.com.app.ericdress.models;

import java.io.Serializable;

/**
 * Envelope of every web API answer: Code 0 and Success true for an answer that worked, Message
 * for the text to show, Data for the payload read as the caller's model.
 */
public class JsonModel<T> implements Serializable {
    public int Code;
    public boolean Success;
    public String Message;
    public T Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public boolean getSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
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
