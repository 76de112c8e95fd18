/*
 * Stand-in for Shutterbug's FetchableImageView, which can't be had here: an ImageView that shows a
 * placeholder, fetches its picture off the main thread, keeps it in the shared cache and shows it.
 */
package com.applidium.shutterbug;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.applidium.shutterbug.cache.ImageCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FetchableImageView extends ImageView {
    private static final ExecutorService fetcher = Executors.newFixedThreadPool(2);
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /** Told when the picture shows, or when it could not be fetched. */
    public interface FetchableImageViewListener {
        void onImageFetched();

        void onImageFailure();
    }

    private FetchableImageViewListener listener;
    private String url;

    public FetchableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(FetchableImageViewListener listener) {
        this.listener = listener;
    }

    public void setImage(final String url, int placeholderRes) {
        this.url = url;
        final FetchableImageViewListener listener = this.listener;
        final ImageCache cache = ImageCache.getSharedImageCache(getContext());
        Bitmap cached = cache.get(url);
        if (cached != null) {
            setImageBitmap(cached);
            if (listener != null) {
                listener.onImageFetched();
            }
            return;
        }
        setImageResource(placeholderRes);
        fetcher.execute(new Runnable() {
            public void run() {
                final Bitmap image = fetch(url);
                if (image != null) {
                    cache.put(url, image);
                }
                mainThread.post(new Runnable() {
                    public void run() {
                        if (!url.equals(FetchableImageView.this.url)) {
                            return;
                        }
                        if (image != null) {
                            setImageBitmap(image);
                        }
                        if (listener != null) {
                            if (image != null) {
                                listener.onImageFetched();
                            } else {
                                listener.onImageFailure();
                            }
                        }
                    }
                });
            }
        });
    }

    private static Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            InputStream in = connection.getInputStream();
            Bitmap image = BitmapFactory.decodeStream(in);
            in.close();
            return image;
        } catch (Exception e) {
            return null;
        }
    }
}
