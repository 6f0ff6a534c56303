/*
 * Stores UserConfigTableEntity objects as rows of user id, config key and config value in a
 * three-column table that has no primary key. The DAO's key type is Void, so the key methods
 * return null or false, and rows cannot be looked up or updated by key. Binding uses parameters 1
 * to 3 and reading uses cursor columns offset+0 to offset+2, in the same order as the Properties
 * ordinals. Nothing in the schema makes a user and key pair unique, so inserting the same pair
 * twice stores two rows.
 */
package tlz.com.app.ericdress.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tlz.com.app.ericdress.models.dao.UserConfigTableEntity;

public class UserConfigTableEntityDao
		extends AbstractDao<UserConfigTableEntity, Void> {

	public static final String TABLENAME = "USER_CONFIG_TABLE_ENTITY";

	public UserConfigTableEntityDao(DaoConfig config) {
		super(config);
	}

	public UserConfigTableEntityDao(DaoConfig config,
									 DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Every column is nullable and there is no index.
		db.execSQL("CREATE TABLE " + constraint + "\"USER_CONFIG_TABLE_ENTITY\" (" +
				"\"USER_ID\" INTEGER," + // 0: user_id
				"\"CONFIG_KEY\" TEXT," + // 1: config_key
				"\"CONFIG_VALUE\" TEXT);"); // 2: config_value
	}

	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CONFIG_TABLE_ENTITY\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt,
									UserConfigTableEntity entity) {
		// Clearing stops a reused statement from keeping the previous entity's values for fields
		// that are null here.
		stmt.clearBindings();

		Long user_id = entity.getUser_id();
		if (user_id != null) {
			stmt.bindLong(1, user_id);
		}

		String config_key = entity.getConfig_key();
		if (config_key != null) {
			stmt.bindString(2, config_key);
		}

		String config_value = entity.getConfig_value();
		if (config_value != null) {
			stmt.bindString(3, config_value);
		}
	}

	/**
	 * Same binding as the DatabaseStatement overload, and it must change along with it.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt,
									UserConfigTableEntity entity) {
		stmt.clearBindings();

		Long user_id = entity.getUser_id();
		if (user_id != null) {
			stmt.bindLong(1, user_id);
		}

		String config_key = entity.getConfig_key();
		if (config_key != null) {
			stmt.bindString(2, config_key);
		}

		String config_value = entity.getConfig_value();
		if (config_value != null) {
			stmt.bindString(3, config_value);
		}
	}

	/**
	 * With no key column, there is nothing to read.
	 */
	@Override
	public Void readKey(Cursor cursor, int offset) {
		return null;
	}

	@Override
	public UserConfigTableEntity readEntity(Cursor cursor, int offset) {
		UserConfigTableEntity entity = new UserConfigTableEntity(
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // user_id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // config_key
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // config_value
		);
		return entity;
	}

	/**
	 * Overwrites all three fields, setting null where the column is NULL.
	 */
	@Override
	public void readEntity(Cursor cursor, UserConfigTableEntity entity, int offset) {
		entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setConfig_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setConfig_value(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
	}

	/**
	 * The rowId from the insert is ignored and the entity is left unchanged.
	 */
	@Override
	protected final Void updateKeyAfterInsert(UserConfigTableEntity entity, long rowId) {
		return null;
	}

	@Override
	public Void getKey(UserConfigTableEntity entity) {
		return null;
	}

	/**
	 * Returns false for every entity, since none of them carries a key.
	 */
	@Override
	public boolean hasKey(UserConfigTableEntity entity) {
		return false;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * Properties of entity UserConfigTableEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinals 0 to 2 match the cursor offsets in readEntity and, plus one, the bind indices.
		 * None of the properties is marked as a primary key.
		 */
		public final static Property User_id = new Property(0, Long.class, "user_id", false, "USER_ID");
		public final static Property Config_key = new Property(1, String.class, "config_key", false, "CONFIG_KEY");
		public final static Property Config_value = new Property(2, String.class, "config_value", false, "CONFIG_VALUE");
	}

}
