/*
 * Maps ApiCacheEntity objects to rows of a three-column SQLite table through greenDAO, storing an
 * apiKey string and a response string per row. createTable and dropTable manage the table.
 * bindValues writes an entity into an insert or update statement, and the two readEntity methods
 * turn a cursor row back into one. After an insert, updateKeyAfterInsert copies the new row id
 * into the entity, so a later update or delete finds it by key.
 */
package tlz.com.app.ericdress.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tlz.com.app.ericdress.models.dao.ApiCacheEntity;

/**
 * DAO for API_CACHE_ENTITY, keyed by the Long "_id" column. Column position N in createTable,
 * bind index N+1 in bindValues, cursor offset+N in readEntity and Property ordinal N name the same
 * field.
 */
public class ApiCacheEntityDao extends AbstractDao<ApiCacheEntity, Long> {

	public static final String TABLENAME = "API_CACHE_ENTITY";

	/**
	 * Properties of entity ApiCacheEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Primary key property: ordinal 0, column _id, matching the DAO's Long key type.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property ApiKey = new Property(1, String.class, "apiKey", false, "API_KEY");
		public final static Property Response = new Property(2, String.class, "response", false, "RESPONSE");
	}

	public ApiCacheEntityDao(DaoConfig config) {
		super(config);
	}

	public ApiCacheEntityDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// With ifNotExists false, creating a table that already exists makes SQLite raise an
		// error. AUTOINCREMENT keeps assigned ids from being reused.
		db.execSQL("CREATE TABLE " + constraint + "\"API_CACHE_ENTITY\" (" +
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"\"API_KEY\" TEXT," + // 1: apiKey
				"\"RESPONSE\" TEXT);"); // 2: response
	}

	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"API_CACHE_ENTITY\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, ApiCacheEntity entity) {
		// Clearing first matters because null fields are skipped; without it, a value bound for a
		// previous entity would remain at that index.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			// A null id leaves index 1 unbound, hence NULL, so SQLite assigns the next row id on
			// insert.
			stmt.bindLong(1, id);
		}

		String apiKey = entity.getApiKey();
		if (apiKey != null) {
			stmt.bindString(2, apiKey);
		}

		String response = entity.getResponse();
		if (response != null) {
			stmt.bindString(3, response);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, ApiCacheEntity entity) {
		// Same binding for the platform statement type; both versions must follow createTable's
		// column order.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String apiKey = entity.getApiKey();
		if (apiKey != null) {
			stmt.bindString(2, apiKey);
		}

		String response = entity.getResponse();
		if (response != null) {
			stmt.bindString(3, response);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// Reads only the key column at offset+0, giving null when it is NULL.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public ApiCacheEntity readEntity(Cursor cursor, int offset) {
		// Example: with offset 0, a row (5, "k", NULL) yields id 5, apiKey "k", response null.
		ApiCacheEntity entity = new ApiCacheEntity(
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // apiKey
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // response
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, ApiCacheEntity entity, int offset) {
		// Fills an existing entity in place using the same offsets as the constructor path.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setApiKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setResponse(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
	}

	@Override
	protected final Long updateKeyAfterInsert(ApiCacheEntity entity, long rowId) {
		// rowId is the id SQLite returned for the insert; storing it makes hasKey true afterwards.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(ApiCacheEntity entity) {
		// A null entity yields a null key rather than an exception.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasKey(ApiCacheEntity entity) {
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

}
