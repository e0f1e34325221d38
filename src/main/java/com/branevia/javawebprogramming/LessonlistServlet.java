/*
 * Lists the lessons of one Servlet module as cards in a ViewPager, sized by the "module" extra and
 * scaled by a ShadowTransformer that shares the same adapter. An interstitial starts loading in
 * onCreate. If it is ready when the user leaves through the on-screen back button or the system
 * back key, it is shown first and the activity finishes once it closes.
 */
package com.branevia.javawebprogramming;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LessonlistServlet extends AppCompatActivity
{

    ImageButton backButton;
    CardFragmentPagerAdapterServlet pagerAdapter;
    private InterstitialAd mAdMobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessonlist_servlet);


        mAdMobInterstitialAd = new InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.Interstitial_adsId));
        mAdMobInterstitialAd.loadAd(new AdRequest.Builder().build());



        backButton=findViewById(R.id.lessonlist_backbutton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        final ViewPager pager = findViewById(R.id.viewPager);

        // A missing extra gives 0, which falls through with no adapter.
        int moduleId = getIntent().getIntExtra("module",0);


        // The number passed is 6 for modules 1 and 4, 5 for modules 2 and 3, and 4 for module 5;
        // 0, or any id above 5, leaves pagerAdapter null.
        switch (moduleId) {
            case 0:
                break;
            case 1:
                pagerAdapter = new CardFragmentPagerAdapterServlet(getSupportFragmentManager(), LessonlistServlet.dpToPixels(2, this), 6, moduleId);
                break;
            case 2:
                pagerAdapter = new CardFragmentPagerAdapterServlet(getSupportFragmentManager(), LessonlistServlet.dpToPixels(2, this), 5,moduleId);
                break;
            case 3:
                pagerAdapter = new CardFragmentPagerAdapterServlet(getSupportFragmentManager(), LessonlistServlet.dpToPixels(2, this), 5, moduleId);
                break;
            case 4: 
                pagerAdapter= new CardFragmentPagerAdapterServlet(getSupportFragmentManager(), LessonlistServlet.dpToPixels(2, this), 6, moduleId);
                break;
            case 5:
                pagerAdapter= new CardFragmentPagerAdapterServlet(getSupportFragmentManager(), LessonlistServlet.dpToPixels(2, this), 4, moduleId);
                break;
            default:
                break;
        }

        // Transformer and pager must get the same adapter instance; the transformer is set on the
        // pager with reverse drawing order off.
        final ShadowTransformer fragmentCardShadowTransformer = new ShadowTransformer(pager, pagerAdapter);
        fragmentCardShadowTransformer.enableScaling(true);

        pager.setAdapter(pagerAdapter);
        pager.setPageTransformer(false, fragmentCardShadowTransformer);
        pager.setOffscreenPageLimit(3);
    }

    public static float dpToPixels(int dp, Context context)
    {
        // For example, 2 dp on a density-3.0 screen gives 6.0 px.
        return dp * (context.getResources().getDisplayMetrics().density);
    }


        @Override
    public void onBackPressed() {
        // The back button also lands here, so both exits show a ready ad first and then finish()
        // from onAdClosed; otherwise the default back action runs immediately.
        if(mAdMobInterstitialAd.isLoaded()) {
            mAdMobInterstitialAd.show();
            mAdMobInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
