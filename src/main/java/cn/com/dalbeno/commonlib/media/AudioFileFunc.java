/*
 * Builds local paths for recorded and downloaded audio, and downloads remote audio files. Each
 * path helper returns an empty string unless isSdcardExit reports mounted storage. Raw and WAV
 * paths sit at the external storage root, while AMR paths are built on AUDIO_PATH. getNetAudio
 * combines getFileName and getAMRFilePath to pick a local target, then streams the download into
 * it with retries. getFileSize reports the length of such a file, or -1 when it is absent.
 */
package cn.com.dalbeno.commonlib.media;

import android.media.MediaRecorder;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.com.dalbeno.commonlib.pic.util.PicConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class AudioFileFunc {
// 音频文件目录
    public static String AUDIO_PATH = PicConstants.getAudioDir();
    public static String IMAGE_PATH= PicConstants.getImgDir();
    // 音频输入-麦克风
    public final static int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;

    // 录音的采样频率
    public static final int AUDIO_SAMPLE_RATE = 44100;   //44.1KHz,普遍使用的频率

    // 音频文件保存名称
    private static final String AUDIO_RAW_FILENAME = "RawAudio.raw";
    // wav文件名
    private static final String AUDIO_WAV_FILENAME = "FinalAudio.wav";
    // 下载失败时的最大尝试次数
    private static final int RETRY_TIME = 3;
    // amr文件名

    public static final String AUDIO_AMR_FILENAME = "FinalAudio.amr";

    public static boolean isSdcardExit() {
        // True only when the state string equals MEDIA_MOUNTED, so a read-only mount or any other
        // state counts as no storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return true;
        else
            return false;
    }
    public static String getRawFilePath() {
        String audioRawPath = "";
        if (isSdcardExit()) {
            String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            audioRawPath = fileBasePath + "/" + AUDIO_RAW_FILENAME;
        }
        return audioRawPath;
    }

    public static String getWavFilePath() {
        String audioWavPath = "";
        if (isSdcardExit()) {
            String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            audioWavPath = fileBasePath + "/" + AUDIO_WAV_FILENAME;
        }
        return audioWavPath;
    }

    public static String getAMRFilePath(String amrFileName) {
        String audioAMRPath = "";
        if (isSdcardExit()) {

            // The name is appended to AUDIO_PATH with no separator inserted, so
            // getAMRFilePath("a.amr") yields AUDIO_PATH followed directly by a.amr.
            audioAMRPath = AUDIO_PATH + amrFileName;
        }
        return audioAMRPath;
    }
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.lastIndexOf(File.separator);
        return url.substring(index + 1);
    }
    // 下载网络音频到本地，失败时重试，全部失败返回null
    public static String getNetAudio(String url) {
        // Counts failed attempts; it changes only in the catch block, so a successful first
        // attempt leaves it at 0.
        int time = 0;
        String amrFilePath = getAMRFilePath(AudioFileFunc.getFileName(url));

        InputStream inputStream = null;
        OutputStream outputStream = null;
        do {
            try {

                URLConnection connection = new URL(url).openConnection();
                int contentLength = connection.getContentLength();
                Log.i("getNetAudio", "url" + url + "长度 :" + contentLength);
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[1024];
                // Each attempt reopens the target file, which truncates whatever an earlier failed
                // attempt wrote there.
                outputStream = new FileOutputStream(amrFilePath);
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
                // Leaving the loop here still runs finally, which closes both streams before the
                // path is returned.
                break;
            } catch (Exception e) {

                // With RETRY_TIME 3, the first and second failures wait one second and loop again;
                // the third failure prints its trace and returns null at once, so the while
                // condition never ends the loop by itself after a failure.
                if (++time < RETRY_TIME) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignored) {
                    }
                } else {
                    e.printStackTrace();
                    return null;
                }
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } while (time < RETRY_TIME);
        return amrFilePath;
    }
    // 获取文件大小，文件不存在时返回-1
    public static long getFileSize(String path) {
        File file = new File(path);
        if (!file.exists())
            return -1;
        return file.length();
    }
}
