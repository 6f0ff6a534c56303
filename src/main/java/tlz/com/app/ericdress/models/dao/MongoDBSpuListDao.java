/*
 * Mutable holder for seven values. It can be filled field by field through setters or all at once
 * through the seven-argument constructor. No method reads another field, so calls may come in any
 * order.
 */
package tlz.com.app.ericdress.models.dao;

public class MongoDBSpuListDao {
    private Long id;
    /**
     * Starts as false and backs both accessor pairs below, so getFavorite and getIsFavorite always
     * return the same value.
     */
    private Boolean isFavorite = false;
    private String spuPrice = "";
    private String DiscountMark = "";
    /**
     * These three fields are public as well as exposed through accessors, so code may change them
     * directly without calling a setter.
     */
    public Integer SPUID = 0;
    public Integer PID = 0;
    public String Data;

    /**
     * Leaves every field at its declared default, and id stays null.
     */
    public MongoDBSpuListDao() {
    }

    /**
     * Copies each argument as given, so passing null replaces the non-null defaults declared
     * above.
     */
    public MongoDBSpuListDao(Long id, Boolean isFavorite, String spuPrice, String DiscountMark, Integer SPUID, Integer PID, String Data) {
        this.id = id;
        this.isFavorite = isFavorite;
        this.spuPrice = spuPrice;
        this.DiscountMark = DiscountMark;
        this.SPUID = SPUID;
        this.PID = PID;
        this.Data = Data;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public Integer getSPUID() {
        return SPUID;
    }

    public void setSPUID(Integer SPUID) {
        this.SPUID = SPUID;
    }

    public Integer getPID() {
        return PID;
    }

    public void setPID(Integer PID) {
        this.PID = PID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDiscountMark() {
        return DiscountMark;
    }

    public void setDiscountMark(String discountMark) {
        DiscountMark = discountMark;
    }

    public String getSpuPrice() {
        return spuPrice;
    }

    public void setSpuPrice(String spuPrice) {
        this.spuPrice = spuPrice;
    }

    public Boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
