/*
 * Builds the intro screen from AppIntroBinding, gives the pager its adapter and the two buttons
 * their listeners, and adds an AdView to the ad container. No ad request is made here. A global
 * layout listener on the container receives this activity and runs on every layout pass after the
 * view is attached.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Appintro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import databinding.AppIntroBinding;

import ui.intro.IntroDoneClickListener;
import ui.intro.IntroLayoutListener;
import ui.intro.IntroNextClickListener;
import ui.intro.IntroPagerAdapter;

/**
 * Three slides about the app, with Next and Done, over a banner sized on the first layout.
 */
public class AppIntro extends AppCompatActivity {
    public boolean initialLayoutComplete = false;
    public AdView adView;
    public AppIntroBinding binding;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewPager = binding.viewPager;
        viewPager.setAdapter(new IntroPagerAdapter(this));
        binding.next.setOnClickListener(new IntroNextClickListener(this));
        binding.done.setOnClickListener(new IntroDoneClickListener(this));
        // Created in code and added to the container; no ad size or unit is set on it here.
        adView = new AdView(this);
        binding.adContainer.addView(adView);
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new IntroLayoutListener(this));
    }
}
