/*
 * Stand-in for Shutterbug's shared image cache, which can't be had here: the pictures fetched so
 * far, in memory, by URL.
 */
package com.applidium.shutterbug.a;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class g {
    private static g shared;
    private final Map<String, Bitmap> images = new HashMap<String, Bitmap>();

    public static synchronized g a(Context context) {
        if (shared == null) {
            shared = new g();
        }
        return shared;
    }

    /** Drops the picture of that URL, so the next request fetches it again. */
    public synchronized void b(String url) {
        images.remove(url);
    }

    public synchronized Bitmap get(String url) {
        return images.get(url);
    }

    public synchronized void put(String url, Bitmap image) {
        images.put(url, image);
    }
}
