package com.quasatix.dkv.entity;

import com.quasatix.dkv.R;

/**
 * The onboarding pages in the order they show: each page's title and layout.
 */
public enum OnboardingPagerEnum {

    WELCOME(R.string.onboarding_title_1, R.layout.onboarding_page_1),
    HOME(R.string.onboarding_title_2, R.layout.onboarding_page_2),
    SERVICES(R.string.onboarding_title_3, R.layout.onboarding_page_3),
    SUPPORT(R.string.onboarding_title_4, R.layout.onboarding_page_4);

    private final int titleId;
    private final int layoutId;

    OnboardingPagerEnum(int titleId, int layoutId) {
        this.titleId = titleId;
        this.layoutId = layoutId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
