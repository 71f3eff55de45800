/*
 * Shows one bundled HTML page from the app's assets in a WebView with JavaScript enabled, and
 * steps through the four pages with back and next buttons. The first page comes from the
 * "position" extra set by MainActivity, and is 0 if the extra is absent. pageIndex is the shared
 * state: onClick moves it by one, clamps it to 0..3, loads that page, then shows an interstitial
 * and requests the next one.
 */
package com.welbenex.aadharcardpeloan;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WebActivity extends Activity implements View.OnClickListener{

    private int pageIndex;
    private WebView webView;
    private ImageView next, prev;
    InterstitialAd iad;
    AdRequest adRequest = new AdRequest.Builder().build();
    AdView adView;
    /**
     * Asset file names indexed by pageIndex; their order follows MainActivity's titles, so both
     * arrays change together.
     */
    String filepath[] = {
            "\u0906\u0927\u093e\u0930 \u0915\u093e\u0930\u094d\u0921 \u092a\u0930 \u0932\u094b\u0928.html",
            "\u0932\u094b\u0928 \u0932\u0947\u0928\u0947 \u0915\u0940 \u0915\u0941\u091b \u0936\u0930\u094d\u0924\u0947\u0902.html",
            "\u0906\u0927\u093e\u0930 \u0915\u093e\u0930\u094d\u0921 \u092a\u0947 \u0939\u094b\u092e \u0932\u094b\u0928 \u0915\u0948\u0938\u0947 \u0932\u0947.html",
            "\u0911\u0928\u0932\u093e\u0907\u0928 \u0932\u094b\u0928 \u0932\u0947\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0905\u092a\u094d\u0932\u093e\u0908  \u0915\u0930\u0947\u0902.html"
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Setup advertisements
        adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        iad = new InterstitialAd(getApplicationContext());
        iad.setAdUnitId(getString(R.string.ad_unit_id));
        iad.loadAd(adRequest);

        //init
        prev = findViewById(R.id.back);
        next = findViewById(R.id.next);
        next.setOnClickListener(this);
        prev.setOnClickListener(this);

        //Start of INIT Webview
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT); // That is for webview background
        // Not range-checked here; a value outside 0..3 would fail the array lookup on the next
        // line.
        pageIndex = getIntent().getIntExtra("position",0);
        webView.loadUrl("file:///android_asset/"+filepath[pageIndex]);
    }

    @Override
    public void onClick(View v) {
        if (v == prev) {
            pageIndex--;
            // Clamps at the first page: pressing back on page 0 gives -1, which is reset to 0, so
            // page 0 loads again.
            if (pageIndex <= 0) {
                pageIndex=0;
            }
            webView.loadUrl("file:///android_asset/" + filepath[pageIndex]);
            // Shows the ad after the page load starts, then loads a new one for the next click.
            iad.show();
            iad.loadAd(adRequest);
        }
        if (v == next) {
            pageIndex++;
            // 3 is the last index of filepath's four entries; pressing next on page 3 gives 4,
            // which is reset to 3. The limit is hard-coded, so it has to change whenever
            // filepath's length does.
            if (pageIndex > 3) {
                pageIndex=3;
            }
            webView.loadUrl("file:///android_asset/"+filepath[pageIndex]);
            iad.show();
            iad.loadAd(adRequest);
        }
    }
}
