/*
 * A splash screen on a white background; when the SDK splash stops, it opens MainActivity and
 * finishes itself.
 */
package com.lanvirel.bt;

import android.content.Intent;
import android.graphics.Color;

import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

public class SplashActivity extends SFOnlineSplashActivity {
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
