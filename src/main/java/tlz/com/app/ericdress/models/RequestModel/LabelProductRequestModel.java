/*
 * Holds a label ID and the paging values pageIndex and pageSize. All three are int, so any one
 * left unset reads 0 rather than being absent.
 */
package tlz.com.app.ericdress.models.RequestModel;

public class LabelProductRequestModel extends BaseNoParamsRequestModel {
    private int pageIndex;
    private int pageSize;
    private int labelId;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }
}
