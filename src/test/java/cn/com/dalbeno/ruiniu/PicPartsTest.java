/*
 * Robolectric tests cover the shared picture and recording parts: a picture grid fed from the
 * camera or the gallery, the photo viewer that opens over it, the fragment loader, the permission
 * helper and the recorder singleton. PicScreen hosts the add-picture fragment in a frame built in
 * code and exposes its edit switch and its photo keys, the comma-separated names or paths that
 * tests compare. A test picks a picture by tapping an add slot, choosing an item in the alert
 * dialog and answering the captured intent with receiveResult. PlatformRecorder replaces the
 * recorder shadow in one test so that preparing fails on a bad path.
 */
package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import cn.com.dalbeno.commonlib.media.MediaRecordFunc;
import cn.com.dalbeno.commonlib.mvpbase.BaseModel;
import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.permisson.IPermissionOKHandler;
import cn.com.dalbeno.commonlib.permisson.PermissionRequest;
import cn.com.dalbeno.commonlib.permisson.PermissionUtil;
import cn.com.dalbeno.commonlib.pic.adapter.PictureAdapter;
import cn.com.dalbeno.commonlib.pic.entity.PictureEntity;
import cn.com.dalbeno.commonlib.pic.util.PicConstants;
import cn.com.dalbeno.commonlib.util.FragmentManager;
import cn.com.dalbeno.ruiniu.base.PhotoViewActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The picture grid with its photo viewer, and audio recording, hosted as the README shows. */
public class PicPartsTest extends Harness {
    /**
     * A real PNG from the app's resources gives the gallery and camera results real image bytes.
     */
    private static final String PNG = "src/main/res/drawable/ic_img_pic_default.png";

    /** A screen with a picture grid and the photo viewer, as in the README (its frame built in code: tests have no layouts). */
    public static class PicScreen extends PhotoViewActivity<BasePresenter, BaseModel> {
        @Override
        protected int getContentViewResId() {
            // The viewer layout is the screen's content; initView puts the grid fragment's frame
            // under it.
            return R.layout.layout_photo_viewer;
        }

        @Override
        protected void initView() {
            super.initView();
            // The frame needs an id because the fragment transaction adds by container id;
            // inserting it at index 0 draws the viewer over the grid.
            FrameLayout frame = new FrameLayout(this);
            frame.setId(View.generateViewId());
            ((ViewGroup) findViewById(android.R.id.content)).addView(frame, 0);
            // Default pictures are set before the commit so that the grid starts with them; a null
            // extra gives only the add slot and empty keys.
            mAddPicFragment.setDefaultPicList(getIntent().getStringExtra("pics"));
            getSupportFragmentManager().beginTransaction().add(frame.getId(), mAddPicFragment).commit();
        }

        void setEditable(boolean editable) {
            mAddPicFragment.setPicEnable(editable);
        }

        String keys() {
            return mAddPicFragment.getPhotoKeys();
        }
    }

    private static PicScreen open(String pics) {
        return launch(PicScreen.class, new Intent().putExtra("pics", pics));
    }

    private static GridView grid(PicScreen screen) {
        return screen.findViewById(R.id.to_repair_pic_list);
    }

    /** A view of the grid's slot, once the grid has laid its children out. */
    private static View slot(PicScreen screen, int position, int id) {
        // Idling 20ms lets the grid lay out, and getChildAt then indexes its visible slots.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return grid(screen).getChildAt(position).findViewById(id);
    }

    /** Taps the add slot and picks camera (0) or gallery (1); returns the intent started. */
    private static Intent choose(PicScreen screen, int slot, int which) {
        slot(screen, slot, R.id.img_photo_to_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        return nextIntent(screen);
    }

    @Test
    public void galleryPictureJoinsTheGridAndOpensInTheViewer() throws Exception {
        PicScreen screen = open("a.jpg,b.jpg");
        // Two pictures plus the add slot make three items.
        assertEquals(3, grid(screen).getAdapter().getCount());

        ImageView add = (ImageView) slot(screen, 2, R.id.img_photo_to_add);
        assertEquals(R.drawable.ic_detail_add_choice, shadowOf(add.getDrawable()).getCreatedFromResId());
        Intent pick = choose(screen, 2, 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file is placed in PicConstants' image dir; its path becomes the third key.
        File photo = new File(PicConstants.getImgDir(), "p.png");
        Files.copy(Paths.get(PNG), photo.toPath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil("the picture in the grid", () -> grid(screen).getAdapter().getCount() == 4);
        String[] keys = screen.keys().split(",");
        // The grid has four items but only three keys, because the add slot has no key.
        assertEquals(3, keys.length);
        assertEquals("a.jpg", keys[0]);
        assertTrue(new File(keys[2]).isFile());
        // No dialog is left showing once the picture has been added.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ImageView added = (ImageView) slot(screen, 2, R.id.img_addphoto);
        // The added slot has a measured size, and the image loaded into it ends up as a
        // GlideDrawable.
        assertTrue(added.getWidth() > 0 && added.getHeight() > 0);
        waitUntil("the picture drawn", () -> added.getDrawable() instanceof GlideDrawable);

        View viewer = screen.findViewById(R.id.photo_viewer_parent);
        slot(screen, 2, R.id.img_addphoto).performClick();
        assertEquals(View.VISIBLE, viewer.getVisibility());
        screen.findViewById(R.id.photo_viewer_img).performClick();
        // Visibility is checked only after 400ms, so any hide animation has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, viewer.getVisibility());

        slot(screen, 0, R.id.img_addphoto).performClick();
        // Back with the viewer open closes only the viewer and leaves the screen running.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, viewer.getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void gridHoldsFivePicturesAndDeleteOrLockingChangesIt() throws Exception {
        PicScreen screen = open("1.jpg,2.jpg,3.jpg,4.jpg");
        // Four pictures leave slot 4 as the add slot; item 0 is the camera.
        Intent camera = choose(screen, 4, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to the EXTRA_OUTPUT uri it was given, so the test writes the PNG there
        // and then reports RESULT_OK with no data.
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(Paths.get(PNG)));
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil("the photo in the grid", () -> screen.keys().split(",").length == 5);
        // At five pictures the grid stays at five items and hides the add image, so five is the
        // limit.
        assertEquals(5, grid(screen).getAdapter().getCount());
        assertEquals(View.GONE, slot(screen, 4, R.id.img_photo_to_add).getVisibility());

        // Deleting the first picture keeps five items, because the add slot comes back at position
        // 4.
        slot(screen, 0, R.id.img_del).performClick();
        assertEquals(5, grid(screen).getAdapter().getCount());
        assertEquals(View.VISIBLE, slot(screen, 4, R.id.img_photo_to_add).getVisibility());
        // The other pictures keep their order, and the camera photo's key stays last.
        assertTrue(screen.keys().startsWith("2.jpg,3.jpg,4.jpg,"));

        screen.setEditable(false);
        // Locking makes delete marks INVISIBLE, so they keep their space, and disables the add
        // slot.
        assertEquals(View.INVISIBLE, slot(screen, 0, R.id.img_del).getVisibility());
        assertFalse(slot(screen, 4, R.id.img_photo_to_add).isEnabled());
    }

    @Test
    public void cancelAddsNothingAndAMissingPhotoToasts() {
        PicScreen screen = open(null);
        Intent camera = choose(screen, 0, 0);
        // A cancel opens no further dialog: the choice dialog is still the only one shown so far.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // RESULT_OK with nothing written at the output uri toasts the failure, closes the dialog
        // and adds nothing.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil("the failure toast", () -> screen.getString(R.string.get_pic_fail).equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, grid(screen).getAdapter().getCount());
        assertEquals("", screen.keys());
    }

    @Test
    public void recordingGoesToTheAudioDirAndPlaysBack() throws Exception {
        PicScreen screen = open(null);
        ImageView level = new ImageView(screen);
        MediaRecordFunc recorder = MediaRecordFunc.getInstance();
        // With storage removed, startRecordAndFile returns 1001 without recording.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(1001, recorder.startRecordAndFile("memo.amr", level));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File earlier = new File(PicConstants.getAudioDir(), "memo.amr");
        assertTrue(earlier.createNewFile());
        // With storage mounted and a file of that name already in the audio dir, the start returns
        // 1000.
        assertEquals(1000, recorder.startRecordAndFile("memo.amr", level));
        // ShadowMediaRecorder writes no audio: what shows is the old file gone and the recorder set up.
        assertFalse(earlier.exists());
        ShadowMediaRecorder shadow = shadowOf((MediaRecorder) ReflectionHelpers.getField(recorder, "mMediaRecorder"));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        assertEquals(earlier.getPath(), shadow.getOutputPath());
        assertEquals(MediaRecorder.OutputFormat.AMR_NB, shadow.getOutputFormat());
        // A start while recording returns 1002, and the first recording goes on, as the path
        // checked after stopping shows.
        assertEquals(1002, recorder.startRecordAndFile("other.amr", level));
        // After 400ms the level view has been set to the first signal drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(R.drawable.recordingsignal001, shadowOf(level.getDrawable()).getCreatedFromResId());
        recorder.stopRecordAndFile();
        // Stopping releases the recorder.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());

        String path = recorder.getRecordFilePath();
        assertEquals(earlier.getPath(), path);
        // The media info tells ShadowMediaPlayer the file lasts 1000ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ImageView play = new ImageView(screen);
        recorder.startPlay(path, play, true);
        assertTrue(((AnimationDrawable) play.getDrawable()).isRunning());
        // After 1100ms playback has ended: the animation is removed and the still background is
        // set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(play.getDrawable());
        assertEquals(R.drawable.receivervoicenodeplaying, shadowOf(play.getBackground()).getCreatedFromResId());
    }

    @Test
    public void addSlotWithoutListenerAndAFragmentLoadedInASecondScreen() {
        PicScreen first = open(null);
        // An adapter built with a null listener must open no chooser when its add slot is tapped.
        PictureAdapter adapter = new PictureAdapter(first, null);
        adapter.addAllDataAndNorify(Collections.singletonList(new PictureEntity("", true, true)));
        adapter.getView(0, null, grid(first)).findViewById(R.id.img_photo_to_add).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The helper is first used with one screen and then with a newly opened one; the second
        // fragment must end up added.
        FragmentManager.getInstance(first).loadFragment(new Fragment(), android.R.id.content, "a");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = new Fragment();
        FragmentManager.getInstance(open(null)).loadFragment(shown, android.R.id.content, "b");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isAdded());
    }

    @Test
    public void interruptedPermissionRequestIsADenial() {
        PicScreen screen = open(null);
        List<String> ran = new ArrayList<>();
        IPermissionOKHandler handler = new IPermissionOKHandler() {
            public void permissionOkHandler() { ran.add("ok"); }
            public void permissionFailHandler() { ran.add("fail"); }
        };
        PermissionUtil.checkPermission(screen, Manifest.permission.CAMERA, handler);
        // Empty permission and result arrays, as an interrupted request delivers, count as a
        // denial, and the toast names the camera permission.
        screen.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(String.format(screen.getString(R.string.no_permission),
                PermissionRequest.getPermissionDescription(Manifest.permission.CAMERA)), lastToast());
        // Across both interrupted requests the handler hears one failure and no success.
        PermissionUtil.checkPermissions(screen, handler, Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(Collections.singletonList("fail"), ran);
    }

    /** MediaRecorder preparing as the platform does: it opens its output file first. */
    @Implements(MediaRecorder.class)
    public static class PlatformRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void prepare() {
            try {
                // Opening the output path for writing fails when its directory doesn't exist, as
                // on a device.
                new RandomAccessFile(getOutputPath(), "rw").close();
            } catch (IOException e) {
                // rethrow throws the IOException unchecked, because this override declares no
                // checked exception.
                PlatformRecorder.<RuntimeException>rethrow(e);
            }
            super.prepare();
        }

        @SuppressWarnings("unchecked")
        private static <E extends Exception> void rethrow(Exception e) throws E {
            throw (E) e;
        }
    }

    @Test
    @Config(shadows = PlatformRecorder.class)
    public void failedPrepareFreesTheRecorderForTheNextStart() {
        MediaRecordFunc recorder = MediaRecordFunc.getInstance();
        // A path in a missing directory makes prepare fail: the start returns 1003 and clears the
        // recorder field, so the next start builds a fresh one and returns 1000.
        assertEquals(1003, recorder.startRecordAndFile("missing/memo.amr", null));
        assertNull(ReflectionHelpers.getField(recorder, "mMediaRecorder"));
        assertEquals(1000, recorder.startRecordAndFile("memo.amr", null));
        recorder.stopRecordAndFile();
    }
}
