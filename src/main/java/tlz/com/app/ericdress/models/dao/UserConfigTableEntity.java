/*
 * Holds one user setting as a user id, a key and a text value, so any typed value must be turned
 * into text and back by the code that uses it.
 */
package tlz.com.app.ericdress.models.dao;

/**
 * One setting stored for a user, as a key and a text value.
 */
public class UserConfigTableEntity {
    /**
     * Boxed like the other two fields, so each may be null; the empty constructor leaves all three
     * null.
     */
    private Long user_id;
    private String config_key;
    private String config_value;

    public UserConfigTableEntity() {
    }

    /**
     * Takes the fields in their declared order; nothing is checked or trimmed.
     */
    public UserConfigTableEntity(Long user_id, String config_key, String config_value) {
        this.user_id = user_id;
        this.config_key = config_key;
        this.config_value = config_value;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getConfig_key() {
        return config_key;
    }

    public void setConfig_key(String config_key) {
        this.config_key = config_key;
    }

    public String getConfig_value() {
        return config_value;
    }

    public void setConfig_value(String config_value) {
        this.config_value = config_value;
    }
}
