// Stand-in for the ad service's banner view, which no registry here serves: the service is not
// rebuilt, so the view shows no ad and only keeps the request it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest mRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        mRequest = request;
    }

    // The stand-in shows no ad, so there is no refresh to pause or resume and nothing to release.
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    /**
     * The real AdView has no such getter; this stub adds it for tests.
     */
    public AdRequest getLoadedRequest() {
        return mRequest;
    }
}
