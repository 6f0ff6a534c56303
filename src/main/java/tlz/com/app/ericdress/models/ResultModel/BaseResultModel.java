/*
 * Common parent of the response models. It extends BaseObservable for data binding and holds
 * resultTime, which fastjson reads and writes using a year/month/day, 24-hour pattern.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.databinding.BaseObservable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseResultModel extends BaseObservable implements Serializable {

    @JSONField(format = "yyyy/MM/dd HH:mm:ss")
    private Date resultTime;

    public Date getResultTime() {
        return resultTime;
    }

    public void setResultTime(Date resultTime) {
        this.resultTime = resultTime;
    }
}
