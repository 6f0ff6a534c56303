/*
 * Model record holding a name, birthday, sex, image string, a list of MoteInfo measurements and a
 * required value. It extends BaseObservable for data binding, but none of its setters call
 * notifyPropertyChanged. getWearSize is the only derived value.
 */
package tlz.com.app.ericdress.models.PMS;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Mote extends BaseObservable implements Serializable
{
    /**
     * MoteID starts at 0, and every other field starts null.
     */
    private Integer MoteID = 0;
    private String Name =null;
    private Date Birthday=null;
    private String Sex=null;
    private List<MoteInfo> Infos=null;
    private String Image=null;
    private String RequiredValue=null;

    public String getWearSize() {
        // Plain string concatenation: RequiredValue "M" gives "Wear Size:M", and an unset null
        // value gives "Wear Size:null".
        return "Wear Size:"+RequiredValue;
    }

    public Integer getMoteID() {
        return MoteID;
    }

    public void setMoteID(Integer moteID) {
        MoteID = moteID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Date getBirthday() {
        return Birthday;
    }

    public void setBirthday(Date birthday) {
        Birthday = birthday;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public List<MoteInfo> getInfos() {
        return Infos;
    }

    public void setInfos(List<MoteInfo> infos) {
        Infos = infos;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getRequiredValue() {
        return RequiredValue;
    }

    public void setRequiredValue(String requiredValue) {
        RequiredValue = requiredValue;
    }

}
