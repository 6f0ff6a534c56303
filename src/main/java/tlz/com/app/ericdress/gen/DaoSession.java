/*
 * Builds this session's DAOs, one per entity type, from DAO configs that the caller's map
 * supplies. Each config is cloned and given its own identity scope of the requested type, and each
 * DAO is then registered under its entity class. The constructor's order matters: configs are
 * cloned and scoped first, because each DAO is built from its config, and registration needs the
 * finished DAOs. clear empties all four identity scopes and leaves the database rows alone.
 */
package tlz.com.app.ericdress.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelHis;
import tlz.com.app.ericdress.models.dao.ApiCacheEntity;
import tlz.com.app.ericdress.models.dao.UserConfigTableEntity;

/**
 * Holds one DAO per table, all sharing this session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

	private final DaoConfig apiCacheEntityDaoConfig;
	private final DaoConfig mongoDBSpuListModelDaoConfig;
	private final DaoConfig mongoDBSpuListModelHisDaoConfig;
	private final DaoConfig userConfigTableEntityDaoConfig;

	private final ApiCacheEntityDao apiCacheEntityDao;
	private final MongoDBSpuListModelDao mongoDBSpuListModelDao;
	private final MongoDBSpuListModelHisDao mongoDBSpuListModelHisDao;
	private final UserConfigTableEntityDao userConfigTableEntityDao;

	public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
			daoConfigMap) {
		super(db);

		// Cloning keeps the shared map's config untouched, so this session's identity scope is its
		// own. If the map has no entry for a DAO class, get returns null and the constructor fails
		// with a NullPointerException.
		apiCacheEntityDaoConfig = daoConfigMap.get(ApiCacheEntityDao.class).clone();
		apiCacheEntityDaoConfig.initIdentityScope(type);

		mongoDBSpuListModelDaoConfig = daoConfigMap.get(MongoDBSpuListModelDao.class).clone();
		mongoDBSpuListModelDaoConfig.initIdentityScope(type);

		mongoDBSpuListModelHisDaoConfig = daoConfigMap.get(MongoDBSpuListModelHisDao.class).clone();
		mongoDBSpuListModelHisDaoConfig.initIdentityScope(type);

		userConfigTableEntityDaoConfig = daoConfigMap.get(UserConfigTableEntityDao.class).clone();
		userConfigTableEntityDaoConfig.initIdentityScope(type);

		apiCacheEntityDao = new ApiCacheEntityDao(apiCacheEntityDaoConfig, this);
		mongoDBSpuListModelDao = new MongoDBSpuListModelDao(mongoDBSpuListModelDaoConfig, this);
		mongoDBSpuListModelHisDao = new MongoDBSpuListModelHisDao(mongoDBSpuListModelHisDaoConfig, this);
		userConfigTableEntityDao = new UserConfigTableEntityDao(userConfigTableEntityDaoConfig, this);

		// Registration by entity class lets the base session's generic methods find the right DAO
		// from an entity object or its class.
		registerDao(ApiCacheEntity.class, apiCacheEntityDao);
		registerDao(MongoDBSpuListModel.class, mongoDBSpuListModelDao);
		registerDao(MongoDBSpuListModelHis.class, mongoDBSpuListModelHisDao);
		registerDao(UserConfigTableEntity.class, userConfigTableEntityDao);
	}

	/**
	 * After this, loads go back to the database instead of returning entity instances cached
	 * earlier by this session.
	 */
	public void clear() {
		apiCacheEntityDaoConfig.clearIdentityScope();
		mongoDBSpuListModelDaoConfig.clearIdentityScope();
		mongoDBSpuListModelHisDaoConfig.clearIdentityScope();
		userConfigTableEntityDaoConfig.clearIdentityScope();
	}

	/**
	 * Returns the same DAO for the whole life of the session.
	 */
	public ApiCacheEntityDao getApiCacheEntityDao() {
		return apiCacheEntityDao;
	}

	public MongoDBSpuListModelDao getMongoDBSpuListModelDao() {
		return mongoDBSpuListModelDao;
	}

	public MongoDBSpuListModelHisDao getMongoDBSpuListModelHisDao() {
		return mongoDBSpuListModelHisDao;
	}

	public UserConfigTableEntityDao getUserConfigTableEntityDao() {
		return userConfigTableEntityDao;
	}

}
