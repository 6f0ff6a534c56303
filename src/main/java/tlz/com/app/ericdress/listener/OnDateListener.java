/*
 * Callback that passes an untyped Object payload to onData, so each receiver must cast it to the
 * type it expects.
 */
package tlz.com.app.ericdress.listener;

public interface OnDateListener
{
    void onData(Object data);
}
