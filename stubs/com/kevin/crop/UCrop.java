// Stand-in for com.kevin.crop.UCrop (the picture-crop library, not served): builds the request
// that opens the app's crop screen, crops the picture as asked, and reads the crop result.
package com.kevin.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {

    /** Request code of the crop screen. */
    public static final int REQUEST_CROP = 69;
    /** Result code of a crop that failed; the error is in EXTRA_ERROR. */
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.kevin.crop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private final Bundle mCropOptionsBundle = new Bundle();
    private Class<?> mTargetActivity;

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    private UCrop(Uri source, Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        mCropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width);
        mCropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    /** The app's screen that shows the picture and calls crop. */
    public UCrop withTargetActivity(Class<?> targetActivity) {
        mTargetActivity = targetActivity;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, mTargetActivity);
        intent.putExtras(mCropOptionsBundle);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Here and in getError a null result gives null, unlike uCrop, which reads the extra from the
     * intent directly and throws on null.
     */
    public static Uri getOutput(Intent result) {
        return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return result == null ? null : (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * Crops the request's input picture around its centre to the requested aspect ratio (the
     * whole picture when none was asked), scales it down to fit the maximum size, and writes it
     * as JPEG to the output URI, which it returns.
     */
    public static Uri crop(Context context, Intent request) throws IOException {
        // uCrop's own crop screen writes the area the user framed, while this stub always cuts a
        // centred area with no user step.
        Uri input = request.getParcelableExtra(EXTRA_INPUT_URI);
        Uri output = request.getParcelableExtra(EXTRA_OUTPUT_URI);
        if (input == null || output == null) {
            throw new IOException("crop input or output missing");
        }
        Bitmap source;
        InputStream in = context.getContentResolver().openInputStream(input);
        try {
            source = BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) in.close();
        }
        if (source == null) {
            throw new IOException("not a picture: " + input);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = request.getFloatExtra(EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = request.getFloatExtra(EXTRA_ASPECT_RATIO_Y, 0);
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        int maxX = request.getIntExtra(EXTRA_MAX_SIZE_X, 0);
        int maxY = request.getIntExtra(EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min((float) maxX / width, (float) maxY / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        OutputStream out = context.getContentResolver().openOutputStream(output);
        if (out == null) {
            throw new IOException("cannot write " + output);
        }
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return output;
    }
}
