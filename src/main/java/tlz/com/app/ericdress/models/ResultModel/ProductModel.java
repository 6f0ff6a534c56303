/*
 * A plain holder of product identifiers and labels. Every field starts as an empty string or 0
 * rather than null, so each getter returns a non-null value until a setter is passed null.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class ProductModel {

    private String RuleName = "";
    private String Brand = "";
    /**
     * These are boxed Integers, so a setter can store null, and unboxing that value later, for
     * example in arithmetic, throws NullPointerException.
     */
    private Integer SiteId = 0;
    private Integer Pid = 0;
    private Integer SourceType = 0;
    private Integer CategoryId = 0;

    public String getRuleName() {
        return RuleName;
    }

    public void setRuleName(String ruleName) {
        RuleName = ruleName;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public Integer getSiteId() {
        return SiteId;
    }

    public void setSiteId(Integer siteId) {
        SiteId = siteId;
    }

    public Integer getPid() {
        return Pid;
    }

    public void setPid(Integer pid) {
        Pid = pid;
    }

    public Integer getSourceType() {
        return SourceType;
    }

    public void setSourceType(Integer sourceType) {
        SourceType = sourceType;
    }

    public Integer getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(Integer categoryId) {
        CategoryId = categoryId;
    }
}
