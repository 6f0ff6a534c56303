/*
 * Holds one size-chart value, possibly a range of two strings, and renders it as display text in
 * toString.
 */
package tlz.com.app.ericdress.models.PMS;

import android.text.TextUtils;

import java.io.Serializable;

public class SizeChartCell implements Serializable{
    public String getValueFirst() {
        return ValueFirst;
    }

    public void setValueFirst(String valueFirst) {
        ValueFirst = valueFirst;
    }

    public String getValueSecond() {
        return ValueSecond;
    }

    public void setValueSecond(String valueSecond) {
        ValueSecond = valueSecond;
    }

    public String ValueFirst=null;
    public String ValueSecond=null;

    @Override
    public String toString()
    {
        // Empty and null both count as empty. Examples: (null, null) gives "/", ("90", "") gives
        // "90", ("90", "95") gives "90 - 95".
        if(TextUtils.isEmpty(ValueFirst)&&TextUtils.isEmpty(ValueSecond)){
            return "/";
        }
        else if(TextUtils.isEmpty(ValueSecond))
        {
            return ValueFirst;
        }
        return ValueFirst+" - " + ValueSecond;
    }


}
