/*
 * Image record holding an ID, source, hash, size, sort key and feature strings, where identity and
 * ordering use different fields. equals and hashCode look only at ImageID, so a deduplicating
 * collection drops a second image with the same ID even if its Src differs. compareTo looks only
 * at Sort, so sorting puts lower Sort values first.
 */
package tlz.com.app.ericdress.models.PMS;

import java.io.Serializable;

public class Image  implements Comparable<Image>, Serializable
{
    /**
     * Integer fields start at 0, strings at null and IsShow at false, so an image that was never
     * filled in has ID 0 and Sort 0.
     */
    private Integer ImageID = 0;
    private String Src= null;
    private String MD5 = null;
    private Integer Width = 0;
    private Integer Height = 0;
    private Integer Sort = 0;
    private String ColorFeature = null;
    private String ContentFeature = null;
    private Boolean IsShow = false;

    public Boolean getShow() {
        return IsShow;
    }

    public void setShow(Boolean show) {
        IsShow = show;
    }

    public Integer getImageID() {
        return ImageID;
    }

    public void setImageID(Integer imageID) {
        ImageID = imageID;
    }

    public String getSrc() {
        return Src;
    }

    public void setSrc(String src) {
        Src = src;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public Integer getWidth() {
        return Width;
    }

    public void setWidth(Integer width) {
        Width = width;
    }

    public Integer getHeight() {
        return Height;
    }

    public void setHeight(Integer height) {
        Height = height;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    public String getColorFeature() {
        return ColorFeature;
    }

    public void setColorFeature(String colorFeature) {
        ColorFeature = colorFeature;
    }

    public String getContentFeature() {
        return ContentFeature;
    }

    public void setContentFeature(String contentFeature) {
        ContentFeature = contentFeature;
    }

    @Override
    public int compareTo(Image other)
    {
        // This ordering need not agree with equals. Two images with Sort 2 but IDs 5 and 8 compare
        // as 0 yet are not equal, so a sorted set built on this order keeps only one of them. A
        // null Sort on either side throws.
        return this.Sort.compareTo(other.Sort);
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean isExsit = false;
        if(obj instanceof Image)
        {
            Image other  = (Image)obj;
            // Equality reads the argument's ImageID first, so that ID must be non-null when equals
            // is called.
            isExsit = other.ImageID.equals(this.ImageID);
        }
        return isExsit;
    }

    @Override
    public int hashCode()
    {
        // A null ImageID hashes to 0, which is the same hash an image with the default ID 0 gets.
        return ImageID==null ? 0 : ImageID.hashCode();
    }
}
