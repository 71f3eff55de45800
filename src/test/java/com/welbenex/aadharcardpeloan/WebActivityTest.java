/*
 * Robolectric checks on WebActivity. Tapping each of the four rows in MainActivity starts
 * WebActivity with that row's index in a "position" extra. WebActivity then loads the asset page
 * at that index of its filepath array, and that page's h2 heading matches the row's title. The
 * back and next buttons move one page at a time and stay within pages 0 to 3.
 */
package com.welbenex.aadharcardpeloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Reads the last URL passed to the WebView, as recorded by its shadow; no page is actually
     * rendered.
     */
    private static String shownPage(WebActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void tappedTopicOpensItsBundledPage() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView lv = main.findViewById(R.id.lv);
        for (int row = 0; row < 4; row++) {
            // Fires the list's item-click listener for this row, as a tap would.
            shadowOf(lv).performItemClick(row);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
            // The -1 default means a missing extra fails the check instead of passing as row 0.
            assertEquals(row, opened.getIntExtra("position", -1));
            WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
            String page = web.filepath[row];
            assertEquals("file:///android_asset/" + page, shownPage(web));
            try (InputStream in = web.getAssets().open(page)) {
                // The "\A" delimiter matches only at input start, so the single token is the whole
                // file.
                String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                assertTrue(html.contains("<h2>" + main.data[row] + "</h2>"));
            }
        }
    }

    @Test
    public void prevAndNextStepThroughThePagesWithinBounds() {
        // Started with no position extra, the activity is expected to show page 0.
        WebActivity web = Robolectric.setupActivity(WebActivity.class);
        int[] clicks = {R.id.back, R.id.next, R.id.next, R.id.next, R.id.next, R.id.back};
        // pages[i] is the page expected after clicks[i]: back at 0 stays at 0, three nexts reach
        // 3, a fourth next stays at 3, then back gives 2.
        int[] pages = {0, 1, 2, 3, 3, 2};
        assertEquals("file:///android_asset/" + web.filepath[0], shownPage(web));
        for (int i = 0; i < clicks.length; i++) {
            web.findViewById(clicks[i]).performClick();
            assertEquals("file:///android_asset/" + web.filepath[pages[i]], shownPage(web));
        }
    }
}
