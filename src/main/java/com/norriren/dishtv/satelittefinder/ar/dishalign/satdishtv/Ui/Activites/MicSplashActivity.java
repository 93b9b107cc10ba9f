/*
 * Posts a delayed runnable on the main thread that starts AppIntro and finishes this activity, so
 * Back does not return here.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Appintro.AppIntro;

/**
 * The launcher: shows the app's name for a moment, then the intro.
 */
public class MicSplashActivity extends AppCompatActivity {
    /**
     * Two seconds before the intro opens.
     */
    public static final long SPLASH_MS = 2000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable openIntro = () -> {
        startActivity(new Intent(this, AppIntro.class));
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(openIntro, SPLASH_MS);
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable keeps a splash that was closed early from still opening the intro
        // afterwards.
        handler.removeCallbacks(openIntro);
        super.onDestroy();
    }
}
