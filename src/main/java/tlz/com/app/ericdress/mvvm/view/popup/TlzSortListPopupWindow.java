/*
 * Shows a full-width drop-down list of sort conditions read from the list_sort_condition string
 * array, with a check mark on the selected one. Construction inflates the content, builds the
 * RecyclerView adapter and sets up the window, so everything is ready before show is called. The
 * selection is kept as the chosen string in item_posi, shared by the window and its inner adapter.
 * A click updates it, redraws the check marks, closes the window and then calls the registered
 * listener.
 */
package tlz.com.app.ericdress.mvvm.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

public class TlzSortListPopupWindow extends PopupWindow {

    private RecyclerView rv_sort_list_popup;
    private SoreListRecyAdapter adapter;
    private LinearLayoutManager manager;
    private List<String> sort_condition_list;
    private String item_posi;

    public TlzSortListPopupWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.tlz_sort_list_popup_layout, null);
        setContentView(view);
        initView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable together let the back key and touches outside the list
        // dismiss the window.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable, here fully transparent, is what lets a PopupWindow dismiss on
        // outside touches on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.tlz_fade_anim_style);
    }

    private void initView(View view) {
        rv_sort_list_popup = (RecyclerView) view.findViewById(R.id.rv_sort_list_popup);
        initData(view);
    }

    private void initData(View view) {
        sort_condition_list = new ArrayList<>();
        sort_condition_list.addAll(Arrays.asList(view.getContext().getResources().getStringArray(R.array
                .list_sort_condition)));
        // item_posi is still null when this runs from the constructor, so the first string always
        // starts selected; the array must hold at least one entry.
        if (TextUtils.isEmpty(item_posi))
            //默认选中第一项.
            item_posi = sort_condition_list.get(0);

        adapter = new SoreListRecyAdapter(sort_condition_list);
        manager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_sort_list_popup.setAdapter(adapter);
        rv_sort_list_popup.setLayoutManager(manager);
        rv_sort_list_popup.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Drops down under the anchor, shifted 10 px up; calling it while the window is already
     * showing does nothing.
     */
    public void show(View anchor) {
        if (!isShowing())
            showAsDropDown(anchor, 0, -10);
    }

    public void hide() {
        if (isShowing())
            dismiss();
    }

    private class SoreListRecyAdapter extends RecyclerView.Adapter {

        private List<String> myData;

        public SoreListRecyAdapter(List<String> myData) {
            this.myData = myData;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SortListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .tlz_sort_list_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            SortListViewHolder sortListViewHolder = (SortListViewHolder) holder;

            // The check mark follows the selected string through indexOf, so if two entries had
            // the same string only the first would be marked.
            if (position == myData.indexOf(item_posi))
                sortListViewHolder.iv_check_sort_item.setVisibility(View.VISIBLE);
            else
                sortListViewHolder.iv_check_sort_item.setVisibility(View.INVISIBLE);

            sortListViewHolder.ftv_title_sort_item.setText(myData.get(position));
            sortListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is saved and the list refreshed before dismiss, and the
                    // listener runs last, after the window has closed.
                    item_posi = myData.get(position);
                    notifyDataSetChanged();
                    dismiss();
                    // A listener is optional; without one, a click only changes the selection and
                    // closes the window.
                    if (mListener != null)
                        mListener.onPopupItemClick(position, myData.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return myData.size();
        }

        private class SortListViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_check_sort_item;
            private FontTextView ftv_title_sort_item;

            public SortListViewHolder(View itemView) {
                super(itemView);
                iv_check_sort_item = (ImageView) itemView.findViewById(R.id.iv_check_sort_item);
                ftv_title_sort_item = (FontTextView) itemView.findViewById(R.id.ftv_title_sort_item);
            }
        }
    }

    public interface OnPopupItemClickListener {
        void onPopupItemClick(int position, String item);
    }

    private OnPopupItemClickListener mListener;

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        this.mListener = listener;
    }


}
