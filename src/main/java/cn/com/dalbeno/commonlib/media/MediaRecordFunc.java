/*
 * Records microphone audio to AMR files and plays audio back, through one lazily created shared
 * instance. startRecordAndFile builds a MediaRecorder when none exists and starts it. It then
 * begins a Handler-driven loop that maps the microphone's peak amplitude to one of several signal
 * images on the supplied ImageView. stopRecordAndFile goes through close, which stops and releases
 * the recorder, cancels that loop and stores the elapsed whole seconds for getDur. Recording state
 * lives in isRecord, mMediaRecorder and the timestamps, so start and stop calls must alternate.
 * Each startPlay variant discards any previous MediaPlayer before playing a path, and stopPlay
 * releases the current one.
 */
package cn.com.dalbeno.commonlib.media;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import cn.com.dalbeno.commonlib.R;

import java.io.File;
import java.io.IOException;

public class MediaRecordFunc {
    private String Tag = "MediaRecordFunc";
    // 单例
    private static MediaRecordFunc mInstance;
    private String filename;
    /**
     * Set only after start succeeds and cleared in close; while it is true, another start call
     * returns 1002 without touching the recorder.
     */
    private boolean isRecord = false;
    /**
     * Non-null from creation until close or a failed prepare; updateMicStatus stops re-posting
     * itself once it is null.
     */
    private MediaRecorder mMediaRecorder;
    private MediaPlayer mPlayer = null;
    /**
     * Shared by all startPlay variants, so a completion listener stops whichever animation was
     * started most recently.
     */
    AnimationDrawable mAnimationDrawable;
    private long startTime;
    private long endTime;
    /**
     * Whole seconds of the last closed recording, 0 until the first close with a live recorder.
     */
    private long dur;
    /**
     * Target for level images during recording; it is replaced on every start call, even one that
     * returns an error code.
     */
    private ImageView view;

    private MediaRecordFunc() {
    }
    public long getDur() {
        return dur;
    }

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized MediaRecordFunc getInstance() {
        if (mInstance == null)
            mInstance = new MediaRecordFunc();
        return mInstance;
    }

    /***
     * 开始录音 使用amr格式 并将文件命名为自定义 录音
     *
     */
    public int startRecordAndFile(String filename,ImageView image) {
        //判断是否有外部存储设备sdcard
        this.view=image;
        // Return codes: 1000 started, 1001 storage not mounted, 1002 already recording, 1003
        // prepare threw IOException.
        if (AudioFileFunc.isSdcardExit())
        {
            if(isRecord)
            {
                return 1002;
            }
            else
            {
                // A recorder left from an earlier call is reused, so the file name passed now only
                // takes effect when none exists; close and the IOException path both null it.
                if(mMediaRecorder==null)
                    createMediaRecord(filename);
                try{
                    // prepare must follow all the setters in createMediaRecord and precede start.
                    mMediaRecorder.prepare();
                    mMediaRecorder.start();

                    // Paired with endTime in close to derive dur.
                    startTime = System.currentTimeMillis();
                    isRecord = true;
                    // Stored only after a successful start; the no-argument getRecordFilePath
                    // depends on it.
                    this.filename=filename;
                    // Starts the level polling; close() removes its pending tick and clears the
                    // recorder.
                    updateMicStatus();
                    return 1000;
                }
                catch(IOException ex)
                {
                    ex.printStackTrace();
                    // Frees the microphone; the next start builds a fresh recorder.
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                    return 1003;
                }

            }
        } else {
            return 1001;
        }
    }
    /**
     * 停止录音
     */
    public void stopRecordAndFile() {
        close();
    }
    /**
     * 获取录音文件路径
     */
    public String getRecordFilePath() {
        // Uses the name from the last successful start, which is null if no start has succeeded
        // yet.
        return AudioFileFunc.getAMRFilePath(filename);
    }
    public String getRecordFilePath(String fileName) {
        return AudioFileFunc.getAMRFilePath(fileName);
    }
    /**
     * 获取文件大小
     */
    public long getRecordFileSize(String fileName) {
        // Yields -1 when the recording file does not exist.
        return AudioFileFunc.getFileSize(AudioFileFunc.getAMRFilePath(fileName));
    }
    private void createMediaRecord(String fileName){

        mMediaRecorder = new MediaRecorder();
        // 设置录音的声音来源
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置录制的声音输出格式（必须在设置声音编码格式之前设置）
        mMediaRecorder.setOutputFormat(
				MediaRecorder.OutputFormat.AMR_NB);
        // 设置声音编码格式
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 删除已存在的同名录音文件
        File recAudioFile= new File(AudioFileFunc.getAMRFilePath(fileName));
        if (recAudioFile.exists())
            recAudioFile.delete();
        // 设置录音文件的输出路径
        mMediaRecorder.setOutputFile(AudioFileFunc.getAMRFilePath(fileName));

    }
    private void close() {
        // Does nothing when no recorder exists, so a second stop keeps the endTime and dur from
        // the first.
        if (mMediaRecorder != null) {
            isRecord =false;
            endTime = System.currentTimeMillis();
            Log.i("ACTION_END", "endTime" + endTime);
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example on a stop right after start; swallowing it lets release and cleanup
                // still run.
                mMediaRecorder.stop();

            } catch (Exception e) {
            }
            try {
                mMediaRecorder.release();
            } catch (Exception e) {
            }
            mMediaRecorder = null;
            // Cancels the queued tick; a tick that still ran would find the recorder null and not
            // re-post.
            mHandler.removeCallbacks(mUpdateMicStatusTimer);
            // Integer division truncates: a start at 1000 ms and an end at 4500 ms give 3500 /
            // 1000 = 3 seconds.
            dur = (endTime - startTime) / 1000;

        }
    }
    /**
     * Amplitude units per ratio step; peaks below 2 * BASE = 1200 give a ratio of at most 1 and
     * therefore 0 dB.
     */
    private int BASE = 600;
    private int SPACE = 300;// 间隔取样时间
    /**
     * The no-argument constructor binds it to the Looper of the thread that first calls
     * getInstance, so ticks run there and that thread must have a Looper.
     */
    private  final Handler mHandler = new Handler();
    /**
     * A single shared Runnable, so the one removeCallbacks in close matches every posting.
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {

        public void run() {
            updateMicStatus();
        }

    };


    /**
     * getMaxAmplitude() returns the peak since its previous call, so each tick sees only the last
     * window. Peak 6000 gives ratio 10, 20 dB, level 5. Peak 32767 gives ratio 54, 34 dB, level 8,
     * which falls to the default image, the loudest one.
     */
    private void updateMicStatus() {
        // With no view the loop never starts, so a recording begun with a null ImageView posts no
        // ticks at all.
        if (mMediaRecorder != null&&view!=null) {
            int ratio = mMediaRecorder.getMaxAmplitude() / BASE;
            int db = 0;// 分贝
            if (ratio > 1)
                db = (int) (20 * Math.log10(ratio));
            // Each level spans 4 dB: a peak of 1800 gives ratio 3, 20 * log10(3) ≈ 9.5 truncated
            // to 9 dB, level 2 and recordingsignal002.
            int level=db/4;
            switch (level)
            {
                // Levels 0 and 1 share the quietest image.
                case 0:
                    view.setImageResource(R.drawable.recordingsignal001);
                    break;
                case 1:
                    view.setImageResource(R.drawable.recordingsignal001);
                    break;
                case 2:
                    view.setImageResource(R.drawable.recordingsignal002);
                    break;
                case 3:
                    view.setImageResource(R.drawable.recordingsignal004);
                    break;
                case 4:
                    view.setImageResource(R.drawable.recordingsignal006);
                    break;
                case 5:
                    view.setImageResource(R.drawable.recordingsignal008);
                    break;
                default:
                    view.setImageResource(R.drawable.recordingsignal008);
                    break;
            }
            // Re-posts itself every SPACE ms until close() removes the pending tick.
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }
    /**
     * The view parameter shadows the recording view field, so playback images never change the
     * view used for level display.
     */
    public void startPlay(String path,ImageView view,boolean isLeft) {
        if (path == null) {
            return;
        }
        // A fresh MediaPlayer is built on every call, and an existing one is stopped if playing
        // and released first, so this object never holds two players.
        if (mPlayer == null)
        {
            mPlayer = new MediaPlayer();
        } else {
            if(mPlayer.isPlaying())
                mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            mPlayer = new MediaPlayer();
        }
        try {
            mPlayer.setDataSource(path);
            // prepare blocks the calling thread until the source is ready; an IOException from
            // setDataSource or prepare skips the animation and listener setup.
            mPlayer.prepare();
            mPlayer.start();
            if(isLeft){
                view.setImageResource(R.drawable.audio_animation);
                // The cast needs the resource to inflate to an AnimationDrawable; otherwise a
                // ClassCastException escapes, since only IOException is caught.
                mAnimationDrawable = (AnimationDrawable) view.getDrawable();
                mAnimationDrawable.start();//开始播放动画
            }
            else{
                view.setImageResource(R.drawable.audio_anination_right);
                mAnimationDrawable = (AnimationDrawable) view.getDrawable();
                mAnimationDrawable.start();//开始播放动画
            }

            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The foreground image is cleared and the idle picture set as background,
                    // chosen by the same isLeft flag that picked the animation.
                    mPlayer.stop();
                    mAnimationDrawable.stop();
                    if(isLeft){
                        view.setImageDrawable(null);
                        view.setBackgroundResource(R.drawable.receivervoicenodeplaying);
                    }
                    else{
                        view.setImageDrawable(null);
                        view.setBackgroundResource(R.drawable.sendervoicenodeplaying);
                    }
                }
            });

        } catch (IOException ex) {
            Log.e(Tag, "播放失败");
        }
    }
    /**
     * Playback with no view; completion only stops the player, which stays held until the next
     * startPlay or stopPlay.
     */
    public void startPlay(String path) {
        if (path == null) {
            return;
        }
        if (mPlayer == null) {

            mPlayer = new MediaPlayer();
        } else {
            if(mPlayer.isPlaying())
                mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            mPlayer = new MediaPlayer();
        }
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.start();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mPlayer.stop();
                }
            });
        } catch (IOException ex) {
            Log.e(Tag, "播放失败");
        }
    }
    public void startPlay(String path,ImageView view)
    {

        if(path == null)
        {
            return;
        }
        if(mPlayer == null)
        {

            mPlayer = new MediaPlayer();
        }
        else
        {
            if(mPlayer.isPlaying())
                mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            mPlayer = new MediaPlayer();
        }
        try
        {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.start();
            // Always uses the left-side animation, and completion sets ic_play_speak as the view's
            // background.
            view.setImageResource(R.drawable.audio_animation);
            mAnimationDrawable = (AnimationDrawable) view.getDrawable();
            mAnimationDrawable.start();//开始播放动画
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mPlayer.stop();
                    mAnimationDrawable.stop();
                    view.setImageDrawable(null);
                    view.setBackgroundResource(R.drawable.ic_play_speak);

                }
            });


        }catch(IOException ex){
            Log.i(Tag, "播放失败");
        }
    }
    /**
     * A later startPlay then builds its player through the null branch, and a second stopPlay does
     * nothing because of the null check.
     */
    public void stopPlay() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
    }
}
