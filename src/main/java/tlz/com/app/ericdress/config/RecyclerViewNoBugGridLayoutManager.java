package tlz.com.app.ericdress.config;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * A GridLayoutManager that survives a layout pass run while its adapter's list changed without a
 * matching notify call: RecyclerView then throws IndexOutOfBoundsException ("Inconsistency
 * detected"), which this logs instead of crashing; the next notify lays the grid out again.
 */
public class RecyclerViewNoBugGridLayoutManager extends GridLayoutManager {

    private static final String TAG = "NoBugGridLayoutManager";

    public RecyclerViewNoBugGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "layout skipped: " + e.getMessage());
        }
    }
}
