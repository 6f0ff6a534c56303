/*
 * Loads remote images into ImageView instances in the background. A density-based order picks the
 * first available URI from an image set, and the view is tagged with that URI. A two-thread pool
 * then downloads it with a GET through the inherited HTTP client. The decoded bitmap is posted to
 * the view only if the view still exists and still carries the same tag, so a view reused for a
 * newer image keeps the newer one.
 */
package com.adyen.threeds2.internal.api;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.adyen.threeds2.internal.api.challenge.model.ImageSet;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ImageLoader extends BaseHttpClient {

    /**
     * Single shared instance; the private constructor prevents any others.
     */
    public static final ImageLoader instance = new ImageLoader();

    /**
     * At most two downloads run at once, and further requests wait in the pool's queue.
     */
    private static final Executor executor = Executors.newFixedThreadPool(2);

    private static final int TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(60);

    private ImageLoader() {
    }

    public void displayImage(final ImageView view, final ImageSet imageSet) {
        // For example, a 320 dpi screen is above DENSITY_HIGH (240), so it tries extra-high first,
        // then high, then medium.
        final int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;

        // Prefer the icon matching the screen density, falling back to the others.
        if (densityDpi > DisplayMetrics.DENSITY_HIGH) {
            displayImage(view, imageSet.getExtraHigh(), imageSet.getHigh(), imageSet.getMedium());
        } else if (densityDpi > DisplayMetrics.DENSITY_MEDIUM) {
            displayImage(view, imageSet.getHigh(), imageSet.getExtraHigh(), imageSet.getMedium());
        } else {
            displayImage(view, imageSet.getMedium(), imageSet.getHigh(), imageSet.getExtraHigh());
        }
    }

    /**
     * Only the first non-null URI is loaded. A failed download does not fall back to the later
     * ones.
     */
    public void displayImage(final ImageView view, final Uri... uris) {
        for (final Uri uri : uris) {
            if (uri != null) {
                loadInto(new WeakReference<>(view), uri);

                break;
            }
        }
    }

    private void loadInto(final WeakReference<ImageView> imageViewRef, final Uri uri) {
        try {
            // A collected view makes get() return null, and the resulting NullPointerException
            // ends the load before any download starts.
            imageViewRef.get().setTag(uri);
        } catch (final NullPointerException e) {
            return;
        }

        executor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    final HttpRequest request = new HttpRequest.RequestBuilder()
                            .url(uri.toString())
                            .get()
                            .build();

                    final byte[] imageData = execute(request).getBody();

                    final ImageView view = imageViewRef.get();

                    if (imageData != null && view != null && view.getTag().equals(uri)) {
                        final Bitmap image = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

                        view.post(new Runnable() {

                            public void run() {
                                view.setImageBitmap(image);
                            }
                        });
                    }
                } catch (final IOException e) {
                    // Ignore. We're just loading images.
                }
            }
        });
    }

    @Override
    protected int getReadTimeout() {
        return TIMEOUT_MILLIS;
    }
}
