/*
 * Generic response wrapper that adds a public Code, Success flag and typed Data payload to
 * BaseResultModel. Data is also reachable through a getter and setter.
 */
package tlz.com.app.ericdress.models;

import tlz.com.app.ericdress.models.ResultModel.BaseResultModel;

public class ResultBean<T> extends BaseResultModel {
    public int Code;
    public boolean Success;
    public T Data;

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
