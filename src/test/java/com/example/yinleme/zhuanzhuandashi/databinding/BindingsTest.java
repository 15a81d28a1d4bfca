/*
 * Inflates four generated view bindings and checks by reflection that every public view field is
 * filled with a view of its declared type. It then shows and dismisses the activity's loading
 * dialog.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.MyFileActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void bindingsInflateTheirLayoutsAndTheLoadingDialogShowsAndCloses() throws Exception {
        // The activity is the inflater's context, so layouts inflate with its theme.
        MyFileActivity activity = Robolectric.buildActivity(MyFileActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewBinding[] bindings = {
                ActivityAudioDetailsBinding.inflate(inflater),
                ActivityVideoDetailsBinding.inflate(inflater),
                ActivityVideoYuLanBinding.inflate(inflater),
                DialogLoadingAppBinding.inflate(inflater)};
        for (ViewBinding binding : bindings) {
            for (Field field : binding.getClass().getFields()) {
                // Static fields are skipped because they belong to no inflated layout.
                if (!Modifier.isStatic(field.getModifiers())) {
                    Object view = field.get(binding);
                    assertNotNull(field.getName(), view);
                    // isInstance is false for null too, so this also catches a field typed wider
                    // than the view it holds.
                    assertTrue(field.getName(), field.getType().isInstance(view));
                }
            }
        }

        activity.showDialog();
        // Takes the newest dialog shown, which is the one showDialog just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.dialog_loading_text));
        activity.dismissDialog();
        assertFalse(dialog.isShowing());
    }
}
