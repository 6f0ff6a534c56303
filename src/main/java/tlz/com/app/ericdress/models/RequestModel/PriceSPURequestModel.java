/*
 * Carries SPU, LeiMu, category, platform and culture values for an SPU price request.
 */
package tlz.com.app.ericdress.models.RequestModel;

/**
 * 普通商品（SPU）调价
 */
public class PriceSPURequestModel extends BaseRequestModel {

    /**
     * Holds one Integer, starting at 0, although its accessors are named getSpuIds/setSpuIds.
     */
    private Integer SPUID = 0;

    public Integer getSpuIds() {
        return SPUID;
    }

    public void setSpuIds(Integer spuIds) {
        SPUID = spuIds;
    }

    private String leiMuIds;


    public String getLeiMuIds() {
        return leiMuIds;
    }

    public void setLeiMuIds(String leiMuIds) {
        this.leiMuIds = leiMuIds;
    }

    private int categoryId;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int[] getPlatform() {
        return platform;
    }

    public void setPlatform(int[] platform) {
        this.platform = platform;
    }

    private int[]platform;

    public String getCultureId() {
        return cultureId;
    }

    public void setCultureId(String cultureId) {
        this.cultureId = cultureId;
    }

    public String cultureId = null;

    /**
     * Any call, whatever its argument, replaces platform with a new array {1, 2, 3}; the int[]
     * setter instead stores the caller's array.
     */
    public void setPlatform(int platform){

        this.platform=new int[]{1,2,3};
    }
}
