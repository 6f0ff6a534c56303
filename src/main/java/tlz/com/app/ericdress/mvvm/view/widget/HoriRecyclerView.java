package tlz.com.app.ericdress.mvvm.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The recycler view that the refreshable list include names; it adds nothing that the code relies
 * on.
 */
public class HoriRecyclerView extends RecyclerView {

    public HoriRecyclerView(Context context) {
        super(context);
    }

    public HoriRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HoriRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
