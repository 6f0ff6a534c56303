/*
 * Holds one product-id record with site, product, source type, category and rule name values,
 * exposed only through getters and setters and carrying no logic.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class ProductidsResultModel {
    /**
     * SiteId : 1
     * Pid : 10657
     * SourceType : 1
     * Brand : null
     * CategoryId : 85
     * RuleName : 通用规则
     */

    private long SiteId;
    /**
     * The numeric ids are primitive long, so an instance that was never given a value reports 0
     * rather than null.
     */
    private long Pid;
    private long SourceType;
    /**
     * Brand is typed Object, so whatever is assigned, null included, is stored and returned
     * unchanged with no conversion.
     */
    private Object Brand;
    private long CategoryId;
    private String RuleName;

    public long getSiteId() {
        return SiteId;
    }

    public void setSiteId(long SiteId) {
        this.SiteId = SiteId;
    }

    public long getPid() {
        return Pid;
    }

    public void setPid(long Pid) {
        this.Pid = Pid;
    }

    public long getSourceType() {
        return SourceType;
    }

    public void setSourceType(long SourceType) {
        this.SourceType = SourceType;
    }

    public Object getBrand() {
        return Brand;
    }

    public void setBrand(Object Brand) {
        this.Brand = Brand;
    }

    public long getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(long CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getRuleName() {
        return RuleName;
    }

    public void setRuleName(String RuleName) {
        this.RuleName = RuleName;
    }
}
