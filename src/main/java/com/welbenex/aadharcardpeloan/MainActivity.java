/*
 * Shows a fullscreen list of four topic titles under a banner ad, opens the tapped topic in
 * WebActivity, and turns the back key into a rate-or-exit dialog. The tapped row's position goes
 * out as the "position" extra, and WebActivity uses it as an index into its own file array, so the
 * two arrays must keep the same order. One interstitial is loaded in onCreate, shown after each
 * tap and then loaded again. Back goes through showExitDialog, and only its Exit button reaches
 * the default back handling, through exit().
 */
package com.welbenex.aadharcardpeloan;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity{
    private ImageView tit;
    private ArrayAdapter ad,ads;
    private LinearLayout adlayout;
    private ListView lv, lvService;
    /**
     * Titles shown in the list, one row each; a row's index here is the page index WebActivity
     * opens, so entries are added or reordered together with its filepath array.
     */
    String data[] = {"\u0906\u0927\u093e\u0930 \u0915\u093e\u0930\u094d\u0921 \u092a\u0930 \u0932\u094b\u0928",
            "\u0932\u094b\u0928 \u0932\u0947\u0928\u0947 \u0915\u0940 \u0915\u0941\u091b \u0936\u0930\u094d\u0924\u0947\u0902",
            "\u0906\u0927\u093e\u0930 \u0915\u093e\u0930\u094d\u0921 \u092a\u0947 \u0939\u094b\u092e \u0932\u094b\u0928 \u0915\u0948\u0938\u0947 \u0932\u0947",
            "\u0911\u0928\u0932\u093e\u0907\u0928 \u0932\u094b\u0928 \u0932\u0947\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0905\u092a\u094d\u0932\u093e\u0908  \u0915\u0930\u0947\u0902"};
    InterstitialAd iad;
    /**
     * One request object is reused for the banner and for every interstitial load in this
     * activity.
     */
    AdRequest adRequest = new AdRequest.Builder().build();
    AdView adView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Setup advertisements
        adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        iad = new InterstitialAd(getApplicationContext());
        iad.setAdUnitId(getString(R.string.ad_unit_id));
        iad.loadAd(adRequest);

        // List of topics; each opens its page in WebActivity
        lv = findViewById(R.id.lv);
        ad = new ArrayAdapter(this, R.layout.row,data);
        lv.setAdapter(ad);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getApplicationContext(), WebActivity.class);
                // Row index from 0 to 3, used directly as WebActivity's page index; it reads 0 if
                // the extra is missing.
                i.putExtra("position", position);
                startActivity(i);
                // Shows the interstitial over the newly started page, then requests a fresh one so
                // the next tap has an ad to show.
                iad.show();
                iad.loadAd(adRequest);
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        // Back never finishes directly here; the dialog decides.
        showExitDialog();
    }

    @SuppressLint("NewApi")
    private void showExitDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setMessage("Thank You! Rate Us If You Like Our App!")
                .setPositiveButton("Rate Us!", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The market: URI opens the store listing for this app's own package id.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            // No app store on the device: the dialog closes and the app stays open.
                        }
                    }

                }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                exit();
            }
        }).setIcon(R.mipmap.ic_launcher).show();
    }

    /**
     * Calls the superclass back handling, because this class's onBackPressed is overridden to open
     * the dialog, and calling it would only show the dialog again instead of closing.
     */
    private void exit() {
        super.onBackPressed();
    }
}
