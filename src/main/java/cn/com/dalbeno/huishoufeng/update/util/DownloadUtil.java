/*
 * Downloads a file over HTTP with one shared OkHttpClient and writes it under the given name into
 * the directory Constants.DOWNLOAD_APK_PATH. download only enqueues the request, so every listener
 * callback runs on an OkHttp worker thread, not on the caller's thread. The listener hears
 * progress after each chunk read, then success with the saved File, or failure with the exception
 * message. getInstance lazily creates the single instance, so all downloads share the same client.
 */
package cn.com.dalbeno.huishoufeng.update.util;

import cn.com.dalbeno.huishoufeng.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * First call builds the instance and its client; later calls return that same object.
     */
    public static DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    //传入下载地址、文件保存路径、文件名称
    public void download(final String url, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //下载失败
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                FileOutputStream fos = null;
                String dirPath = isExistDir();
                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an IOException so the catch block reports it
                    // through onDownloadFailed with a message such as "HTTP 404"; this happens
                    // before any output file is opened.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and the total > 0 check
                    // below then reports 0 for every chunk.
                    long total = response.body().contentLength();
                    File file = new File(dirPath, fileName);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Truncated percentage of bytes received so far: 5,000 of 20,000 bytes
                        // gives 0.25 * 100 = 25, and the final chunk gives 100 when the length was
                        // known.
                        final int progress = total > 0 ? (int) (((sum * 1.0f) / total) * 100) : 0;
                        //下载中
                        listener.onDownloading(progress);
                    }
                    // Data is flushed before success is reported; the File handed to the listener
                    // is rebuilt from the same constant path and name as file.
                    fos.flush();
                    //下载完成
                    listener.onDownloadSuccess(getDownloadFile(fileName));
                } catch (Exception e) {
                    // Reached by the HTTP status check as well as by any read or write error, so
                    // every such case ends in onDownloadFailed.
                    e.printStackTrace();
                    listener.onDownloadFailed(e.getMessage());
                } finally {
                    // Each stream is closed in its own try so a failure closing one does not skip
                    // the other.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    //判断是否存在下载目录
    private String isExistDir() throws IOException {
        File file = new File(Constants.DOWNLOAD_APK_PATH);
        // 下载位置
        if (!file.mkdirs()) {
            // mkdirs returns false both when the directory already exists and when it could not be
            // made; createNewFile then does nothing if the path exists. The absolute path is
            // returned either way.
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    //下载APk到存储卡中的文件
    private File getDownloadFile(String fileName) {
        // 下载位置
        return new File(Constants.DOWNLOAD_APK_PATH, fileName);
    }

    /**
     * Callbacks from download, invoked on OkHttp's worker thread; onDownloading may fire many
     * times before success or failure.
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
        void onDownloadFailed(String errerMes);
    }
}
