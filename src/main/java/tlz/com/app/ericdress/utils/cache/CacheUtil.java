/*
 * Wraps the two cache AsyncTasks. getApiCache reads the stored response for a key and hands it to
 * a callback. saveApiCache wraps an API key and its response in an ApiCacheEntity and stores it,
 * replacing earlier rows for that key.
 */
package tlz.com.app.ericdress.utils.cache;

import tlz.com.app.ericdress.models.dao.ApiCacheEntity;

public class CacheUtil {

    public static void getApiCache(String key, IApiCacheCallBack callBack) {
        GetApiCache getApiCache = new GetApiCache();
        getApiCache.setCallBack(callBack);
        // Returns immediately. The callback runs later on the main thread, and only if a non-empty
        // response was found.
        getApiCache.execute(key);
    }

    public static void saveApiCache(String api, String response) {
        PutApiCache putApiCache = new PutApiCache();
        ApiCacheEntity apiCacheEntity = new ApiCacheEntity();
        apiCacheEntity.setApiKey(api);
        apiCacheEntity.setResponse(response);
        putApiCache.execute(apiCacheEntity);
    }

}
