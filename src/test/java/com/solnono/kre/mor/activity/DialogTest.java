/*
 * Exercises ActivityDialog, CommonDialog and SelectPhotoDialog on the launcher activity. Each
 * dialog is shown with arguments through the fragment manager and tapped by view id. The checks
 * look at whether it is still added, the toast shown, the next activity started, and the click
 * counts the server records per type.
 */
package com.solnono.kre.mor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.easyhelp.wy.R;
import com.google.gson.Gson;
import com.solnono.kre.mor.dialog.ActivityDialog;
import com.solnono.kre.mor.dialog.CommonDialog;
import com.solnono.kre.mor.dialog.SelectPhotoDialog;
import com.solnono.kre.mor.model.IndexMeModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class DialogTest extends LauncherTestBase {

    /**
     * The looper is idled after show so that onCreateView and ButterKnife binding have run before
     * getView is used.
     */
    private <T extends DialogFragment> T show(T dialog, Bundle arguments) {
        dialog.setArguments(arguments);
        dialog.show(activity.getFragmentManager(), "dialog");
        idle();
        return dialog;
    }

    private void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        idle();
    }

    private static int clicks(int type) {
        // A type not yet recorded counts as 0, so tests read a baseline before acting and compare
        // against it.
        return server.clicks.getOrDefault(type, 0);
    }

    @Test
    public void promotionShowsTheImageAndRecordsType2OnCloseAndBack() throws Exception {
        File png = File.createTempFile("promotion", ".png");
        // A 142 by 175 image is written to a temp file so the loader reads it from a file URI.
        Bitmap.createBitmap(142, 175, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        Bundle arguments = new Bundle();
        arguments.putString("imgUrl", png.toURI().toString());
        ActivityDialog dialog = show(new ActivityDialog(), arguments);
        ImageView image = dialog.getView().findViewById(R.id.iv_activity);
        await(() -> image.getDrawable() != null);
        assertEquals(142, image.getDrawable().getIntrinsicWidth());
        // The view takes 80 percent of the screen width and keeps the image's aspect. On a
        // 480-pixel screen that is 480*8/10=384, then 384*175/142=473 after integer division.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels * 8 / 10 * 175 / 142, image.getLayoutParams().height);

        int closes = clicks(2);
        click(dialog, R.id.iv_close);
        // A second dialog with no arguments checks that the back key also closes and records type
        // 2, so two new records are awaited.
        ActivityDialog again = show(new ActivityDialog(), null);
        // dispatchKeyEvent returns true when the dialog consumed the back key.
        assertTrue(again.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertFalse(dialog.isAdded() || again.isAdded());
        await(() -> clicks(2) == closes + 2);
    }

    @Test
    public void promotionButtonOrImageGoesToTheListenerOrTheFirstUnfinishedModule() {
        int applies = clicks(1);
        Bundle arguments = new Bundle();
        arguments.putInt("is_submit", 1);
        // is_submit 1 makes the button report to the listener instead of navigating, so the dialog
        // stays added and no activity starts.
        ActivityDialog submitted = show(new ActivityDialog(), arguments);
        submitted.setOnDialogInterface(activity);
        click(submitted, R.id.ll_click);
        assertEquals(activity.getString(R.string.choice_confirmed), ShadowToast.getTextOfLatestToast());
        assertTrue(submitted.isAdded());
        assertNull(shadowOf(activity).getNextStartedActivity());

        arguments = new Bundle();
        // idcard and userinfo are done and work is still 0, so the first unfinished module is
        // work.
        arguments.putSerializable("module_progress", new Gson().fromJson("{idcard: 1, userinfo: 1}", IndexMeModel.ModuleProgressBean.class));
        ActivityDialog dialog = show(new ActivityDialog(), arguments);
        click(dialog, R.id.iv_activity);
        assertFalse(dialog.isAdded());
        // Navigating also stores apply_source 1 in the config preferences.
        assertEquals(1, activity.getSharedPreferences("config", 0).getInt("apply_source", 0));
        // The started intent is fed to a real PersonDataManageActivity, so its title shows which
        // position was sent.
        assertEquals("Work", Robolectric.buildActivity(PersonDataManageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get().getTitle());
        // Both taps, the submitted button and the image, record type 1, hence two more.
        await(() -> clicks(1) == applies + 2);
    }

    @Test
    public void confirmCancelOnlyClosesAndSureClosesThenListens() {
        CommonDialog cancelled = show(new CommonDialog(), null);
        cancelled.setOnDialogInterface(activity);
        // Cancel closes without calling the listener, so no toast appears.
        click(cancelled, R.id.tv_cancle);
        assertEquals(0, ShadowToast.shownToastCount());
        CommonDialog confirmed = show(new CommonDialog(), null);
        confirmed.setOnDialogInterface(activity);
        click(confirmed, R.id.tv_sure);
        assertFalse(cancelled.isAdded() || confirmed.isAdded());
        assertEquals(activity.getString(R.string.choice_confirmed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoSourceTapsOpenTheCameraOrTheAlbum() {
        // SelectPhotoDialog is a plain Dialog on the activity, so its views are found on the
        // dialog itself; the camera tap starts the capture intent and the album tap the pick
        // intent.
        SelectPhotoDialog dialog = new SelectPhotoDialog(activity);
        dialog.setOnDialogInterface(activity);
        dialog.show();
        dialog.findViewById(R.id.tv_take_camera).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.tv_take_album).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
