package com.zenrolia.mediktor.mediktorui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.control.BackgroundView;

/**
 * View helpers of the symptom-checker screens: unit conversion, keyboard, dialogs, colouring and
 * (blurred) remote images loaded by Glide.
 */
public class UIUtils {

    /** Blur radius, in pixels, of the blurred backgrounds. */
    public static final int BLUR_RADIUS = 12;

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(int px, Context context) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static float getScreenWidthInDP() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    public static float getScreenHeightInDP() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The fragment added to the activity under the tag, or null (also for a non-Fragment activity). */
    public static Fragment getFragmentFromActivity(Activity activity, String tag) {
        if (!(activity instanceof FragmentActivity)) return null;
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static void stylizeSwipe(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.CCMain);
        }
    }

    /** A dialog with the message and an OK button. */
    public static void showDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** A copy of text with [start, end) in the colour resource. */
    public static Spannable changeColor(int colorResId, Spanned text, int start, int end) {
        SpannableString span = new SpannableString(text);
        Context context = com.zenrolia.mediktor.mediktorui.MediktorApp.getInstance().getAppContext();
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorResId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    public static void blurRemoteImageInImageView(Context context, String url, final ImageView imageView) {
        blurSoftRemoteImageInImageView(context, url, imageView, 1);
    }

    /** Loads the image and shows it blurred; a larger softness blurs less (radius / softness). */
    public static void blurSoftRemoteImageInImageView(Context context, String url, final ImageView imageView, final int softness) {
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageBitmap(blur(resource, Math.max(1, BLUR_RADIUS / Math.max(1, softness))));
            }
        });
    }

    public static void blurRemoteImageInViewBack(final Context context, String url, final View view) {
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                setViewBack(context, view, blur(resource, BLUR_RADIUS));
            }
        });
    }

    public static void remoteImageInViewBack(final Context context, String url, final View view) {
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                setViewBack(context, view, resource);
            }
        });
    }

    public static void blurImageInView(Context context, int drawableResId, View view) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId);
        if (bitmap != null) {
            setViewBack(context, view, blur(bitmap, BLUR_RADIUS));
        }
    }

    private static void setViewBack(Context context, View view, Bitmap bitmap) {
        if (view instanceof BackgroundView) {
            ((BackgroundView) view).setBackgroundBitmap(bitmap);
            view.invalidate();
        } else {
            setBackground(view, new BitmapDrawable(context.getResources(), bitmap));
        }
    }

    /** Box blur of the bitmap (two passes, horizontal then vertical) into a new bitmap. */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, radius, true);
        boxBlur(tmp, pixels, w, h, radius, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
