/*
 * Sets up the button listeners, builds the Dagger component from the app component to inject the
 * presenter, then attaches itself as the presenter's view; onDestroy detaches it again. The view
 * methods carry out the presenter's decisions. Page changes flow back to the presenter through the
 * pager listener, and the presenter answers by scrolling the pager, redrawing the dots or leaving.
 * Of the two exits, one opens login and the other only closes this screen.
 */
package com.quasatix.dkv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerOnboardingComponent;
import com.quasatix.dkv.di.module.OnboardingModule;
import com.quasatix.dkv.mvp.onboarding.OnboardingPresenter;
import com.quasatix.dkv.mvp.onboarding.OnboardingView;
import com.quasatix.dkv.ui.adapter.OnboardingPagerAdapter;

import javax.inject.Inject;

/**
 * The four onboarding pages with their dots, a next and a skip button. It leaves for login, or
 * back to support and help when a session exists.
 */
public class OnboardingActivity extends AppCompatActivity implements OnboardingView {

    @Inject public OnboardingPresenter mOnboardingPresenter;
    public ViewPager mViewPager;
    public LinearLayout mDots;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        mViewPager = findViewById(R.id.activity_onboarding_pager);
        mDots = findViewById(R.id.activity_onboarding_dots);
        // The lambdas read the presenter only on click, so they may be set before injection fills
        // the field.
        findViewById(R.id.activity_onboarding_next).setOnClickListener(v -> mOnboardingPresenter.nextButtonClicked());
        findViewById(R.id.activity_onboarding_discard).setOnClickListener(v -> mOnboardingPresenter.discardButtonClicked());
        DaggerOnboardingComponent.newBuilder()
                .setAppComponent(((DkvApp) getApplication()).getAppComponent())
                .setModule(new OnboardingModule())
                .build()
                .inject(this);
        // Must follow inject, which sets the presenter used here.
        mOnboardingPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOnboardingPresenter.detachView();
    }

    @Override
    public void initUi() {
        mViewPager.setAdapter(new OnboardingPagerAdapter(this));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for the animated moves made by nextPage, so the presenter
                // hears of both.
                mOnboardingPresenter.pageUpdated(position);
            }
        });
        // The listener does not report the page shown at start, so the first dot is set here.
        updateDots(0);
    }

    @Override
    public void goLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /** Opened from support and help: going back there only closes this screen. */
    @Override
    public void goSupportFragment() {
        finish();
    }

    @Override
    public void nextPage(int actualPage) {
        mViewPager.setCurrentItem(actualPage, true);
    }

    @Override
    public void updateDots(int actualPage) {
        // Selects only the dot whose index equals actualPage. With four dots and page 2, dot 2 is
        // selected and dots 0, 1 and 3 are not. Every child is cast to ImageView.
        for (int i = 0; i < mDots.getChildCount(); i++) {
            ((ImageView) mDots.getChildAt(i)).setImageResource(i == actualPage
                    ? R.drawable.dot_selected : R.drawable.dot_unselected);
        }
    }
}
