/*
 * Serializable wrapper around one list of Mote objects, stored and returned by reference;
 * serializing it needs serializable Mote elements.
 */
package tlz.com.app.ericdress.mvvm.model;

import java.io.Serializable;
import java.util.List;

import tlz.com.app.ericdress.models.PMS.Mote;

public class MoteInfoNeedDataModel implements Serializable {

    private List<Mote> moteInfoList;

    public List<Mote> getMoteInfoList() {
        return moteInfoList;
    }

    public void setMoteInfoList(List<Mote> moteInfoList) {
        this.moteInfoList = moteInfoList;
    }
}
