/*
 * Lets the user take a photo or pick one from the gallery, then turns an image Uri into a
 * downsampled JPEG on disk. showDialog launches the camera or the album for a result; for the
 * camera, imageUriFromCamera holds the Uri the photo is written to. saveBitmapFile then takes an
 * image Uri and works on a new thread. It resolves a readable file path (getRealFilePath) and
 * decodes it with a power-of-two sample size chosen from MAX_SIDE (getImage). It then writes the
 * image as a JPEG at quality 80 and posts the resulting path to the Handler.
 */
package cn.com.dalbeno.commonlib.pic.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、相册选图，以及图片的读取和保存。
 * 相册的请求码为0，拍照为1；保存完成后向Handler发送 what=0x9999、obj=文件路径 的消息。
 */
public class ImageChooseUtil {
    public static final int REQUEST_ALBUM = 0;
    public static final int REQUEST_CAMERA = 1;
    public static final int MSG_SAVED = 0x9999;
    /**
     * Limit, in pixels, on the longer side of the image that sampleSize divides down to.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 拍照时照片的保存位置
     */
    public static Uri imageUriFromCamera;

    public static void showDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped item: 0 for the camera, any other value
                        // for the album.
                        if (which == 0) {
                            openCamera(activity);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            activity.startActivityForResult(intent, REQUEST_ALBUM);
                        }
                    }
                })
                .show();
    }

    private static void openCamera(Activity activity) {
        // The timestamped name in the image cache directory gives each capture its own file.
        File file = new File(PicConstants.getImgCacheDir(), System.currentTimeMillis() + ".jpg");
        // From 7.0 a file URI cannot be given to another app, so a FileProvider content URI is
        // used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUriFromCamera = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            imageUriFromCamera = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        // Lets the camera app write the photo to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 文件路径；无法直接得到时复制到缓存目录
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file: URIs and URIs without a scheme already carry the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Asks the provider for the DATA column; the value is used only if it names a file
            // that exists.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
            // 没有DATA列（如FileProvider），下面复制文件
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Fallback: copies the content into the cache directory under a timestamped "copy_" name;
        // an I/O error, or a null stream from openInputStream, returns null.
        File copy = new File(PicConstants.getImgCacheDir(), "copy_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(copy);
            byte[] buf = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read signals the end of the stream.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
            return copy.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }

    public static Bitmap getImage(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Uses the bounds just read to pick a sample size, so the full-size bitmap is never held
        // in memory.
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        // The second pass decodes at the reduced size and returns null if the file cannot be
        // decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap compressImage(Context context, String path) {
        return getImage(path);
    }

    public static void saveBitmapFile(Context context, Uri uri, Handler handler) {
        // Saves into the default image cache directory.
        saveBitmapFile(context, PicConstants.getImgCacheDir(), uri, handler);
    }

    /**
     * 在子线程中把图片压缩保存到dir，完成后通知handler
     */
    public static void saveBitmapFile(final Context context, final String dir, final Uri uri, final Handler handler) {
        // Each call starts a new thread; the Handler carries the result back to the thread it
        // belongs to.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Also stays empty when the Uri cannot be resolved to a path or the file cannot be
                // decoded.
                String path = "";
                Bitmap bitmap = getImage(getRealFilePath(context, uri));
                if (bitmap != null) {
                    File file = new File(dir, System.currentTimeMillis() + ".jpg");
                    try {
                        FileOutputStream out = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.close();
                        path = file.getAbsolutePath();
                    } catch (IOException ignored) {
                        // 保存失败时发送空路径
                    }
                }
                // Sent in every case, so the receiver has to treat an empty obj as a failure.
                handler.sendMessage(handler.obtainMessage(MSG_SAVED, path));
            }
        }).start();
    }

    private static int sampleSize(BitmapFactory.Options options) {
        int size = 1;
        // Doubles the size until the longer side divided by it (integer division) is at most
        // MAX_SIDE. For 4000x3000 the quotients are 4000, 2000 and 1000, so the size is 4; an
        // image already within 1280 keeps 1. If the bounds pass failed, both dimensions are -1 and
        // the result is 1.
        while (Math.max(options.outWidth, options.outHeight) / size > MAX_SIDE) {
            size *= 2;
        }
        return size;
    }
}
