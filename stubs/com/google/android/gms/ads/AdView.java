// Stand-in for the Google Mobile Ads SDK's banner AdView (play-services-ads): ad services are not rebuilt here,
// so the banner loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
