/*
 * Holds string-typed product query values: SPU IDs (both a list string and a single spuId), pId,
 * culture, platform, country name, email and email type ID. It extends BaseRequestModel and
 * declares Serializable. Every field is public with a getter/setter pair, and all start null.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.io.Serializable;

public class ProductRequestModel extends BaseRequestModel implements Serializable {
    public String getSpuIds() {
        return spuIds;
    }

    public void setSpuIds(String spuIds) {
        this.spuIds = spuIds;
    }

    public String spuIds;

    public String getEmaiTypeId() {
        return emaiTypeId;
    }

    public void setEmaiTypeId(String emaiTypeId) {
        this.emaiTypeId = emaiTypeId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String email=null;
    public String emaiTypeId;

    public void setCultureId(String cultureId) {
        this.cultureId = cultureId;
    }

    public String getCultureId() {
        return cultureId;
    }

    public String cultureId=null;//文化信息

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String spuId=null;
    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String countryName;

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String pId=null;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String platform=null;

    /**
     * Reports only culture, spuId, pId and platform. With cultureId "1", spuId "5" and the rest
     * unset, it returns "cultureId:1,spuId:5,pId:null,platform:null", since %s prints a null as
     * the text null.
     */
    @Override
    public String toString() {
         return String.format("cultureId:%s,spuId:%s,pId:%s,platform:%s",cultureId,spuId,pId,platform);
    }
}
