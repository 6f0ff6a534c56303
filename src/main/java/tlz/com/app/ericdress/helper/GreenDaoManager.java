/*
 * Keeps one DaoSession over the local shop.db. The session is opened lazily on the first
 * getInstance call, and all callers then share it and its identity scopes.
 */
package tlz.com.app.ericdress.helper;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.gen.DaoMaster;
import tlz.com.app.ericdress.gen.DaoSession;

/**
 * The app's one greenDAO session over its local database, opened on first use.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "shop.db";
    private static GreenDaoManager instance;
    private final DaoSession session;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(Application.getContext(), DB_NAME);
        // getWritableDb opens or creates the database on the calling thread. When the schema
        // version increases, DevOpenHelper drops and recreates the tables.
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Synchronized, so two threads making the first call open the database only once.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
