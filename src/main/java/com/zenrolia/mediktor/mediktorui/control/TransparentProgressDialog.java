/*
 * Non-cancelable dialog with a transparent style that reveals its loader in stages. After it
 * starts, a handler shows the background at 1.5 s, the spinner at 4 s and the message text at 6 s.
 * Stopping the dialog cancels any pending reveal, and preDoAnimations skips the delays by showing
 * all three at once. A null message falls back to Utils.getText("cargando").
 */
package com.zenrolia.mediktor.mediktorui.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.R;

public class TransparentProgressDialog extends Dialog
{

    public ProgressBar pbLoader;
    public TextView tvLoader;
    public View laBackground;

    /**
     * Created by startTimer and set to null by stopTimer; non-null means reveals may still be
     * queued.
     */
    public Handler handlerLoaderShower;

    /**
     * Each runnable only sets one view VISIBLE; it is kept in a field so removeCallbacks can match
     * the same instance that was posted.
     */
    public Runnable laBackgroundVisibilityRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            laBackground.setVisibility(View.VISIBLE);
        }
    };

    public Runnable pbLoaderVisibilityRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            pbLoader.setVisibility(View.VISIBLE);
        }
    };

    public Runnable tvLoaderVisibilityRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            tvLoader.setVisibility(View.VISIBLE);
        }
    };

    public TransparentProgressDialog(Context context, String message)
    {
        super(context, R.style.TransparentProgressDialog);

        WindowManager.LayoutParams wlmp = getWindow().getAttributes();

        // Only horizontal centering is requested for the window.
        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        // The back key cannot cancel the dialog; it closes only when code dismisses it.
        setCancelable(false);
        setOnCancelListener(null);

        setContentView(R.layout.layout_loader);

        // The views are looked up after setContentView; the runnables dereference these fields, so
        // they must not run before this point.
        pbLoader = (ProgressBar) findViewById(R.id.pbLoader);
        tvLoader = (TextView) findViewById(R.id.tvLoader);
        laBackground = findViewById(R.id.laBackground);

        if (message == null)
            message = Utils.getText("cargando");

        tvLoader.setText(message);

    }

    @Override
    public void cancel()
    {
        super.cancel();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        startTimer();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        stopTimer();
    }

    public void preDoAnimations()
    {
        // Pending posts are removed first so no delayed reveal stays queued once everything is
        // shown.
        stopTimer();
        laBackgroundVisibilityRunnable.run();
        pbLoaderVisibilityRunnable.run();
        tvLoaderVisibilityRunnable.run();
    }

    @Override
    public void show()
    {
        super.show();
    }

    // Reveal background, spinner and text one after another
    public void startTimer()
    {
        // Clearing first keeps repeated starts from queuing a second set of reveals; delays count
        // from this call, so the text appears 6000 ms after onStart.
        stopTimer();

        // A Handler built without arguments binds to the current thread's Looper, so the runnables
        // run on the thread that called onStart.
        handlerLoaderShower = new Handler();
        handlerLoaderShower.postDelayed(laBackgroundVisibilityRunnable, 1500);
        handlerLoaderShower.postDelayed(pbLoaderVisibilityRunnable, 4000);
        handlerLoaderShower.postDelayed(tvLoaderVisibilityRunnable, 6000);
    }

    public void stopTimer()
    {
        if (handlerLoaderShower != null)
        {
            handlerLoaderShower.removeCallbacks(laBackgroundVisibilityRunnable);
            handlerLoaderShower.removeCallbacks(pbLoaderVisibilityRunnable);
            handlerLoaderShower.removeCallbacks(tvLoaderVisibilityRunnable);
            // Setting the handler to null makes a second stopTimer call do nothing.
            handlerLoaderShower = null;
        }
    }

}
