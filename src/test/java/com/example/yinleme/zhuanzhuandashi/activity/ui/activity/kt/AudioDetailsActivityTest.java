/*
 * Runs the audio format conversion screen on a one-second WAV tone made by the ffmpeg program. The
 * tests cover the chosen format and output name, the record stored in SPUtils, the guest and user
 * counters, VIP data fetched from a local ProfileServer, a failing conversion, the trial that
 * skips the quota once, and the preview player. Work that finishes off the main thread is awaited
 * with waitFor, which also idles the main looper. login and convert must be called in that order,
 * since a conversion needs a format chosen.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils;
import com.example.yinleme.zhuanzhuandashi.manager.VideoPlayerIJK;

import java.io.File;
import java.io.FileReader;
import java.time.Duration;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import profileserver.ProfileServer;

@RunWith(RobolectricTestRunner.class)
public class AudioDetailsActivityTest {
    /**
     * The same default SPUtils store the screen reads and writes, so the counters and saved list
     * can be read or preset here.
     */
    private final SPUtils sp = SPUtils.getInstance();

    @Test
    public void guestConvertsToTheChosenFormatAndTheRecordIsListed() throws Exception {
        AudioDetailsActivity activity = start(tone()).get();
        assertEquals("原始格式：wav", text(activity, R.id.activity_audio_details_end));
        assertEquals(".wav", text(activity, R.id.activity_audio_details_name_end));
        ((EditText) activity.findViewById(R.id.activity_audio_details_name)).setText("song.mp3");
        activity.findViewById(R.id.activity_audio_details_ok).performClick();
        // OK with a name typed but no format chosen only shows this toast.
        assertEquals("请选择转换类型!", ShadowToast.getTextOfLatestToast());

        // Row 0 is mp3, which also changes the suffix shown next to the name.
        RecyclerView rv = choose(activity, 0);
        assertEquals(".mp3", text(activity, R.id.activity_audio_details_name_end));
        assertEquals(5, rv.getChildCount());
        assertEquals("mp3", ((TextView) rv.getChildAt(0).findViewById(R.id.item_video_type_list_text)).getText());
        for (int i = 0; i < 5; i++) {
            // Only the chosen row gets the yellow background; the other four keep the plain one.
            assertEquals(i == 0 ? R.drawable.btn_ddd_yellow_bk_5 : R.drawable.btn_ddd_bk_5, shadowOf(
                    rv.getChildAt(i).findViewById(R.id.item_video_type_list_text).getBackground()).getCreatedFromResId());
        }
        AlertDialog done = convert(activity);

        // The typed name "song.mp3" is expected as the file name as it stands, in the download
        // folder.
        File out = new File(App.APP_DOWN_PATH + "song.mp3");
        assertTrue(out.length() > 0);
        assertTrue(sp.getString("saveAudioList").contains("\"path\":\"" + out.getPath()));
        // One guest conversion leaves youkecishu at 1.
        assertEquals(1, sp.getInt("youkecishu"));
        assertTrue(shadowOf(done).getMessage().toString().contains(out.getPath()));
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyFileActivity.class.getName(), next.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so false proves the screen set isVideo itself.
        assertFalse(next.getBooleanExtra("isVideo", true));
    }

    @Test
    public void quotaDecidesWhoConverts() throws Exception {
        Properties users = new Properties();
        users.load(new FileReader("stubs/profileserver/users.properties"));
        // Added to the users read from the file: a profile that is VIP, with file_maxsize 500,
        // which should reach App.Viplimit below.
        users.setProperty("vip-token", "{\"isvip\":\"1\",\"vip_type\":\"1\",\"vip\":{\"exptime\":\"1893456000\","
                + "\"package_auth\":{\"file_maxsize\":\"500\",\"file_limit_num\":\"100\",\"have_watermark\":\"0\","
                + "\"table_merge\":\"1\",\"batch_process\":\"1\"}}}");
        ProfileServer server = new ProfileServer(18080, users);
        server.start();
        try {
            // A stored count equal to App.youkecishu makes the guest's next conversion end in the
            // VIP hint rather than a result.
            sp.put("youkecishu", App.youkecishu);
            assertEquals("免费转换次数已用完，开通会员后可继续使用", message(convert(login(""))));

            convert(login("vip-token"));
            assertEquals("1", App.isVip);
            assertEquals(500, App.Viplimit);
            assertTrue(App.vipTimeText.endsWith("到期"));

            convert(login("free-token"));
            // After this one conversion the free user's stored count reads 2; setting it to
            // App.usercishu then uses up that user's quota.
            assertEquals(2, sp.getInt("usercishu"));
            sp.put("usercishu", App.usercishu);
            assertEquals("免费转换次数已用完，开通会员后可继续使用", message(convert(login("free-token"))));

            login("unknown-token").findViewById(R.id.activity_audio_details_ok).performClick();
            // An unknown token is answered with the login-expired toast and no dialog, so this
            // waits on the toast instead of convert.
            waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop();
        }
        // With the server stopped, fetching the profile fails and only the failure toast appears.
        login("vip-token").findViewById(R.id.activity_audio_details_ok).performClick();
        waitFor(() -> "获取我的信息失败!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedConversionIsNotRecordedAndATrialSkipsTheQuotaOnce() throws Exception {
        AudioDetailsActivity activity = login("");
        convert(activity);
        String saved = sp.getString("saveAudioList");
        // No such folder, so FFmpeg fails on the same screen right after a success.
        ((EditText) activity.findViewById(R.id.activity_audio_details_name)).setText("no/such/dir");
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.activity_audio_details_ok).performClick();
        waitFor(() -> "转换失败!".equals(ShadowToast.getTextOfLatestToast()));
        // A failure shows no dialog, so reset above makes null prove that nothing was shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(saved, sp.getString("saveAudioList"));
        // The failed run is not counted and adds no record.
        assertEquals(1, sp.getInt("youkecishu"));

        sp.put("youkecishu", App.youkecishu);
        // Setting the trial title to this screen's title lets one conversion through although the
        // guest quota is used up.
        sp.put("shiYongTitle", "音频格式转换");
        assertFalse(AdUtils.isShiYong("other"));
        convert(login(""));
        assertTrue(new File(App.APP_DOWN_PATH).list().length == 2);
        assertEquals(1, sp.getInt("shiYongTime"));
        // After the trial is used once, shiYongTime is 1 and the trial no longer applies to this
        // title.
        assertFalse(AdUtils.isShiYong("音频格式转换"));
    }

    @Test
    public void previewPlaysPausesAndCompletes() throws Exception {
        File tone = tone();
        // Duration 3000 ms and no preparation delay for this path, so the bar max is 3000 and the
        // total time reads "00:03".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityController<AudioDetailsActivity> controller = start(tone);
        AudioDetailsActivity activity = controller.get();
        VideoPlayerIJK player = activity.findViewById(R.id.audio_view);
        ImageView button = activity.findViewById(R.id.activity_audio_details_btn);
        ProgressBar bar = activity.findViewById(R.id.activity_audio_details_progressbar);
        SurfaceView surface = (SurfaceView) player.getChildAt(0);
        // Robolectric never makes a real surface, so the holder's callbacks are called by hand to
        // let the player go on.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceChanged(surface.getHolder(), 0, 1, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getStatus());
        assertEquals(3000, bar.getMax());
        assertEquals("00:03", text(activity, R.id.activity_audio_details_alltime));
        assertEquals(R.drawable.pause_lan, shadowOf(button.getDrawable()).getCreatedFromResId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The progress is updated off the main looper, so idling alone may not be enough; waitFor
        // also sleeps.
        waitFor(() -> bar.getProgress() >= 1000);
        // Any progress from 1000 to 1999 ms shows as "00:01".
        assertEquals("00:01", text(activity, R.id.activity_audio_details_nowtime));
        button.performClick();
        assertFalse(player.getStatus());
        assertEquals(R.drawable.play_lan, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertTrue(player.getStatus());

        // 1500 plus 2000 ms passes the 3000 ms duration, so the player completes: the bar is full
        // and the icon is back to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(3000, bar.getProgress());
        assertEquals(R.drawable.play_lan, shadowOf(button.getDrawable()).getCreatedFromResId());
        // A tap after completion starts playing again.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getStatus());
        controller.destroy();
        // Destroying the screen disposes its timer and leaves the player with no duration.
        assertTrue(activity.getMDisposable().isDisposed());
        assertEquals(0, player.getDuration());
    }

    private File tone() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "tone.wav");
        // Needs ffmpeg on the PATH. The exit code is not checked, so a failure only shows later as
        // a missing or empty file.
        new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=1", "-y", file.getPath())
                .start().waitFor();
        return file;
    }

    private ActivityController<AudioDetailsActivity> start(File source) {
        Intent intent = new Intent().putExtra("path", source.getPath()).putExtra("end", ".wav")
                .putExtra("title", "音频格式转换");
        // setup runs create, start and resume, so the screen is on show when this returns.
        return Robolectric.buildActivity(AudioDetailsActivity.class, intent).setup();
    }

    /** A new screen on the tone, with the token a login would have left, and mp3 chosen. */
    private AudioDetailsActivity login(String token) throws Exception {
        // Sets the token directly instead of logging in, so each call stands for a user with that
        // token.
        App.getApp().token = token;
        AudioDetailsActivity activity = start(tone()).get();
        choose(activity, 0);
        return activity;
    }

    private RecyclerView choose(AudioDetailsActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.activity_audio_details_rv);
        // A RecyclerView makes no rows until it is measured and laid out, and nothing in the test
        // host does that on its own.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(position).performClick();
        // Runs what the click posted to the main looper, such as the adapter refresh.
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    /** Taps OK and waits for the dialog that ends it: conversion done or VIP hint. */
    private AlertDialog convert(AudioDetailsActivity activity) throws Exception {
        // Clears the last dialog so one from an earlier step is not taken for this one.
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.activity_audio_details_ok).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Tries up to 200 times, 50 ms apart, about 10 seconds in all, idling the main looper each
     * time so results posted from other threads get delivered. The last check fails the test if
     * the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static String text(AudioDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
