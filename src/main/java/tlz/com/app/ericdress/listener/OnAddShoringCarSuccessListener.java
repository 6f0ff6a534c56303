/*
 * Single callback with no arguments, onSuccess, for reporting a success that carries no data.
 */
package tlz.com.app.ericdress.listener;

public interface OnAddShoringCarSuccessListener {
    void onSuccess();
}
