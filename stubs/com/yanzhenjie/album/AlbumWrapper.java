// Stand-in for the 1.x picker request of com.yanzhenjie.album (not served): collects the request's
// settings and opens the system's picture picker for the screen that asked.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class AlbumWrapper {

    private final Activity mActivity;
    final Context mContext;
    int mSelectCount = 1;
    final List<String> mCheckedList = new ArrayList<>();

    AlbumWrapper(Activity activity) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
    }

    /** The system picker keeps its own colours; the colour settings are accepted for the calls. */
    public AlbumWrapper toolBarColor(int color) {
        return this;
    }

    public AlbumWrapper statusBarColor(int color) {
        return this;
    }

    public AlbumWrapper navigationBarColor(int color) {
        return this;
    }

    /** The largest number of pictures the whole selection may hold. */
    public AlbumWrapper selectCount(int count) {
        mSelectCount = count;
        return this;
    }

    /** The system picker lays out its own grid. */
    public AlbumWrapper columnCount(int count) {
        return this;
    }

    /** The system picker offers the camera where the device has one. */
    public AlbumWrapper camera(boolean hasCamera) {
        return this;
    }

    /** Pictures already chosen; they stay at the head of the result. */
    public AlbumWrapper checkedList(ArrayList<String> checked) {
        mCheckedList.clear();
        if (checked != null) {
            mCheckedList.addAll(checked);
        }
        return this;
    }

    public void start(int requestCode) {
        Album.sLastRequest = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectCount - mCheckedList.size() > 1);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
