/*
 * Downloads a file over HTTP into a fixed directory through one shared OkHttp client, and reports
 * progress, success or failure to a listener. download only enqueues the request. When the
 * response arrives, the save directory is prepared and the body is streamed to disk in 2048-byte
 * chunks, with a percentage reported after each chunk. The listener then receives the saved file.
 * Every listener call comes from OkHttp's callback thread, not the UI thread.
 */
package cn.com.dalbeno.ruiniu.update.util;

import cn.com.dalbeno.ruiniu.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用于下载文件的工具类
 */
public class DownloadUtil {
    /**
     * Created on the first getInstance call and shared by every later caller, so all downloads use
     * one OkHttpClient.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * 下载文件
     *
     * @param url      文件的url
     * @param fileName 下载成功时回调的文件在下载目录中的名称
     * @param listener 下载监听
     */
    public void download(final String url, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            // This is a network-level failure with no HTTP response; the message passed on may be
            // null.
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = isExistDir();
                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an IOException, so the catch below reports it; for
                    // example, a 404 reaches the listener as "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server gives no length, and then every reported
                    // progress value is 0.
                    long total = response.body().contentLength();
                    File file = new File(savePath, fileName);
                    fos = new FileOutputStream(file);
                    long sum = 0L;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The percentage is bytes written over the total length; for example, 1024
                        // of 4096 bytes gives 0.25 * 100 = 25.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载进度
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(getDownloadFile(fileName));
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onDownloadFailed(e.getMessage());
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 创建下载目录
     *
     * @return 下载目录的绝对路径
     */
    private String isExistDir() throws IOException {
        // 下载位置
        File downloadFile = new File(Constants.DOWNLOAD_APK_PATH);
        // mkdirs returns false both when the directory already exists and when creation fails.
        // createNewFile then returns false without effect if the path already exists.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * 获取下载文件地址
     */
    private File getDownloadFile(String fileName) {
        return new File(Constants.DOWNLOAD_APK_PATH, fileName);
    }

    /**
     * Called from the download's background thread. onDownloading fires once per chunk read, so
     * the same percentage can repeat several times.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(String msg);
    }
}
