/*
 * Opens the preview screen on an mp3 made by ffmpeg and checks title, player start, total time and
 * pause icon, and that back and destroy stop the ticker and release the player. It then opens a
 * GIF as "video" and expects the image shown with the player controls gone. Results come from
 * other threads, so idle steps the main looper with sleeps until a condition holds.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityVideoYuLanBinding;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoYuLanActivityTest {
    @Test
    public void playsAnAudioFileAndShowsAGif() throws Exception {
        String audio = make("a.mp3", "sine=duration=1");
        // 60000 ms duration shows as "01:00"; the 10 ms preparation delay passes during idling.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 10));
        ActivityController<VideoYuLanActivity> c = open(audio, "audio");
        ActivityVideoYuLanBinding b = c.get().getBinding();
        assertEquals("a.mp3", b.activityVideoYuLanTitle.getText().toString());
        assertEquals(View.VISIBLE, b.activityVideoYuLanAndio.getVisibility());
        // No real surface exists in the host, so a size change is raised to let the player start.
        shadowOf((SurfaceView) b.videoYuLanView.getChildAt(0)).getFakeSurfaceHolder().emitSurfaceChanged(0, 64, 64);
        idle(100, () -> b.activityVideoYuLanProgressbar.getProgress() > 0);
        assertTrue(b.activityVideoYuLanProgressbar.getProgress() > 0);
        assertEquals("01:00", b.activityVideoYuLanAlltime.getText().toString());
        assertEquals(R.drawable.pause_lan, shadowOf(b.activityVideoYuLanBtn.getDrawable()).getCreatedFromResId());

        b.activityVideoYuLanBack.performClick();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        int progress = b.activityVideoYuLanProgressbar.getProgress();
        // Idles ten steps to see whether anything still moves the bar after destroy.
        idle(10, () -> false);
        assertEquals(progress, b.activityVideoYuLanProgressbar.getProgress());
        assertEquals(0, b.videoYuLanView.getDuration());

        ActivityVideoYuLanBinding g = open(make("g.gif", "color=c=red:s=16x16:d=0.4"), "video").get().getBinding();
        idle(100, () -> g.activityVideoYuLanImage1.getDrawable() != null);
        assertTrue(g.activityVideoYuLanImage1.getDrawable() instanceof GifDrawable);
        assertEquals(View.GONE, g.videoYuLanView.getVisibility());
        assertEquals(View.GONE, g.activityVideoYuLanBtn.getVisibility());
        assertEquals(View.GONE, g.activityVideoYuLanProgressbar.getVisibility());
    }

    private static String make(String name, String source) throws Exception {
        File file = new File(App.APP_DOWN_PATH, name);
        file.getParentFile().mkdirs();
        // Output format follows the file's extension; five frames a second keeps the GIF small,
        // and ffmpeg's output is thrown away.
        new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", source, "-r", "5", file.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        return file.getPath();
    }

    private static ActivityController<VideoYuLanActivity> open(String path, String type) {
        Intent intent = new Intent().putExtra("path", path).putExtra("type", type);
        return Robolectric.buildActivity(VideoYuLanActivity.class, intent).setup();
    }

    /** Runs the main looper in short steps while the ticker and Glide work on their own threads. */
    private static void idle(int steps, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }
}
