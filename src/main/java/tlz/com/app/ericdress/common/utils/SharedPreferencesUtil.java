package tlz.com.app.ericdress.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;

/**
 * The app's settings and cached answers, in one private preferences file. The type of the value
 * saved, or of the default given when reading, decides how it is stored: String, Integer, Boolean,
 * Float and Long keep their type; anything else is stored as its text.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, Object data) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, data == null ? null : data.toString());
        }
        editor.apply();
    }

    /**
     * The value under key, read as the type of defValue; defValue when nothing is stored there.
     */
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = preferences(context);
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public static Object getData(String key, Object defValue) {
        return getData(Application.getContext(), key, defValue);
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public static LoginUser getLoginUser() {
        return getLoginUser(Application.getContext(), AppContext.UserKey, "");
    }

    /**
     * The user stored under key: the web API's answer envelope saved at sign-in, whose Data is
     * the user. Null when nothing (or defValue's empty text) is stored or it cannot be read.
     */
    public static LoginUser getLoginUser(Context context, String key, String defValue) {
        String json = (String) getData(context, key, defValue);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonModel<LoginUser> model = JsonManager.fromJson(json, LoginUser.class);
            return model == null ? null : model.getData();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
