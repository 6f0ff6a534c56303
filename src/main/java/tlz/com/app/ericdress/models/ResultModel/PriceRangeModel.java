/*
 * A serializable price filter option that carries begin and end bounds as strings and a sort
 * value. The only constructor sets all three fields, so the class has no no-argument constructor.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.io.Serializable;

/**
 * 价格条件筛选项
 */
public class PriceRangeModel implements Serializable{
    private String PriceBegin;
    private String PriceEnd;
    /**
     * The constructor always overwrites this 0 default with the argument it is given, including
     * null.
     */
    private Integer    PriceSort=0;

    public PriceRangeModel(Integer pPriceSort,String pPriceBegin, String pPriceEnd){
        PriceBegin=pPriceBegin;
        PriceEnd=pPriceEnd;
        PriceSort=pPriceSort;
    }

    public String getPriceBegin() {
        return PriceBegin;
    }

    public void setPriceBegin(String priceBegin) {
        PriceBegin = priceBegin;
    }

    public String getPriceEnd() {
        return PriceEnd;
    }

    public void setPriceEnd(String priceEnd) {
        PriceEnd = priceEnd;
    }

    public Integer getPriceSort() {
        return PriceSort;
    }

    public void setPriceSort(Integer priceSort) {
        PriceSort = priceSort;
    }
}
