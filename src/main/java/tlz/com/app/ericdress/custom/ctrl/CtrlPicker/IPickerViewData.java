/*
 * Lets a data object supply the string a picker displays for it.
 */
package tlz.com.app.ericdress.custom.ctrl.CtrlPicker;

/**
 * 将JavaBean中想要显示的文字转换成标准字符串
 */

public interface IPickerViewData {
    String getPickerViewText();
}
