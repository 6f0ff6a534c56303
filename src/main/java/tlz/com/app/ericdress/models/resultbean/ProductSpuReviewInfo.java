/*
 * Review summary for one SpuID: a count and a level held as ints, set and read without checks, so
 * both read 0 until assigned.
 */
package tlz.com.app.ericdress.models.resultbean;

public class ProductSpuReviewInfo {
    private int SpuID;
    private int ReviewsCount;//评论数量
    private int Level;//星级

    public int getSpuID() {
        return SpuID;
    }

    public void setSpuID(int spuID) {
        SpuID = spuID;
    }

    public int getReviewsCount() {
        return ReviewsCount;
    }

    public void setReviewsCount(int reviewsCount) {
        ReviewsCount = reviewsCount;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

}
