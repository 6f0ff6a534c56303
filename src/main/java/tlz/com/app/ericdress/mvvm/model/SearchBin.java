package tlz.com.app.ericdress.mvvm.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the search suggestions. Its first row is the section name and the items follow,
 * so getItemCount is the number of items plus one: a section "History" with items "a" and "b"
 * gives rows "History", "a", "b".
 */
public class SearchBin {
    private String mCategoryName;
    private List<String> mCategoryItem = new ArrayList<String>();

    public SearchBin(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }

    public void addItem(String pItemName) {
        mCategoryItem.add(pItemName);
    }

    /**
     * Row 0 is the section name, row n the item n - 1.
     */
    public String getItem(int pPosition) {
        if (pPosition == 0) {
            return mCategoryName;
        }
        return mCategoryItem.get(pPosition - 1);
    }

    public int getItemCount() {
        return mCategoryItem.size() + 1;
    }
}
