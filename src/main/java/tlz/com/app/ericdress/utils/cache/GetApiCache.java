/*
 * Looks up a cached API response by key on a background thread through the GreenDao session, then
 * delivers it on the UI thread to the callback. setCallBack has to run before execute, because
 * onPostExecute reads the field once the query finishes.
 */
package tlz.com.app.ericdress.utils.cache;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.List;

import org.greenrobot.greendao.query.Query;

import tlz.com.app.ericdress.gen.ApiCacheEntityDao;
import tlz.com.app.ericdress.helper.GreenDaoManager;
import tlz.com.app.ericdress.models.dao.ApiCacheEntity;

public class GetApiCache extends AsyncTask<String, Integer, String> {

    private IApiCacheCallBack callBack;

    public void setCallBack(IApiCacheCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... params) {
        // An empty string marks a miss, so a missing row and a stored empty response look the same
        // to onPostExecute.
        String result = "";
        // Only params[0] is used. limit(1) takes the first row whose ApiKey equals it, and
        // PutApiCache deletes earlier rows for a key before it inserts.
        Query<ApiCacheEntity> query = GreenDaoManager.getInstance().getSession().getApiCacheEntityDao().queryBuilder().where(ApiCacheEntityDao.Properties.ApiKey.eq(params[0])).limit(1).build();
        List<ApiCacheEntity> apiCacheEntities = query.list();
        if (apiCacheEntities != null && apiCacheEntities.size() > 0) {
            ApiCacheEntity locValue = apiCacheEntities.get(0);
            result = locValue.getResponse();
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }

    @Override
    protected void onPostExecute(String s) {
        // A miss, or a null or empty response, never reaches the callback, so the caller gets no
        // call at all when nothing is cached.
        if (callBack != null && !TextUtils.isEmpty(s)) {
            callBack.onCacheReceived(s);
        }
    }

    @Override
    protected void onCancelled() {

    }
}
