// Stand-in for the Luban image compression library (1.x builder API), written for this project.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Compresses an image file: decodes it with a power-of-two sample size, scales it so its longer
 * side is at most {@link #MAX_SIDE} px and writes it as a JPEG into the cache dir, off the main
 * thread.
 */
public final class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;
        private String path;
        private OnCompressListener listener;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Starts the compression; the listener (if any) hears onStart first, then one result. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final String source = path;
            final OnCompressListener callback = listener;
            final File dir = context.getCacheDir();
            if (callback != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    callback.onStart();
                } else {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onStart();
                        }
                    });
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File result = null;
                    Throwable error = null;
                    try {
                        result = compress(source, dir);
                    } catch (Throwable t) {
                        error = t;
                    }
                    if (callback == null) {
                        return;
                    }
                    final File file = result;
                    final Throwable failure = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failure != null) {
                                callback.onError(failure);
                            } else {
                                callback.onSuccess(file);
                            }
                        }
                    });
                }
            }, "luban-compress").start();
        }
    }

    static File compress(String path, File dir) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException("No image file at " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        // Largest power-of-two sample that keeps the longer side at least MAX_SIDE; the rest of
        // the reduction is an exact scale below.
        int sample = 1;
        while (longer / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + path);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = MAX_SIDE / (float) side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("Cannot create cache dir " + dir);
        }
        // The JPEG goes straight into the app cache dir under a temp-file name, whereas Luban
        // itself, when no target dir is set, writes into a luban_disk_cache subfolder of the cache
        // dir.
        File out = File.createTempFile("luban_", ".jpg", dir);
        OutputStream stream = null;
        boolean written = false;
        try {
            stream = new FileOutputStream(out);
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            stream.flush();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    written = false;
                }
            }
            bitmap.recycle();
            if (!written) {
                out.delete();
            }
        }
        if (!written) {
            throw new IOException("Cannot write JPEG to " + out);
        }
        return out;
    }

    /** Decodes from a stream this class opens and closes itself (like decodeFile). */
    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
