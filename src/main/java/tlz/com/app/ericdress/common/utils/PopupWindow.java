/*
 * Opens a full-screen search popup that lists past search terms read from SharedPreferences, and
 * closes it again. The popup, the suggestion list and its adapter are static fields, so they live
 * across calls and are shared by every caller. OnClickSeachView must run before the ListView gets
 * its adapter: it resets the adapter, lets getAutoCompleteData rebuild it from getData, then
 * attaches the click listeners and shows the window. dismiss closes whichever popup was opened
 * last.
 */
package tlz.com.app.ericdress.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.model.SearchBin;
import tlz.com.app.ericdress.mvvm.view.adapter.SearchAdapter;
import tlz.com.app.ericdress.utils.SoftInputUtil;

public class PopupWindow {
    /**
     * Holds the most recently shown popup, and each OnClickSeachView call replaces it.
     */
    static android.widget.PopupWindow popupWindow;
    /**
     * The first call creates this list. Later calls clear and refill the same instance, which the
     * adapter also holds.
     */
    private static ArrayList<SearchBin> autoCompleteData;
    /**
     * hintSize is used only as the initial capacity of autoCompleteData.
     */
    private static int DEFAULT_HINT_SIZE=3;
    private static int hintSize=DEFAULT_HINT_SIZE;
    public static SearchAdapter mCustomBaseAdapter;

    public static void OnClickSeachView( final Activity mContxt,View inflates, AdapterView.OnItemClickListener mOnItemClickListener, View.OnClickListener mOnClickListener, ListView l) {
        // Setting this to null forces getAutoCompleteData to build a new adapter bound to this
        // activity before the ListView receives it.
        mCustomBaseAdapter = null;
        getAutoCompleteData(null, mContxt, mOnClickListener);
        l.setAdapter(mCustomBaseAdapter);

        inflates.findViewById(R.id.search_btn_back).setOnClickListener(mOnClickListener);
        inflates.findViewById(R.id.search_tv_delete).setOnClickListener(mOnClickListener);
        l.setOnItemClickListener(mOnItemClickListener);

        popupWindow = new android.widget.PopupWindow(inflates, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // SOFT_INPUT_ADJUST_NOTHING keeps the popup from resizing or panning when the keyboard
        // appears.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable, so views inside the popup, such as an input field, can take focus and
        // keyboard input.
        popupWindow.setFocusable(true);
        int[] location = new int[2];
        inflates.getLocationOnScreen(location);
        popupWindow.showAtLocation(inflates, Gravity.NO_GRAVITY, location[0] - popupWindow.getWidth(), location[1]);
        // This replaces the ACTION_OUTSIDE interceptor set above. From here on, a touch that
        // SoftInputUtil.isShouldHideInput reports as outside the input hides the keyboard, and the
        // event is consumed according to hideInputMethod's return value.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击到输入框以外其他地区
                if (SoftInputUtil.isShouldHideInput(v, event)) {
                    return SoftInputUtil.hideInputMethod(mContxt, v);
                }
                return false;
            }
        });
    }

    /**
     * The only shown caller passes a null query, so later calls take the path that copies every
     * category unfiltered.
     */
    private static void getAutoCompleteData(String query, Context mContxt,View.OnClickListener mOnClickListener) {
        ArrayList<SearchBin> data = getData(mContxt);
        //组织查询到的信息
        if (autoCompleteData == null) {
            autoCompleteData = new ArrayList<SearchBin>(hintSize);
            for (int j = 0; j < data.size(); j++) {
                autoCompleteData.add(data.get(j));
            }

        } else {
            autoCompleteData.clear();
            autoCompleteData.clone();
            Map<String, List<String>> map = new HashMap<String, List<String>>();
            for (int i = 0; i < data.size(); i++) { //原数据
                List<String> list = new ArrayList<String>();
                for (int j = 0; j < data.get(i).getItemCount(); j++) {
                    String item = data.get(i).getItem(j);
                    // Items are kept only when they contain the trimmed query, which is a
                    // case-sensitive substring test. An empty query adds nothing, so every
                    // category maps to an empty list.
                    if (!TextUtils.isEmpty(query)) {
                        if (item.contains(query.trim())) {
                            list.add(item);
                        }
                    }
                }
                map.put(data.get(i).getmCategoryName(), list);
            }
            if (TextUtils.isEmpty(query)) {
                for (int j = 0; j < data.size(); j++) {
                    autoCompleteData.add(data.get(j));
                }
            } else {
                // Categories come out in HashMap order, not in the order getData returned them.
                for (String key : map.keySet()) {
                    SearchBin category = new SearchBin(key);
                    List<String> value = map.get(key);
                    for (int i = 0; i < value.size(); i++) {
                        category.addItem(value.get(i));
                    }
                    autoCompleteData.add(category);
                }
            }
        }
        // The adapter is built with the opening caller's context each time the popup opens;
        // otherwise it is refreshed with the same list instance.
        if (mCustomBaseAdapter == null) {
            mCustomBaseAdapter = new SearchAdapter(mContxt, autoCompleteData,mOnClickListener);
        } else {
            mCustomBaseAdapter.setRefresh(autoCompleteData);
        }
    }

    /**
     * Parses the JSON array stored under the "seacrh" key and puts each entry into one history
     * category. The returned list always holds exactly that category, which is empty when nothing
     * is stored.
     */
    public static ArrayList<SearchBin> getData(Context m) {

        ArrayList<SearchBin> listData = new ArrayList<SearchBin>();
        SearchBin categoryOne = new SearchBin(StringUtil.getString(R.string.history));
        Object leimu_json = SharedPreferencesUtil.getData(m, "seacrh", "");

        if (!TextUtils.isEmpty(leimu_json.toString())) {
            Gson mGson = new Gson();
            List<String> mList = mGson.fromJson(leimu_json.toString(), List.class);
            for (String name : mList) {
                categoryOne.addItem(name);
            }
        }

        listData.add(categoryOne);

        return listData;

    }

    /**
     * Safe to call before any popup has been shown.
     */
    public static void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }



}
