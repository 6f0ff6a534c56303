/*
 * A JsonModel whose data is a list of per-SPU review summaries. Its helpers read only the first
 * entry and fall back to default values when the list is null or empty.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.models.JsonModel;

public class ProductReviewsCountResultModel extends JsonModel<List<ProductReviewsCountResultModel.ReviewModel>>{

    /**
     * Starts from the localized reviews label plus "(0)". If the first entry has ReviewsCount 12,
     * the result is that label plus "(12)". If reading the entry throws, for example because the
     * first element is null, the stack trace is printed and the default is returned.
     */
    public String getShownCount(){
        String sCount = StringUtil.getString(R.string.reviews) + "(0)";
        if(getData() == null || getData().size() == 0){
            return sCount;
        }

        try{
            sCount = getData().get(0).getShownCount();
        } catch (Exception e){
            e.printStackTrace();
        }
        return sCount;
    }

    public int getReviewsCount(){
        return getData() == null || getData().size() == 0 ? 0 : getData().get(0).getReviewsCount();
    }

    /**
     * An empty or missing list gives a level of 1, whereas getReviewsCount falls back to 0 in the
     * same case.
     */
    public int getLevel(){
        return getData() == null || getData().size() == 0 ? 1 : getData().get(0).getLevel();
    }

    public static class ReviewModel {

        private int SpuID;
        private int ReviewsCount;
        private int Level;

        public int getSpuID() {
            return SpuID;
        }

        public void setSpuID(int SpuID) {
            this.SpuID = SpuID;
        }

        public int getReviewsCount() {
            return ReviewsCount;
        }

        public void setReviewsCount(int ReviewsCount) {
            this.ReviewsCount = ReviewsCount;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        /**
         * Builds the text from the resource string and the raw count, so a count of 0 gives the
         * same "(0)" text as the outer default.
         */
        public String getShownCount(){
            return StringUtil.getString(R.string.reviews) + "(" + ReviewsCount + ")";
        }
    }
}
