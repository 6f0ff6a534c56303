/*
 * Keeps one helper per RecyclerView, stored as a view tag. When created, the helper listens for
 * rows being attached and gives each attached row the same click listener. That listener looks up
 * the row's holder and reports its adapter position to the current OnItemClickListener. Swapping
 * the listener needs no rewiring, because rows read the field only at tap time.
 */
package tlz.com.app.ericdress.mvvm.frame.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import tlz.com.app.ericdress.R;

/**
 * RecyclerView条目点击: reports a tap on any row of a RecyclerView with the row's adapter
 * position.
 */
public class RecyclerViewItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, a tap is ignored even though the rows still carry the click
            // listener.
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition can be NO_POSITION (-1) while the adapter is changing, and
                // the receiver gets that value as it is.
                onItemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Rows are wired each time they attach, so recycled rows get the listener again, and
            // any click listener the adapter set on a row view is replaced.
            view.setOnClickListener(onClickListener);
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    private RecyclerViewItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * The one support object of a RecyclerView, made on first use.
     */
    public static RecyclerViewItemClickSupport addTo(RecyclerView view) {
        // The tag under this id is where the single helper of each RecyclerView is stored.
        Object tag = view.getTag(R.id.item_click_support);
        if (tag instanceof RecyclerViewItemClickSupport) {
            return (RecyclerViewItemClickSupport) tag;
        }
        RecyclerViewItemClickSupport support = new RecyclerViewItemClickSupport(view);
        view.setTag(R.id.item_click_support, support);
        return support;
    }

    public RecyclerViewItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
