package tlz.com.app.ericdress.custom.ctrl.ctrlflowtaglayout;

/**
 * Implemented by a CtrlFlowTagLayout adapter to say which tags start selected in multi-select
 * mode.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
