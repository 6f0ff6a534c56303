/*
 * Shows a full-width dialog anchored to the bottom of the screen, holding one wheel picker, and
 * reports the chosen entry to a listener. The Context constructor inflates the layout and wires
 * the cancel and complete buttons. init(List) then gives the wheel an adapter over the caller's
 * list and selects its first entry. Complete passes the listener the wheel's current index and the
 * matching element of datas, then closes; cancel only closes.
 */
package tlz.com.app.ericdress.custom.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.WheelAdapter;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.WheelView;

public class SingleSelectDialog<T> extends Dialog implements View.OnClickListener {
    WheelView wheel;
    OnSelectListener listener;
    List<Item<T>> datas;

    WheelAdapter<Item<T>> wheelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first shown, after the constructor, so the window is resized
        // then: its width becomes the display width and alpha 0.95 makes it slightly see-through.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager wm = getWindow().getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        p.alpha = 0.95f;
        getWindow().setAttributes(p);
    }

    public SingleSelectDialog(Context context) {
        super(context, R.style.boardDialog);
        init(context);
    }

    public static class Item<E> {
        public int id;
        public String name;
        public E data;

        @Override
        public String toString() {
            return name;
        }
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void init(Context context) {
        View view = getLayoutInflater().inflate(R.layout.dialog_single_select, null);
        // The no-title feature must be requested before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(view);
        view.findViewById(R.id.cancle).setOnClickListener(this);
        view.findViewById(R.id.complete).setOnClickListener(this);
        wheel = (WheelView) view.findViewById(R.id.wheel);
        wheel.setTextSize(18);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.complete:
                if (listener != null) {
                    // The first argument is the wheel position, not Item.id: picking the third
                    // entry passes 2 and datas.get(2).
                    listener.onSelect(wheel.getCurrentItem(), datas.get(wheel.getCurrentItem()));
                }
                dismiss();
                break;

        }
    }

    public void setTitle(String txt) {
        TextView txtV = (TextView) findViewById(R.id.title);
        txtV.setText(txt);
    }

    public void init(List<Item<T>> data) {
        // Null or empty input leaves both datas and the wheel's adapter as they were, so complete
        // still reads the list that the wheel shows.
        if (data == null || data.size() == 0) return;
        this.datas = data;
        wheelAdapter = new WheelAdapter<Item<T>>() {

            @Override
            public int getItemsCount() {
                // The adapter reads the caller's list itself, so later edits to that list change
                // what it reports.
                return data.size();
            }

            @Override
            public Item getItem(int index) {
                return data.get(index);
            }

            @Override
            public int indexOf(Item o) {
                for (int i = 0; i < data.size(); i++) {
                    // Matching is by reference, and an item that is not in the list maps to
                    // position 0.
                    if (o == data.get(i)) {
                        return i;
                    }
                }
                return 0;
            }
        };
        wheel.setAdapter(wheelAdapter);
        // The early return makes the count at least 1 here, so each new list starts with its first
        // entry selected.
        if (wheelAdapter.getItemsCount() > 0)
            wheel.setCurrentItem(0);
    }

    public void scrollTo(int index) {
        wheel.setCurrentItem(index);
    }

    public interface OnSelectListener {
        public abstract void onSelect(int id, Item item);
    }

}
