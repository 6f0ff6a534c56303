/*
 * Binding adapters through which layouts hand a RecyclerView its decoration, row-click listener,
 * scroll listener and layout manager, and which wire the taps of the card form. The four list
 * adapters skip null values, so an attribute the view model leaves unset leaves the view
 * unchanged. itemDecoration and onScrollListener add to what the view already has rather than
 * replacing it, so binding them again stacks a second one. Row clicks go through
 * RecyclerViewItemClickSupport, which keeps a single helper per RecyclerView.
 */
package tlz.com.app.ericdress.mvvm.frame.bindingconfig;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.mvvm.frame.utils.RecyclerViewItemClickSupport;
import tlz.com.app.ericdress.mvvm.view.widget.InvalidImageViewEX;
import tlz.com.app.ericdress.mvvm.viewmodel.CreditCardViewModel;

/**
 * 列表的DataBinding自定义属性: what a bound RecyclerView takes from its view model.
 */
public class BindingConfig {

    @BindingAdapter({"itemDecoration"})
    public static void addItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        if (itemDecoration != null) {
            // Each call adds one more decoration, so a repeated binding draws the decoration
            // twice.
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @BindingAdapter({"onItemClick"})
    public static void addOnItemClick(RecyclerView recyclerView, RecyclerViewItemClickSupport.OnItemClickListener listener) {
        if (listener != null) {
            // addTo reuses the helper stored on the view, so a new binding only swaps the listener
            // instead of adding a second helper.
            RecyclerViewItemClickSupport.addTo(recyclerView).setOnItemClickListener(listener);
        }
    }

    @BindingAdapter({"onScrollListener"})
    public static void addOnScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener listener) {
        if (listener != null) {
            // Listeners accumulate, so binding this again makes each scroll reach both.
            recyclerView.addOnScrollListener(listener);
        }
    }

    @BindingAdapter({"linearLayoutManager"})
    public static void setLinearLayoutManager(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * A tap anywhere on a card form row moves the focus into the row's input field and opens the
     * keyboard for it.
     */
    @BindingAdapter({"setFocu"})
    public static void setFocu(final LinearLayout row, CreditCardViewModel creditCardViewModel) {
        // Replaces any click listener the row already had, since a view holds only one.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search is depth-first, so when a row holds several fields, the first
                // EditText in child order gets the focus.
                EditText field = findEditText(row);
                if (field != null) {
                    field.requestFocus();
                    InputMethodManager imm = (InputMethodManager) row.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService may return null; the focus still moves, but no keyboard is
                    // asked for.
                    if (imm != null) {
                        imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        });
    }

    /**
     * A tap on the expiry date opens the view model's month and year picker.
     */
    @BindingAdapter({"addDataChange"})
    public static void addDataChange(TextView textView, final CreditCardViewModel creditCardViewModel) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so with a null view model the tap does nothing.
                if (creditCardViewModel != null) {
                    creditCardViewModel.showPicker();
                }
            }
        });
    }

    /**
     * Returns the view itself if it is an EditText; otherwise it searches the children in order,
     * recursing into nested groups, and returns null when none is found.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText field = findEditText(group.getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Greys an image out while the option it shows cannot be chosen.
     */
    @BindingAdapter({"imageFilter"})
    public static void setImageFilter(InvalidImageViewEX view, boolean disable) {
        view.setInvalid(disable);
    }
}
