/*
 * Stores an ApiCacheEntity in the GreenDao cache table on a background thread. It first deletes
 * rows with the same ApiKey, then inserts the entity and logs the new row id.
 */
package tlz.com.app.ericdress.utils.cache;

import android.os.AsyncTask;

import tlz.com.app.ericdress.gen.ApiCacheEntityDao;
import tlz.com.app.ericdress.helper.GreenDaoManager;
import tlz.com.app.ericdress.models.dao.ApiCacheEntity;
import tlz.com.app.ericdress.utils.LogUtil;

public class PutApiCache extends AsyncTask<ApiCacheEntity, Integer, Long> {

    private static final String TAG = "PutApiCache";


    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Long doInBackground(ApiCacheEntity... params) {

        // The delete has to come before the insert. Without it, older rows for the key would
        // remain, and GetApiCache, which reads a single row, could return a stale response.
        // executeDeleteWithoutDetachingEntities removes the rows from the database but leaves any
        // loaded copies in the session's identity scope.
        GreenDaoManager.getInstance().getSession().getApiCacheEntityDao().queryBuilder().where(ApiCacheEntityDao.Properties.ApiKey.eq(params[0].getApiKey()))
                .buildDelete().executeDeleteWithoutDetachingEntities();

        // insert returns the new row id, which onPostExecute logs. Only params[0] is stored.
        long result = GreenDaoManager.getInstance().getSession().getApiCacheEntityDao().insert(params[0]);

        return result;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }

    @Override
    protected void onPostExecute(Long aLong) {
        LogUtil.d(TAG, "录入缓存" + aLong);
    }

    @Override
    protected void onCancelled() {

    }
}
