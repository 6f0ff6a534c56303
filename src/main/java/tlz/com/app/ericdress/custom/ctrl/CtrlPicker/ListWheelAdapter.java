/*
 * Wraps a list, possibly null, for the wheel: a null list counts as empty, and reads outside its
 * range yield an empty string instead of throwing, which the wheel draws as a blank row.
 */
package tlz.com.app.ericdress.custom.ctrl.CtrlPicker;

import java.util.List;

/**
 * WheelAdapter over a list, showing each element as it is.
 */
class ListWheelAdapter implements WheelAdapter<Object> {
    private final List<?> items;

    ListWheelAdapter(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        if (items == null || index < 0 || index >= items.size()) {
            return "";
        }
        return items.get(index);
    }

    @Override
    public int indexOf(Object o) {
        return items == null ? -1 : items.indexOf(o);
    }
}
