/*
 * Groups two AdInfoListModel images and a list of AdInfoListModel entries. It does not extend
 * BaseRequestModel, so it carries no device or user data.
 */
package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;

import tlz.com.app.ericdress.models.ResultModel.AdInfoListModel;

public class FlashSaleModel {
    /**
     * The fields are public and also have accessors, so they may be read or written either way,
     * and each starts null.
     */
    public AdInfoListModel preFlashSaleImage;
    public AdInfoListModel flashSaleImage;
    public List<AdInfoListModel> publicizeList;

    public AdInfoListModel getPreFlashSaleImage() {
        return preFlashSaleImage;
    }

    public void setPreFlashSaleImage(AdInfoListModel preFlashSaleImage) {
        this.preFlashSaleImage = preFlashSaleImage;
    }

    public AdInfoListModel getFlashSaleImage() {
        return flashSaleImage;
    }

    public void setFlashSaleImage(AdInfoListModel flashSaleImage) {
        this.flashSaleImage = flashSaleImage;
    }

    public List<AdInfoListModel> getPublicizeList() {
        return publicizeList;
    }

    public void setPublicizeList(List<AdInfoListModel> publicizeList) {
        this.publicizeList = publicizeList;
    }
}
