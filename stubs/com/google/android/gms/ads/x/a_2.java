// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// the app-open ad under the letter names AppOpenManager uses (`a` load, `b` set the
// full-screen callback, `c` show; `a_3` the load callback: `a` failed, `b` loaded). Every
// load reports "no fill" on the main looper; no app-open ad is ever made.
package com.google.android.gms.ads.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class a_2 {

    public static void a(Context context, String adUnitId, AdRequest request, int orientation,
                         a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(
                () -> loadCallback.a(new LoadAdError("No fill.")));
    }

    public abstract void b(FullScreenContentCallback callback);

    public abstract void c(Activity activity);

    public abstract static class a_3 {

        public void a(LoadAdError loadAdError) {
        }

        public void b(a_2 ad) {
        }
    }
}
