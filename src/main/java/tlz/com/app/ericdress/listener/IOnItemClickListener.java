/*
 * Callback that receives a clicked item of type T together with its position.
 */
package tlz.com.app.ericdress.listener;

public interface IOnItemClickListener<T> {
    void onItemClick(T model, int position);
}
