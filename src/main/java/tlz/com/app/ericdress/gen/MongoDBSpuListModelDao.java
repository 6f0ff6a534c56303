/*
 * Maps MongoDBSpuListModel objects to rows of a 29-column SQLite table and back, through
 * greenDAO's AbstractDao. The Properties ordinals, the column list in createTable, the bind
 * indexes in both bindValues overloads and the cursor offsets in readKey and both readEntity
 * methods share one column order, so any column change must be made in all of them. Nullable
 * wrapper fields become SQL NULL, while the three primitive int fields map to NOT NULL columns.
 * Booleans are stored as 0/1 and dates as epoch milliseconds, and SQLite assigns the _id key on
 * insert.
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

import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;

/** 
 * DAO for table "MONGO_DBSPU_LIST_MODEL".
*/
public class MongoDBSpuListModelDao extends AbstractDao<MongoDBSpuListModel, Long> {

    /**
     * The same table name is also spelled out as literals inside createTable, dropTable and the
     * index statement, so renaming the table means changing all of those strings together with
     * this constant.
     */
    public static final String TABLENAME = "MONGO_DBSPU_LIST_MODEL";

    /**
     * Properties of entity MongoDBSpuListModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. The matching statement parameter
         * in bindValues is that ordinal plus one, because SQLite parameters are 1-based, and the
         * matching cursor column in readEntity is offset plus the ordinal; for SPUID, ordinal 12
         * gives bind index 13 and cursor column offset + 12. Only Id is flagged as the primary
         * key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared with primitive int rather than Integer, like Status and ViewCount; these three
         * map to NOT NULL columns and are bound and read without any null check.
         */
        public final static Property LableID = new Property(1, int.class, "LableID", false, "LABLE_ID");
        public final static Property Type = new Property(2, Integer.class, "Type", false, "TYPE");
        /**
         * Prices are kept as text exactly as the entity holds them; no numeric conversion happens
         * anywhere in this mapping.
         */
        public final static Property SpuPrice = new Property(3, String.class, "spuPrice", false, "SPU_PRICE");
        public final static Property MarketPrice = new Property(4, String.class, "marketPrice", false, "MARKET_PRICE");
        public final static Property PromotionPrice = new Property(5, String.class, "promotionPrice", false, "PROMOTION_PRICE");
        public final static Property SellPriceApp = new Property(6, String.class, "sellPriceApp", false, "SELL_PRICE_APP");
        /**
         * The three Boolean properties are held in INTEGER columns as 1 for true and 0 for false,
         * and stay NULL when the entity field is null.
         */
        public final static Property MYFAVORITESTYPE = new Property(7, Boolean.class, "MYFAVORITESTYPE", false, "MYFAVORITESTYPE");
        public final static Property BROWSINGHISTORYTYPE = new Property(8, Boolean.class, "BROWSINGHISTORYTYPE", false, "BROWSINGHISTORYTYPE");
        public final static Property IsFavorite = new Property(9, Boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property DiscountMark = new Property(10, String.class, "DiscountMark", false, "DISCOUNT_MARK");
        public final static Property Image = new Property(11, String.class, "Image", false, "IMAGE");
        public final static Property SPUID = new Property(12, Integer.class, "SPUID", false, "SPUID");
        public final static Property PID = new Property(13, Integer.class, "PID", false, "PID");
        public final static Property Status = new Property(14, int.class, "Status", false, "STATUS");
        public final static Property DescriptionShort = new Property(15, String.class, "DescriptionShort", false, "DESCRIPTION_SHORT");
        public final static Property Sort = new Property(16, Integer.class, "Sort", false, "SORT");
        /**
         * Date properties such as UpTime and IntoTime are held in INTEGER columns as milliseconds
         * since the epoch, written with Date.getTime() and read back with new Date(long).
         */
        public final static Property UpTime = new Property(17, Date.class, "UpTime", false, "UP_TIME");
        public final static Property CategoryID = new Property(18, Integer.class, "CategoryID", false, "CATEGORY_ID");
        public final static Property PackageWeight = new Property(19, Integer.class, "PackageWeight", false, "PACKAGE_WEIGHT");
        public final static Property NetWeight = new Property(20, Integer.class, "NetWeight", false, "NET_WEIGHT");
        public final static Property Title = new Property(21, String.class, "Title", false, "TITLE");
        public final static Property TitleURL = new Property(22, String.class, "TitleURL", false, "TITLE_URL");
        public final static Property CultureID = new Property(23, Integer.class, "CultureID", false, "CULTURE_ID");
        public final static Property VideoIDs = new Property(24, String.class, "VideoIDs", false, "VIDEO_IDS");
        public final static Property VideoSrc = new Property(25, String.class, "VideoSrc", false, "VIDEO_SRC");
        public final static Property ViewCount = new Property(26, int.class, "ViewCount", false, "VIEW_COUNT");
        public final static Property Random = new Property(27, Integer.class, "Random", false, "RANDOM");
        public final static Property IntoTime = new Property(28, Date.class, "IntoTime", false, "INTO_TIME");
    }


    /**
     * Passes only the configuration to AbstractDao, so no DaoSession is attached.
     */
    public MongoDBSpuListModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession on to AbstractDao along with the configuration.
     */
    public MongoDBSpuListModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is applied to both the table and its index, so with
        // ifNotExists true a repeated call leaves an existing schema untouched, while with false a
        // second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Property ordinals; _id is an AUTOINCREMENT integer
        // key. The statement after this one adds a unique index on SPUID, so two rows with the
        // same non-null SPUID cannot coexist, although SQLite lets several rows keep SPUID NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MONGO_DBSPU_LIST_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LABLE_ID\" INTEGER NOT NULL ," + // 1: LableID
                "\"TYPE\" INTEGER," + // 2: Type
                "\"SPU_PRICE\" TEXT," + // 3: spuPrice
                "\"MARKET_PRICE\" TEXT," + // 4: marketPrice
                "\"PROMOTION_PRICE\" TEXT," + // 5: promotionPrice
                "\"SELL_PRICE_APP\" TEXT," + // 6: sellPriceApp
                "\"MYFAVORITESTYPE\" INTEGER," + // 7: MYFAVORITESTYPE
                "\"BROWSINGHISTORYTYPE\" INTEGER," + // 8: BROWSINGHISTORYTYPE
                "\"IS_FAVORITE\" INTEGER," + // 9: isFavorite
                "\"DISCOUNT_MARK\" TEXT," + // 10: DiscountMark
                "\"IMAGE\" TEXT," + // 11: Image
                "\"SPUID\" INTEGER," + // 12: SPUID
                "\"PID\" INTEGER," + // 13: PID
                "\"STATUS\" INTEGER NOT NULL ," + // 14: Status
                "\"DESCRIPTION_SHORT\" TEXT," + // 15: DescriptionShort
                "\"SORT\" INTEGER," + // 16: Sort
                "\"UP_TIME\" INTEGER," + // 17: UpTime
                "\"CATEGORY_ID\" INTEGER," + // 18: CategoryID
                "\"PACKAGE_WEIGHT\" INTEGER," + // 19: PackageWeight
                "\"NET_WEIGHT\" INTEGER," + // 20: NetWeight
                "\"TITLE\" TEXT," + // 21: Title
                "\"TITLE_URL\" TEXT," + // 22: TitleURL
                "\"CULTURE_ID\" INTEGER," + // 23: CultureID
                "\"VIDEO_IDS\" TEXT," + // 24: VideoIDs
                "\"VIDEO_SRC\" TEXT," + // 25: VideoSrc
                "\"VIEW_COUNT\" INTEGER NOT NULL ," + // 26: ViewCount
                "\"RANDOM\" INTEGER," + // 27: Random
                "\"INTO_TIME\" INTEGER);"); // 28: IntoTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MONGO_DBSPU_LIST_MODEL_SPUID ON MONGO_DBSPU_LIST_MODEL" +
                " (\"SPUID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is missing; dropping the table in
        // SQLite also removes its SPUID index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONGO_DBSPU_LIST_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into the reusable statement's parameters, in Property
     * order, for inserts and updates issued through the greenDAO Database abstraction.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MongoDBSpuListModel entity) {
        // Statements are reused across entities, and a parameter that is never bound afterwards
        // reads as NULL only because of this reset; without it a null field would silently inherit
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which lets SQLite pick the next AUTOINCREMENT key;
        // a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // LableID is a primitive int, so it is always bound and can never produce NULL in its NOT
        // NULL column.
        stmt.bindLong(2, entity.getLableID());
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(3, Type);
        }
 
        String spuPrice = entity.getSpuPrice();
        if (spuPrice != null) {
            stmt.bindString(4, spuPrice);
        }
 
        String marketPrice = entity.getMarketPrice();
        if (marketPrice != null) {
            stmt.bindString(5, marketPrice);
        }
 
        String promotionPrice = entity.getPromotionPrice();
        if (promotionPrice != null) {
            stmt.bindString(6, promotionPrice);
        }
 
        String sellPriceApp = entity.getSellPriceApp();
        if (sellPriceApp != null) {
            stmt.bindString(7, sellPriceApp);
        }
 
        Boolean MYFAVORITESTYPE = entity.getMYFAVORITESTYPE();
        if (MYFAVORITESTYPE != null) {
            // Converts the Boolean to 1L or 0L because SQLite has no boolean type; for example,
            // true is stored as 1.
            stmt.bindLong(8, MYFAVORITESTYPE ? 1L: 0L);
        }
 
        Boolean BROWSINGHISTORYTYPE = entity.getBROWSINGHISTORYTYPE();
        if (BROWSINGHISTORYTYPE != null) {
            stmt.bindLong(9, BROWSINGHISTORYTYPE ? 1L: 0L);
        }
 
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindLong(10, isFavorite ? 1L: 0L);
        }
 
        String DiscountMark = entity.getDiscountMark();
        if (DiscountMark != null) {
            stmt.bindString(11, DiscountMark);
        }
 
        String Image = entity.getImage();
        if (Image != null) {
            stmt.bindString(12, Image);
        }
 
        Integer SPUID = entity.getSPUID();
        if (SPUID != null) {
            // SPUID carries the unique index, so binding a value already present in another row
            // makes a plain insert fail with a constraint error.
            stmt.bindLong(13, SPUID);
        }
 
        Integer PID = entity.getPID();
        if (PID != null) {
            stmt.bindLong(14, PID);
        }
        // Status is bound unconditionally at index 15, one past its ordinal of 14, with no NULL
        // case possible.
        stmt.bindLong(15, entity.getStatus());
 
        String DescriptionShort = entity.getDescriptionShort();
        if (DescriptionShort != null) {
            stmt.bindString(16, DescriptionShort);
        }
 
        Integer Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindLong(17, Sort);
        }
 
        Date UpTime = entity.getUpTime();
        if (UpTime != null) {
            // Dates go in as epoch milliseconds, so a Date 1500 ms after the epoch is stored as
            // 1500.
            stmt.bindLong(18, UpTime.getTime());
        }
 
        Integer CategoryID = entity.getCategoryID();
        if (CategoryID != null) {
            stmt.bindLong(19, CategoryID);
        }
 
        Integer PackageWeight = entity.getPackageWeight();
        if (PackageWeight != null) {
            stmt.bindLong(20, PackageWeight);
        }
 
        Integer NetWeight = entity.getNetWeight();
        if (NetWeight != null) {
            stmt.bindLong(21, NetWeight);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(22, Title);
        }
 
        String TitleURL = entity.getTitleURL();
        if (TitleURL != null) {
            stmt.bindString(23, TitleURL);
        }
 
        Integer CultureID = entity.getCultureID();
        if (CultureID != null) {
            stmt.bindLong(24, CultureID);
        }
 
        String VideoIDs = entity.getVideoIDs();
        if (VideoIDs != null) {
            stmt.bindString(25, VideoIDs);
        }
 
        String VideoSrc = entity.getVideoSrc();
        if (VideoSrc != null) {
            stmt.bindString(26, VideoSrc);
        }
        stmt.bindLong(27, entity.getViewCount());
 
        Integer Random = entity.getRandom();
        if (Random != null) {
            stmt.bindLong(28, Random);
        }
 
        Date IntoTime = entity.getIntoTime();
        if (IntoTime != null) {
            // IntoTime binds to parameter 29, the last of the 29 columns, so the highest bind
            // index equals the column count.
            stmt.bindLong(29, IntoTime.getTime());
        }
    }

    /**
     * Binds the same values to a raw Android SQLiteStatement; it must stay identical to the
     * DatabaseStatement overload above, parameter for parameter, or rows written through the two
     * paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MongoDBSpuListModel entity) {
        // Cleared for the same reason as in the other overload: unbound nullable fields must end
        // up NULL rather than keeping earlier values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLableID());
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(3, Type);
        }
 
        String spuPrice = entity.getSpuPrice();
        if (spuPrice != null) {
            stmt.bindString(4, spuPrice);
        }
 
        String marketPrice = entity.getMarketPrice();
        if (marketPrice != null) {
            stmt.bindString(5, marketPrice);
        }
 
        String promotionPrice = entity.getPromotionPrice();
        if (promotionPrice != null) {
            stmt.bindString(6, promotionPrice);
        }
 
        String sellPriceApp = entity.getSellPriceApp();
        if (sellPriceApp != null) {
            stmt.bindString(7, sellPriceApp);
        }
 
        Boolean MYFAVORITESTYPE = entity.getMYFAVORITESTYPE();
        if (MYFAVORITESTYPE != null) {
            stmt.bindLong(8, MYFAVORITESTYPE ? 1L: 0L);
        }
 
        Boolean BROWSINGHISTORYTYPE = entity.getBROWSINGHISTORYTYPE();
        if (BROWSINGHISTORYTYPE != null) {
            stmt.bindLong(9, BROWSINGHISTORYTYPE ? 1L: 0L);
        }
 
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindLong(10, isFavorite ? 1L: 0L);
        }
 
        String DiscountMark = entity.getDiscountMark();
        if (DiscountMark != null) {
            stmt.bindString(11, DiscountMark);
        }
 
        String Image = entity.getImage();
        if (Image != null) {
            stmt.bindString(12, Image);
        }
 
        Integer SPUID = entity.getSPUID();
        if (SPUID != null) {
            stmt.bindLong(13, SPUID);
        }
 
        Integer PID = entity.getPID();
        if (PID != null) {
            stmt.bindLong(14, PID);
        }
        stmt.bindLong(15, entity.getStatus());
 
        String DescriptionShort = entity.getDescriptionShort();
        if (DescriptionShort != null) {
            stmt.bindString(16, DescriptionShort);
        }
 
        Integer Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindLong(17, Sort);
        }
 
        Date UpTime = entity.getUpTime();
        if (UpTime != null) {
            stmt.bindLong(18, UpTime.getTime());
        }
 
        Integer CategoryID = entity.getCategoryID();
        if (CategoryID != null) {
            stmt.bindLong(19, CategoryID);
        }
 
        Integer PackageWeight = entity.getPackageWeight();
        if (PackageWeight != null) {
            stmt.bindLong(20, PackageWeight);
        }
 
        Integer NetWeight = entity.getNetWeight();
        if (NetWeight != null) {
            stmt.bindLong(21, NetWeight);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(22, Title);
        }
 
        String TitleURL = entity.getTitleURL();
        if (TitleURL != null) {
            stmt.bindString(23, TitleURL);
        }
 
        Integer CultureID = entity.getCultureID();
        if (CultureID != null) {
            stmt.bindLong(24, CultureID);
        }
 
        String VideoIDs = entity.getVideoIDs();
        if (VideoIDs != null) {
            stmt.bindString(25, VideoIDs);
        }
 
        String VideoSrc = entity.getVideoSrc();
        if (VideoSrc != null) {
            stmt.bindString(26, VideoSrc);
        }
        stmt.bindLong(27, entity.getViewCount());
 
        Integer Random = entity.getRandom();
        if (Random != null) {
            stmt.bindLong(28, Random);
        }
 
        Date IntoTime = entity.getIntoTime();
        if (IntoTime != null) {
            stmt.bindLong(29, IntoTime.getTime());
        }
    }

    /**
     * Reads only the primary key, from the first of this entity's columns at offset; a NULL _id
     * yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MongoDBSpuListModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 29 consecutive cursor columns starting at offset, so the row
        // may hold other columns before them; with offset 3, Title (ordinal 21) is read from
        // cursor column 24. Nullable columns are checked with isNull first, while LableID, Status
        // and ViewCount are read directly with getInt.
        MongoDBSpuListModel entity = new MongoDBSpuListModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // LableID
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // spuPrice
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // marketPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // promotionPrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sellPriceApp
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // MYFAVORITESTYPE
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // BROWSINGHISTORYTYPE
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isFavorite
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DiscountMark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Image
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // SPUID
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // PID
            cursor.getInt(offset + 14), // Status
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DescriptionShort
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // Sort
            cursor.isNull(offset + 17) ? null : new Date(cursor.getLong(offset + 17)), // UpTime
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // CategoryID
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // PackageWeight
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // NetWeight
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Title
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // TitleURL
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // CultureID
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // VideoIDs
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // VideoSrc
            cursor.getInt(offset + 26), // ViewCount
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // Random
            cursor.isNull(offset + 28) ? null : new Date(cursor.getLong(offset + 28)) // IntoTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MongoDBSpuListModel entity, int offset) {
        // Overwrites every field of an existing entity in place from the cursor, using the same
        // offsets and conversions as the constructor-based readEntity, so the two must change
        // together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLableID(cursor.getInt(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSpuPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMarketPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPromotionPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSellPriceApp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any non-zero stored value reads as true, not just 1; a stored 0 reads as false and NULL
        // stays null.
        entity.setMYFAVORITESTYPE(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setBROWSINGHISTORYTYPE(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setIsFavorite(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setDiscountMark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSPUID(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setPID(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setDescriptionShort(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSort(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        // Rebuilds the Date from stored milliseconds, the inverse of getTime() in bindValues.
        entity.setUpTime(cursor.isNull(offset + 17) ? null : new Date(cursor.getLong(offset + 17)));
        entity.setCategoryID(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setPackageWeight(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setNetWeight(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setTitle(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTitleURL(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCultureID(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setVideoIDs(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVideoSrc(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setViewCount(cursor.getInt(offset + 26));
        entity.setRandom(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setIntoTime(cursor.isNull(offset + 28) ? null : new Date(cursor.getLong(offset + 28)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MongoDBSpuListModel entity, long rowId) {
        // After an insert, copies the row id SQLite assigned into the entity, so an entity
        // inserted with a null id now holds its key, and returns that same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MongoDBSpuListModel entity) {
        // Tolerates a null entity by returning null, and also returns null for an entity whose id
        // has not been set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MongoDBSpuListModel entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity; it is true only once an id has been set or assigned.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that stored entities of this type may be changed
        // through update operations.
        return true;
    }
    
}
