/*
 * Image that also carries an OrginalSrc string. Equality by ImageID and ordering by Sort come
 * unchanged from Image.
 */
package tlz.com.app.ericdress.models.PMS;

import java.io.Serializable;

public class QuickViewImage extends Image implements Serializable
{

    private String OrginalSrc=null;

    public String getOrginalSrc()
    {
        return OrginalSrc;
    }

    public void setOrginalSrc(String orginalSrc)
    {
        OrginalSrc = orginalSrc;
    }
}
