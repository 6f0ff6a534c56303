/*
 * Holds one BackListener that subclasses use to hand back received data or an error.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

public class BaseVM<T> {
    public interface BackListener<T> {
        void onDataReceive(T data);

        void onError(Throwable throwable);
    }

    protected BackListener<T> listener;

    public void setListener(BackListener<T> listener) {
        this.listener = listener;
    }

}
