/*
 * Callback that receives the index of the item the wheel picker has selected.
 */
package tlz.com.app.ericdress.custom.ctrl.CtrlPicker;

/**
 * 滚动选择器选中时的回调
 */

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
