/*
 * Receives a cached response string from GetApiCache on the main thread, and only when that string
 * is non-empty.
 */
package tlz.com.app.ericdress.utils.cache;

public interface IApiCacheCallBack {
    void onCacheReceived(String result);
}
