/*
 * Maps MongoDBSpuListModelHis entities to rows of a 25-column SQLite table through greenDAO's
 * AbstractDao, with the Long _id column as the key. createTable and dropTable manage the schema.
 * The two bindValues overloads write entity fields into statement parameters 1 to 25, and the
 * readEntity methods read them back from cursor columns offset+0 to offset+24. The Properties
 * ordinals name the same columns for queries. Column order is the shared contract: a field with
 * ordinal n is bound at parameter n+1 and read from cursor column offset+n, so adding or moving a
 * column means changing all of these places together.
 */
package tlz.com.app.ericdress.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelHis;

/**
 * The key is the nullable Long id: SQLite fills it on insert and updateKeyAfterInsert copies it
 * back into the entity.
 */
public class MongoDBSpuListModelHisDao
		extends AbstractDao<MongoDBSpuListModelHis, Long> {

	/**
	 * Has to match the quoted table name used in createTable, dropTable and the index statement.
	 */
	public static final String TABLENAME = "MONGO_DBSPU_LIST_MODEL_HIS";

	public MongoDBSpuListModelHisDao(DaoConfig config) {
		super(config);
	}

	public MongoDBSpuListModelHisDao(DaoConfig config,
									 DaoSession daoSession) {
		super(config, daoSession);
	}

	/**
	 * The ifNotExists flag applies to both the table and the unique index, so repeated calls with
	 * true leave an existing schema alone, while false makes SQLite fail if either already exists.
	 */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Booleans are stored as INTEGER 0/1 and Dates as INTEGER epoch milliseconds. The comment
		// after each column gives the Properties ordinal it must keep.
		db.execSQL("CREATE TABLE " + constraint + "\"MONGO_DBSPU_LIST_MODEL_HIS\" (" +
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"\"TYPE\" INTEGER," + // 1: Type
				"\"SPU_PRICE\" TEXT," + // 2: spuPrice
				"\"MARKET_PRICE\" TEXT," + // 3: marketPrice
				"\"PROMOTION_PRICE\" TEXT," + // 4: promotionPrice
				"\"SELL_PRICE_APP\" TEXT," + // 5: sellPriceApp
				"\"MYFAVORITESTYPE\" INTEGER," + // 6: MYFAVORITESTYPE
				"\"BROWSINGHISTORYTYPE\" INTEGER," + // 7: BROWSINGHISTORYTYPE
				"\"IS_FAVORITE\" INTEGER," + // 8: isFavorite
				"\"DISCOUNT_MARK\" TEXT," + // 9: DiscountMark
				"\"IMAGE\" TEXT," + // 10: Image
				"\"SPUID\" INTEGER," + // 11: SPUID
				"\"PID\" INTEGER," + // 12: PID
				"\"STATUS\" INTEGER NOT NULL ," + // 13: Status
				"\"DESCRIPTION_SHORT\" TEXT," + // 14: DescriptionShort
				"\"SORT\" INTEGER," + // 15: Sort
				"\"UP_TIME\" INTEGER," + // 16: UpTime
				"\"CATEGORY_ID\" INTEGER," + // 17: CategoryID
				"\"PACKAGE_WEIGHT\" INTEGER," + // 18: PackageWeight
				"\"NET_WEIGHT\" INTEGER," + // 19: NetWeight
				"\"TITLE\" TEXT," + // 20: Title
				"\"TITLE_URL\" TEXT," + // 21: TitleURL
				"\"CULTURE_ID\" INTEGER," + // 22: CultureID
				"\"RANDOM\" INTEGER," + // 23: Random
				"\"INTO_TIME\" INTEGER);"); // 24: IntoTime
		// Add Indexes
		db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MONGO_DBSPU_LIST_MODEL_HIS_SPUID ON MONGO_DBSPU_LIST_MODEL_HIS" +
				" (\"SPUID\" ASC);");
	}

	/**
	 * When ifExists is false, dropping a missing table throws. Dropping the table also removes its
	 * SPUID index.
	 */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONGO_DBSPU_LIST_MODEL_HIS\"";
		db.execSQL(sql);
	}

	/**
	 * Parameters are 1-based, so each field's index is its Properties ordinal plus one. For
	 * example, SPUID has ordinal 11 and is bound at 12.
	 */
	@Override
	protected final void bindValues(DatabaseStatement stmt,
									MongoDBSpuListModelHis entity) {
		// A prepared statement can be reused across entities. Clearing first makes any parameter
		// skipped for a null field bind as SQL NULL instead of keeping the previous entity's
		// value.
		stmt.clearBindings();

		Long id = entity.getId();
		// A null id leaves parameter 1 as NULL, so INTEGER PRIMARY KEY AUTOINCREMENT assigns a new
		// id on insert.
		if (id != null) {
			stmt.bindLong(1, id);
		}

		Integer Type = entity.getType();
		if (Type != null) {
			stmt.bindLong(2, Type);
		}

		String spuPrice = entity.getSpuPrice();
		if (spuPrice != null) {
			stmt.bindString(3, spuPrice);
		}

		String marketPrice = entity.getMarketPrice();
		if (marketPrice != null) {
			stmt.bindString(4, marketPrice);
		}

		String promotionPrice = entity.getPromotionPrice();
		if (promotionPrice != null) {
			stmt.bindString(5, promotionPrice);
		}

		String sellPriceApp = entity.getSellPriceApp();
		if (sellPriceApp != null) {
			stmt.bindString(6, sellPriceApp);
		}

		// Booleans are written as 1 or 0. readEntity turns any nonzero value back into true, so
		// false round-trips as 0 and null stays NULL.
		Boolean MYFAVORITESTYPE = entity.getMYFAVORITESTYPE();
		if (MYFAVORITESTYPE != null) {
			stmt.bindLong(7, MYFAVORITESTYPE ? 1L : 0L);
		}

		Boolean BROWSINGHISTORYTYPE = entity.getBROWSINGHISTORYTYPE();
		if (BROWSINGHISTORYTYPE != null) {
			stmt.bindLong(8, BROWSINGHISTORYTYPE ? 1L : 0L);
		}

		Boolean isFavorite = entity.getIsFavorite();
		if (isFavorite != null) {
			stmt.bindLong(9, isFavorite ? 1L : 0L);
		}

		String DiscountMark = entity.getDiscountMark();
		if (DiscountMark != null) {
			stmt.bindString(10, DiscountMark);
		}

		String Image = entity.getImage();
		if (Image != null) {
			stmt.bindString(11, Image);
		}

		Integer SPUID = entity.getSPUID();
		if (SPUID != null) {
			stmt.bindLong(12, SPUID);
		}

		Integer PID = entity.getPID();
		if (PID != null) {
			stmt.bindLong(13, PID);
		}
		// Status is a primitive int and is the one field bound without a null check, which matches
		// the NOT NULL column.
		stmt.bindLong(14, entity.getStatus());

		String DescriptionShort = entity.getDescriptionShort();
		if (DescriptionShort != null) {
			stmt.bindString(15, DescriptionShort);
		}

		Integer Sort = entity.getSort();
		if (Sort != null) {
			stmt.bindLong(16, Sort);
		}

		// Dates are stored as Date.getTime() milliseconds and rebuilt with new Date(long) when
		// read.
		Date UpTime = entity.getUpTime();
		if (UpTime != null) {
			stmt.bindLong(17, UpTime.getTime());
		}

		Integer CategoryID = entity.getCategoryID();
		if (CategoryID != null) {
			stmt.bindLong(18, CategoryID);
		}

		Integer PackageWeight = entity.getPackageWeight();
		if (PackageWeight != null) {
			stmt.bindLong(19, PackageWeight);
		}

		Integer NetWeight = entity.getNetWeight();
		if (NetWeight != null) {
			stmt.bindLong(20, NetWeight);
		}

		String Title = entity.getTitle();
		if (Title != null) {
			stmt.bindString(21, Title);
		}

		String TitleURL = entity.getTitleURL();
		if (TitleURL != null) {
			stmt.bindString(22, TitleURL);
		}

		Integer CultureID = entity.getCultureID();
		if (CultureID != null) {
			stmt.bindLong(23, CultureID);
		}

		Integer Random = entity.getRandom();
		if (Random != null) {
			stmt.bindLong(24, Random);
		}

		Date IntoTime = entity.getIntoTime();
		if (IntoTime != null) {
			stmt.bindLong(25, IntoTime.getTime());
		}
	}

	/**
	 * This overload binds the plain SQLiteStatement with the same parameter indices and null rules
	 * as the DatabaseStatement version above, so any column change must be made in both.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt,
									MongoDBSpuListModelHis entity) {
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		Integer Type = entity.getType();
		if (Type != null) {
			stmt.bindLong(2, Type);
		}

		String spuPrice = entity.getSpuPrice();
		if (spuPrice != null) {
			stmt.bindString(3, spuPrice);
		}

		String marketPrice = entity.getMarketPrice();
		if (marketPrice != null) {
			stmt.bindString(4, marketPrice);
		}

		String promotionPrice = entity.getPromotionPrice();
		if (promotionPrice != null) {
			stmt.bindString(5, promotionPrice);
		}

		String sellPriceApp = entity.getSellPriceApp();
		if (sellPriceApp != null) {
			stmt.bindString(6, sellPriceApp);
		}

		Boolean MYFAVORITESTYPE = entity.getMYFAVORITESTYPE();
		if (MYFAVORITESTYPE != null) {
			stmt.bindLong(7, MYFAVORITESTYPE ? 1L : 0L);
		}

		Boolean BROWSINGHISTORYTYPE = entity.getBROWSINGHISTORYTYPE();
		if (BROWSINGHISTORYTYPE != null) {
			stmt.bindLong(8, BROWSINGHISTORYTYPE ? 1L : 0L);
		}

		Boolean isFavorite = entity.getIsFavorite();
		if (isFavorite != null) {
			stmt.bindLong(9, isFavorite ? 1L : 0L);
		}

		String DiscountMark = entity.getDiscountMark();
		if (DiscountMark != null) {
			stmt.bindString(10, DiscountMark);
		}

		String Image = entity.getImage();
		if (Image != null) {
			stmt.bindString(11, Image);
		}

		Integer SPUID = entity.getSPUID();
		if (SPUID != null) {
			stmt.bindLong(12, SPUID);
		}

		Integer PID = entity.getPID();
		if (PID != null) {
			stmt.bindLong(13, PID);
		}
		stmt.bindLong(14, entity.getStatus());

		String DescriptionShort = entity.getDescriptionShort();
		if (DescriptionShort != null) {
			stmt.bindString(15, DescriptionShort);
		}

		Integer Sort = entity.getSort();
		if (Sort != null) {
			stmt.bindLong(16, Sort);
		}

		Date UpTime = entity.getUpTime();
		if (UpTime != null) {
			stmt.bindLong(17, UpTime.getTime());
		}

		Integer CategoryID = entity.getCategoryID();
		if (CategoryID != null) {
			stmt.bindLong(18, CategoryID);
		}

		Integer PackageWeight = entity.getPackageWeight();
		if (PackageWeight != null) {
			stmt.bindLong(19, PackageWeight);
		}

		Integer NetWeight = entity.getNetWeight();
		if (NetWeight != null) {
			stmt.bindLong(20, NetWeight);
		}

		String Title = entity.getTitle();
		if (Title != null) {
			stmt.bindString(21, Title);
		}

		String TitleURL = entity.getTitleURL();
		if (TitleURL != null) {
			stmt.bindString(22, TitleURL);
		}

		Integer CultureID = entity.getCultureID();
		if (CultureID != null) {
			stmt.bindLong(23, CultureID);
		}

		Integer Random = entity.getRandom();
		if (Random != null) {
			stmt.bindLong(24, Random);
		}

		Date IntoTime = entity.getIntoTime();
		if (IntoTime != null) {
			stmt.bindLong(25, IntoTime.getTime());
		}
	}

	/**
	 * Reads only the _id column at the given offset and returns null when it is NULL.
	 */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	/**
	 * The offset moves every read along the row. For example, with offset 3 the SPUID value
	 * (ordinal 11) comes from cursor column 14. The constructor arguments must stay in the entity
	 * constructor's parameter order.
	 */
	@Override
	public MongoDBSpuListModelHis readEntity(Cursor cursor, int offset) {
		MongoDBSpuListModelHis entity = new MongoDBSpuListModelHis(
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Type
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // spuPrice
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // marketPrice
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // promotionPrice
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sellPriceApp
				cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // MYFAVORITESTYPE
				cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // BROWSINGHISTORYTYPE
				cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isFavorite
				cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // DiscountMark
				cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Image
				cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // SPUID
				cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // PID
				cursor.getInt(offset + 13), // Status
				cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DescriptionShort
				cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // Sort
				cursor.isNull(offset + 16) ? null : new Date(cursor.getLong(offset + 16)), // UpTime
				cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // CategoryID
				cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // PackageWeight
				cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // NetWeight
				cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Title
				cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // TitleURL
				cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // CultureID
				cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // Random
				cursor.isNull(offset + 24) ? null : new Date(cursor.getLong(offset + 24)) // IntoTime
		);
		return entity;
	}

	/**
	 * Overwrites every field of an existing entity, including setting null where the column is
	 * NULL, so values left from earlier data do not survive a refresh.
	 */
	@Override
	public void readEntity(Cursor cursor, MongoDBSpuListModelHis entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
		entity.setSpuPrice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setMarketPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setPromotionPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setSellPriceApp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setMYFAVORITESTYPE(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
		entity.setBROWSINGHISTORYTYPE(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
		entity.setIsFavorite(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
		entity.setDiscountMark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setImage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setSPUID(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
		entity.setPID(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
		entity.setStatus(cursor.getInt(offset + 13));
		entity.setDescriptionShort(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
		entity.setSort(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
		entity.setUpTime(cursor.isNull(offset + 16) ? null : new Date(cursor.getLong(offset + 16)));
		entity.setCategoryID(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
		entity.setPackageWeight(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
		entity.setNetWeight(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
		entity.setTitle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
		entity.setTitleURL(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
		entity.setCultureID(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
		entity.setRandom(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
		entity.setIntoTime(cursor.isNull(offset + 24) ? null : new Date(cursor.getLong(offset + 24)));
	}

	/**
	 * For an INTEGER PRIMARY KEY column, SQLite makes _id the row id, so the rowId returned by the
	 * insert is the new key. It is stored into the entity and returned.
	 */
	@Override
	protected final Long updateKeyAfterInsert(MongoDBSpuListModelHis entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	/**
	 * Returns null for a null entity instead of dereferencing it.
	 */
	@Override
	public Long getKey(MongoDBSpuListModelHis entity) {
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	/**
	 * An entity with a null id counts as not yet stored.
	 */
	@Override
	public boolean hasKey(MongoDBSpuListModelHis entity) {
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * Properties of entity MongoDBSpuListModelHis.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * The first argument is the ordinal shared with bindValues (plus one) and readEntity
		 * (offset plus it). The boolean marks Id as the primary key, and the last argument is the
		 * SQL column name.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property Type = new Property(1, Integer.class, "Type", false, "TYPE");
		public final static Property SpuPrice = new Property(2, String.class, "spuPrice", false, "SPU_PRICE");
		public final static Property MarketPrice = new Property(3, String.class, "marketPrice", false, "MARKET_PRICE");
		public final static Property PromotionPrice = new Property(4, String.class, "promotionPrice", false, "PROMOTION_PRICE");
		public final static Property SellPriceApp = new Property(5, String.class, "sellPriceApp", false, "SELL_PRICE_APP");
		public final static Property MYFAVORITESTYPE = new Property(6, Boolean.class, "MYFAVORITESTYPE", false, "MYFAVORITESTYPE");
		public final static Property BROWSINGHISTORYTYPE = new Property(7, Boolean.class, "BROWSINGHISTORYTYPE", false, "BROWSINGHISTORYTYPE");
		public final static Property IsFavorite = new Property(8, Boolean.class, "isFavorite", false, "IS_FAVORITE");
		public final static Property DiscountMark = new Property(9, String.class, "DiscountMark", false, "DISCOUNT_MARK");
		public final static Property Image = new Property(10, String.class, "Image", false, "IMAGE");
		public final static Property SPUID = new Property(11, Integer.class, "SPUID", false, "SPUID");
		public final static Property PID = new Property(12, Integer.class, "PID", false, "PID");
		/**
		 * Integer.TYPE, the primitive int class, marks Status as non-nullable, unlike the
		 * Integer.class wrapper used for the other numeric fields.
		 */
		public final static Property Status = new Property(13, Integer.TYPE, "Status", false, "STATUS");
		public final static Property DescriptionShort = new Property(14, String.class, "DescriptionShort", false, "DESCRIPTION_SHORT");
		public final static Property Sort = new Property(15, Integer.class, "Sort", false, "SORT");
		public final static Property UpTime = new Property(16, Date.class, "UpTime", false, "UP_TIME");
		public final static Property CategoryID = new Property(17, Integer.class, "CategoryID", false, "CATEGORY_ID");
		public final static Property PackageWeight = new Property(18, Integer.class, "PackageWeight", false, "PACKAGE_WEIGHT");
		public final static Property NetWeight = new Property(19, Integer.class, "NetWeight", false, "NET_WEIGHT");
		public final static Property Title = new Property(20, String.class, "Title", false, "TITLE");
		public final static Property TitleURL = new Property(21, String.class, "TitleURL", false, "TITLE_URL");
		public final static Property CultureID = new Property(22, Integer.class, "CultureID", false, "CULTURE_ID");
		public final static Property Random = new Property(23, Integer.class, "Random", false, "RANDOM");
		public final static Property IntoTime = new Property(24, Date.class, "IntoTime", false, "INTO_TIME");
	}

}
