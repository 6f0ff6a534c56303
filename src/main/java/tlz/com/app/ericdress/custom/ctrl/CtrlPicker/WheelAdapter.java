package tlz.com.app.ericdress.custom.ctrl.CtrlPicker;

/**
 * 滚动选择器适配器
 */

public interface WheelAdapter<T> {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    T getItem(int index);

    /**
     * 由{@link String} Object--》String int
     */
    int indexOf(T o);
}
