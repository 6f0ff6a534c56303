// Stand-in for the 1.x API of com.yanzhenjie.album (Album.album(...) ... start, Album.parseResult),
// which no registry serves (the 2.x release has another API): picks pictures through the system's
// picture picker and hands back their file paths.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Album {

    /** The request last started, whose limit and checked pictures parseResult applies. */
    static AlbumWrapper sLastRequest;

    private Album() {
    }

    public static AlbumWrapper album(Activity activity) {
        return new AlbumWrapper(activity);
    }

    /**
     * The whole selection: the pictures that were checked when the picker opened, then the ones
     * picked, up to the select count. A cancelled pick (no data) gives the checked pictures.
     */
    public static ArrayList<String> parseResult(Intent data) {
        AlbumWrapper request = sLastRequest;
        ArrayList<String> result = new ArrayList<>();
        if (request == null) {
            return result;
        }
        result.addAll(request.mCheckedList);
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= request.mSelectCount) {
                break;
            }
            String path = toPath(request.mContext, uri);
            if (path != null && !result.contains(path)) {
                result.add(path);
            }
        }
        return result;
    }

    /**
     * A file URI gives its path; any other URI is copied into the app's cache so that a file path
     * can be handed back.
     */
    private static String toPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "album");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.toString().hashCode()) + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
