/*
 * Wraps Glide to load a URL into an ImageView as is, with rounded corners or cropped to a circle,
 * and wraps Luban to compress an image file. Every load shows a default drawable when the URL is
 * null or the load fails; compression reports a single path back through CompressListener.
 */
package cn.com.dalbeno.commonlib.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import cn.com.dalbeno.commonlib.R;

import com.bumptech.glide.Glide;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageUtil {

    private final static String TAG = "ImageUtil";

    /**
     * Applies no transformation or fade, only the default drawable for errors and null URLs.
     */
    public static void loadImage(Context context, String url, ImageView img) {
        Glide.with(context).load(url)
                .error(R.drawable.ic_img_pic_default)
                .fallback(R.drawable.ic_img_pic_default).into(img);
    }


    /**
     * Rounds all four corners with radius 10 and margin 0, then fades the image in over 1000 ms.
     */
    public static void loadRoundedCornersImage(Context context, String url, ImageView img) {
        Glide.with(context).load(url)
                .bitmapTransform(new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade(1000)
                .error(R.drawable.ic_img_pic_default)
                .fallback(R.drawable.ic_img_pic_default)
                .into(img);
    }

    /**
     * Same circular crop as loadCropCircleImage, but the caller picks the drawable used for errors
     * and null URLs; skipMemoryCache(false) keeps the memory cache in use.
     */
    public static void loadCropCircleImageWithDefImg(Context context, String url, ImageView img, int defaultImg) {
        Glide.with(context).load(url).skipMemoryCache(false)
                .bitmapTransform(new CropCircleTransformation(context))
                .crossFade(1000)
                .error(defaultImg)
                .fallback(defaultImg)
                .into(img);
    }

    /**
     * 加载圆形头像
     *
     * @param url 头像地址
     */
    public static void loadCropCircleImage(Context context, String url, ImageView img) {
        Glide.with(context).load(url).skipMemoryCache(false)
                .bitmapTransform(new CropCircleTransformation(context))
                .crossFade(1000)
                .error(R.drawable.ic_img_pic_default)
                .fallback(R.drawable.ic_img_pic_default).into(img);
    }

    /**
     * 压缩图片
     */
    public static void compressFile(Context context, final String path, final CompressListener listener) {
        Log.e(TAG, "compressFile: " + path);
        Luban.with(context).load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File outputFile) {
                        Log.e(TAG, "onSuccess: " + outputFile.getPath());
                        listener.onResult(outputFile.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // On failure the original uncompressed path is passed back, so the
                        // listener receives a usable path whether or not compression worked.
                        listener.onResult(path);
                    }
                }).launch();
    }

    public interface CompressListener {
        void onResult(String outputPath);
    }
}
