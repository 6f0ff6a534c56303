/*
 * Carries the LeiMu page options: the LeiMu ID, flash-sale ID, culture and platform, a header
 * image stream, and the merge-page and upcoming flags. Every field is public and also has a
 * getter/setter pair, so callers may assign a field directly or through its setter with the same
 * effect.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.io.InputStream;

/**
 * 获取LeiMu信息。
 */
public class LeiMuRequestModel extends BaseRequestModel {

    public Integer leiMuID;

   /**
    * The model only keeps the stream reference; nothing here opens, reads or closes it, so the
    * caller that supplied it manages its life.
    */
   public InputStream headImage;

    public boolean IsLeiMuMergePage;

    public InputStream getHeadImage() {
        return headImage;
    }

    public void setHeadImage(InputStream headImage) {
        this.headImage = headImage;
    }

    public boolean isLeiMuMergePage() {
        return IsLeiMuMergePage;
    }

    public void setLeiMuMergePage(boolean leiMuMergePage) {
        IsLeiMuMergePage = leiMuMergePage;
    }

    public Integer getLeiMuID() {
        return leiMuID;
    }

    public void setLeiMuID(Integer leiMuID) {
        this.leiMuID = leiMuID;
    }

    public boolean isUpComing() {
        return isUpComing;
    }

    public void setUpComing(boolean upComing) {
        isUpComing = upComing;
    }

    /**
     * 是否是即将上架页。
     */
    public boolean isUpComing;

    public Integer getFlashSaleId() {
        return flashSaleId;
    }

    public void setFlashSaleId(Integer flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    /**
     * 闪购id。
     */
    public Integer flashSaleId;

    /**
     * 文化ID。
     */
    public Integer cultureId = 0;

    public Integer getCultureId() {
        return cultureId;
    }

    public void setCultureId(Integer cultureId) {
        this.cultureId = cultureId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer platform =0;

}
