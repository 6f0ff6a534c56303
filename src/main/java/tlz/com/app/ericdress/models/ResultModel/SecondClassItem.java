package tlz.com.app.ericdress.models.ResultModel;

/**
 * One value of a filter group. flag is true while the value is checked; value keeps the
 * unconverted price range of a price value.
 */
public class SecondClassItem {
    private Integer id;
    private String name;
    private boolean flag;
    private String value;

    public SecondClassItem() {
    }

    public SecondClassItem(Integer id, String name, boolean flag) {
        this.id = id;
        this.name = name;
        this.flag = flag;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
