/*
 * Wraps a SplashView so that the splash presenter's calls are handed to a ThreadSpec. Each method
 * except initUi builds a Runnable that invokes the same method on the wrapped view with the same
 * arguments, then passes it to threadSpec.execute. Routing calls such as goHome, goLogin or
 * showFingerprint, and data callbacks such as onErrorListRetrieved, run wherever that ThreadSpec
 * runs them. The forwarding call may already have returned by then. Only initUi goes straight to
 * the wrapped view.
 */
package com.quasatix.dkv.mvp.splash;

import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

@SuppressWarnings(value = "unchecked")
public class DecoratedSplashView implements SplashView
{
    /**
     * Target of every forwarded call, taken as given from the constructor's splashActivity
     * parameter.
     */
    public final SplashView undecoratedView;
    /**
     * Shared by all forwarding methods, and each call to one of them results in one execute with a
     * fresh Runnable.
     */
    public final ThreadSpec threadSpec;

    public DecoratedSplashView(SplashView splashActivity, ThreadSpec threadSpec) {
        this.undecoratedView = splashActivity;
        this.threadSpec = threadSpec;
    }

    @Override
    public void checkInitialQuestionary() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.checkInitialQuestionary();
            }
        });
    }

    @Override
    public void goHome() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.goHome();
            }
        });
    }

    @Override
    public void goInitialQuestionary() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.goInitialQuestionary();
            }
        });
    }

    @Override
    public void goLogin() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.goLogin();
            }
        });
    }

    @Override
    public void goOnboarding() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.goOnboarding();
            }
        });
    }

    @Override
    public void initUi() {
        // Runs synchronously and skips threadSpec, so initialization happens on the caller's
        // thread before this method returns.
        undecoratedView.initUi();
    }

    @Override
    public void onErrorListFailed() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onErrorListFailed();
            }
        });
    }

    @Override
    public void onErrorListRetrieved(ErrorsDataEntity errors) {
        // The Runnable captures the errors entity by reference, so changes made to it before the
        // Runnable runs are seen by the view.
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onErrorListRetrieved(errors);
            }
        });
    }

    @Override
    public void onProvincesLocalitiesFailed() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onProvincesLocalitiesFailed();
            }
        });
    }

    @Override
    public void onProvincesLocalitiesRetrieved(ProvinceLocalitiesDataEntity provinceLocalitiesDataEntity) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                // Forwarded the same way as the error list; the view receives the entity object
                // the presenter passed in.
                undecoratedView.onProvincesLocalitiesRetrieved(provinceLocalitiesDataEntity);
            }
        });
    }

    @Override
    public void onRefreshError() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onRefreshError();
            }
        });
    }

    @Override
    public void onRefreshSuccess() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onRefreshSuccess();
            }
        });
    }

    @Override
    public void showFingerprint() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.showFingerprint();
            }
        });
    }

    @Override
    public void showVersionDialog() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.showVersionDialog();
            }
        });
    }
}
