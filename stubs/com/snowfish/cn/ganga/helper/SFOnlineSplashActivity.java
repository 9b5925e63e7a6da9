// Stand-in for the channel SDK (sign-in, billing, splash), which no registry serves: only the
// members the app calls.
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class SFOnlineSplashActivity extends Activity {
    private static final long SPLASH_MILLIS = 1000;

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(getBackgroundColor());
        setContentView(splash);
        splash.postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashStop();
            }
        }, SPLASH_MILLIS);
    }
}
