/*
 * Stand-in for Shutterbug's shared image cache, which can't be had here: the pictures fetched so
 * far, in memory, by URL.
 */
package com.applidium.shutterbug.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class ImageCache {
    private static ImageCache shared;
    /**
     * This never evicts, unlike Shutterbug's cache, which bounds memory and also keeps pictures on
     * disk.
     */
    private final Map<String, Bitmap> images = new HashMap<String, Bitmap>();

    public static synchronized ImageCache getSharedImageCache(Context context) {
        if (shared == null) {
            shared = new ImageCache();
        }
        return shared;
    }

    /** Drops the picture of that URL, so the next request fetches it again. */
    public synchronized void remove(String url) {
        images.remove(url);
    }

    public synchronized Bitmap get(String url) {
        return images.get(url);
    }

    public synchronized void put(String url, Bitmap image) {
        images.put(url, image);
    }
}
