package tlz.com.app.ericdress.models.resultbean;

import android.databinding.BaseObservable;

import java.util.List;

/**
 * A review category such as size fit: Title and the items a reviewer picks from.
 */
public class ProductCategoryReviewModel {
    private String Title;
    private List<ReviewsItemsBean> ReviewsItems;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<ReviewsItemsBean> getReviewsItems() {
        return ReviewsItems;
    }

    public void setReviewsItems(List<ReviewsItemsBean> reviewsItems) {
        ReviewsItems = reviewsItems;
    }

    /**
     * One choice of the category. Percent is the share of reviews that picked it; select marks the
     * choice made on the review screen and is not sent by the server. Observable, as
     * item_review_comfort binds it.
     */
    public static class ReviewsItemsBean extends BaseObservable {
        private int ID;
        private String Text;
        private int Percent;
        private boolean select;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            Text = text;
        }

        public int getPercent() {
            return Percent;
        }

        public void setPercent(int percent) {
            Percent = percent;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
