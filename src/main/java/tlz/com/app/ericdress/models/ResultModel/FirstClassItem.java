/*
 * A filter group holds an optional id, a shown name and the list of its values. The two
 * constructors differ only in whether the id is given.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

/**
 * A group of the list filter (left column) with its values (right column).
 */
public class FirstClassItem {
    private Integer id;
    private String name;
    private List<SecondClassItem> secondList;

    public FirstClassItem(Integer id, String name, List<SecondClassItem> secondList) {
        this.id = id;
        this.name = name;
        // The list is stored as passed, not copied, so later changes the caller makes to it show
        // in getSecondList().
        this.secondList = secondList;
    }

    /**
     * This constructor leaves id null. getId() then returns null, and unboxing it to int would
     * throw a NullPointerException.
     */
    public FirstClassItem(String name, List<SecondClassItem> secondList) {
        this.name = name;
        this.secondList = secondList;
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

    public List<SecondClassItem> getSecondList() {
        return secondList;
    }

    public void setSecondList(List<SecondClassItem> secondList) {
        this.secondList = secondList;
    }
}
