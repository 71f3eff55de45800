/*
 * Robolectric checks on MainActivity: that it is the app's launcher activity, that its list shows
 * the four entries of its data array in order, and how its back-press dialog behaves. Rate starts
 * a view intent for the store link; Exit finishes the activity.
 */
package com.welbenex.aadharcardpeloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startListsTheFourTopics() {
        // This intent resolves through the manifest's launcher entry, so matching its class name
        // shows that MainActivity starts the app.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.welbenex.aadharcardpeloan");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        assertEquals(4, lv.getCount());
        for (int i = 0; i < 4; i++) {
            // Passing a null convertView makes the adapter build a fresh row; the cast assumes
            // each row is a TextView.
            TextView row = (TextView) lv.getAdapter().getView(i, null, lv);
            assertEquals(activity.data[i], row.getText().toString());
        }
    }

    @Test
    public void backAsksToRateOrExit() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Thank You! Rate Us If You Like Our App!", message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the started intents are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the most recent started intent still unread and removes it, or null if no
        // activity was started.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.welbenex.aadharcardpeloan", rate.getDataString());
        // With no app store to handle the market link, Rate leaves the app open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // On this third round, the negative button is the one expected to close the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
