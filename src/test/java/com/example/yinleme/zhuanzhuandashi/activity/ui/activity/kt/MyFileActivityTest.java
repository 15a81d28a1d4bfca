/*
 * Fills the download folder and its saved list with files, then drives the screen that lists them
 * on a video tab and an audio tab. The tests cover order, row cells, thumbnails, deleting with and
 * without removing the file, renaming, dropping entries whose file is missing, sharing and
 * opening. Rows are read by laying out the RecyclerView again on each access, so each read shows
 * the adapter's current state.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt;

import static com.example.yinleme.zhuanzhuandashi.R.id.*;
import static android.view.View.MeasureSpec.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.*;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MyFileActivityTest {
    private MyFileActivity act;

    @Before
    public void makeDownloadFolder() {
        MyUtils.creatDirectory(App.APP_DOWN_PATH);
    }

    @Test
    public void listsDeletesAndRenames() throws Exception {
        // Types 1 and 2 put a file on the video and audio tab; rows come newest first, so times
        // 1000, 2000 and 3000 list as c, b, a.
        File a = save("a.mp4", 1000, 1);
        save("b.gif", 2000, 1);
        File c = save("c.mp4", 3000, 1);
        save("s.mp3", 1000, 2);
        // Gives c a 4x4 frame, so its thumbnail can be checked as a bitmap by its width.
        ShadowMediaMetadataRetriever.addFrame(c.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        start(new Intent());
        assertEquals("存储路径：手机存储/spzh/download/", text(act.findViewById(activity_my_file_pack)));
        assertEquals(asList("c.mp4", "b.gif", "a.mp4"), names());
        // Row 0 is c.mp4: the time of 3000 ms, 2048 bytes shown as 2.000KB, and the suffix without
        // its dot.
        assertEquals(TimeUtils.millis2String(3000) + "2.000KBmp4", cell(0, item_files_list4_time)
                + cell(0, item_files_list4_size) + cell(0, item_files_list4_type));
        // Thumbnails load on other threads, so this waits up to 100 rounds of idling and sleeping
        // for both to appear.
        for (int i = 0; i < 100 && !(image(1) instanceof GifDrawable && image(0) instanceof BitmapDrawable); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(image(1) instanceof GifDrawable && ((BitmapDrawable) image(0)).getBitmap().getWidth() == 4);
        tab(activity_my_file_audio);
        assertEquals(asList("s.mp3"), names());
        assertEquals(R.drawable.audio_icon, shadowOf(image(0)).getCreatedFromResId());
        tab(activity_my_file_video);

        Dialog d = click(2, item_files_list4_delete);
        assertTrue(text(d.findViewById(dialog_caozuo2_hint_content)).startsWith("确认删除该文件？"));
        tap(d, dialog_caozuo2_hint_ok);
        // Without the box ticked, delete only drops the entry: a.mp4 stays on disk.
        assertTrue(a.exists());
        assertEquals(asList("c.mp4", "b.gif"), reload());
        d = click(0, item_files_list4_gaiming);
        // The rename box holds the name without its suffix, and the suffix is kept on renaming.
        assertEquals("c", text(d.findViewById(dialog_rename_edit)));
        ((EditText) d.findViewById(dialog_rename_edit)).setText("new");
        tap(d, dialog_rename_ok);
        assertTrue(!c.exists() && new File(App.APP_DOWN_PATH + "new.mp4").exists());
        assertEquals(asList("new.mp4", "b.gif"), names());
        // The new name was saved, so a reload lists the same.
        assertEquals(names(), reload());
        // The name left as it is: the file stays, and so does its entry.
        tap(click(0, item_files_list4_gaiming), dialog_rename_ok);
        assertTrue(new File(App.APP_DOWN_PATH + "new.mp4").exists());
        assertEquals(asList("new.mp4", "b.gif"), reload());
    }

    @Test
    public void dropsMissingFileCancelsDeletesTickedFileNeedsName() {
        File x = save("x.mp4", 1000, 1);
        File y = save("y.mp4", 2000, 1);
        // The entry is saved but its file deleted, so the list must leave it out.
        save("gone.mp4", 3000, 1).delete();
        start(new Intent());
        assertEquals(asList("y.mp4", "x.mp4"), names());

        Dialog d = click(0, item_files_list4_delete);
        tap(d, dialog_caozuo2_hint_cancel);
        assertFalse(d.isShowing());
        d = click(0, item_files_list4_delete);
        ((CheckBox) d.findViewById(dialog_caozuo2_hint_check)).setChecked(true);
        tap(d, dialog_caozuo2_hint_ok);
        assertFalse(y.exists());
        assertEquals(asList("x.mp4"), names());

        d = click(0, item_files_list4_gaiming);
        ((EditText) d.findViewById(dialog_rename_edit)).setText("");
        tap(d, dialog_rename_ok);
        assertEquals("请输入新文件名", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing() && x.exists());
    }

    @Test
    public void sharesAndOpensFromAudioTab() {
        save("v.mp4", 1000, 1);
        File s = save("s.mp3", 1000, 2);
        start(new Intent());
        click(0, item_files_list4_fenxiang);
        // The started intent is a chooser; the send intent is inside it under EXTRA_INTENT.
        Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4 content://com.example.yinleme.spzh.fileprovider/external/spzh/download/v.mp4",
                send.getType() + " " + send.getParcelableExtra(Intent.EXTRA_STREAM));

        start(new Intent().putExtra("isVideo", false));
        // Called by hand, since the test host gives no window focus; the expected audio tab is
        // checked right after it.
        act.onWindowFocusChanged(true);
        assertTrue(((RadioButton) act.findViewById(activity_my_file_audio)).isChecked());
        click(0, item_files_list4_layout);
        Intent open = shadowOf(act).getNextStartedActivity();
        assertEquals(VideoYuLanActivity.class.getName() + s + "audio",
                open.getComponent().getClassName() + open.getStringExtra("path") + open.getStringExtra("type"));
    }

    private static File save(String name, long time, int type) {
        File f = new File(App.APP_DOWN_PATH + name);
        // Non-gif names get 2048 zero bytes, which is the 2.000KB size checked above.
        FileIOUtils.writeFileFromBytesByStream(f, name.endsWith("gif")
                ? Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7") : new byte[2048]);
        // The suffix is cut from the first dot, so a name without a dot would throw here.
        MyUtils.saveData(name, time, name.substring(name.indexOf('.')), type);
        return f;
    }

    private void start(Intent intent) {
        act = Robolectric.buildActivity(MyFileActivity.class, intent).setup().get();
    }

    private void tab(int id) {
        ((RadioGroup) act.findViewById(activity_my_file_rgroup)).check(id);
    }

    /**
     * Switching to audio and back makes the video tab read its list again.
     */
    private List<String> reload() {
        tab(activity_my_file_audio);
        tab(activity_my_file_video);
        return names();
    }

    private View row(int i) {
        RecyclerView rv = act.findViewById(activity_my_file_rv);
        // Laid out again on each call, so rows match the adapter; getChildAt gives null past the
        // last row, which ends the loop in names.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    private List<String> names() {
        List<String> n = new ArrayList<>();
        while (row(n.size()) != null) n.add(cell(n.size(), item_files_list4_name));
        return n;
    }

    private String cell(int i, int id) {
        return text(row(i).findViewById(id));
    }

    private Drawable image(int i) {
        return ((ImageView) row(i).findViewById(item_files_list4_image)).getDrawable();
    }

    private Dialog click(int i, int button) {
        row(i).findViewById(button).performClick();
        // Gives the newest dialog shown, which may be an older one if the click showed none.
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
