/*
 * Carries culture, LeiMu, sort and paging values for a presale request.
 */
package tlz.com.app.ericdress.models.RequestModel;

import tlz.com.app.ericdress.config.ConfigManager;

public class PresaleRequestModel extends BaseRequestModel {
    /**
     * Both culture values are taken from ConfigManager when the object is built and are also
     * public, so they can be set directly or through the setters.
     */
    public int CultureID=ConfigManager.getDefaultCultureId();
    public String   CultureCode=ConfigManager.getDefaultCultureCode();
    /**
     * Paging stays null until set, while LeiMuId starts at 0 and Sort starts as an empty string.
     */
    private Integer pageSize;
    private Integer pageIndex;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getLeiMuId() {
        return LeiMuId;
    }

    public void setLeiMuId(int leiMuId) {
        LeiMuId = leiMuId;
    }

    private int LeiMuId=0;
    public int getCultureID() {
        return CultureID;
    }

    public void setCultureID(int cultureID) {
        CultureID = cultureID;
    }

    public String getCultureCode() {
        return CultureCode;
    }

    public void setCultureCode(String cultureCode) {
        CultureCode = cultureCode;
    }

    public String Sort="";

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }
}
