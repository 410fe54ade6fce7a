/*
 * Static helpers shared by the symptom checker: localized texts and server unit settings read from
 * the MediktorCoreApp singleton, Gson conversion, objects kept in shared preferences as JSON, and
 * text, image, location and app-info helpers. The helpers that reach the singleton need it set up
 * first. The one piece of state is a TextToSpeech engine that textToSpeech creates on first use
 * and endTTS releases. The preference writer and reader agree on a key, by default the class's
 * full name, and Gson round-trips the value.
 */
package com.zenrolia.mediktor.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.google.gson.Gson;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.enums.EnumHeight;
import com.zenrolia.mediktor.lib.enums.EnumMetric;
import com.zenrolia.mediktor.lib.enums.EnumWeight;
import com.zenrolia.mediktor.lib.model.vl.LanguagesVL;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the symptom checker: localized texts, JSON, shared preferences, units, device and app data.
 */
public class Utils {

    /**
     * Null until the first textToSpeech call, then reused. endTTS resets it to null, so the next
     * call builds a fresh engine.
     */
    private static TextToSpeech tts;

    /** The localized text of a key, as the configuration sync stored it. */
    public static String getText(String key) {
        return MediktorCoreApp.getText(key);
    }

    public static String replaceText(String text, String target, String replacement) {
        // A null text stays null and a null replacement deletes the target. A null target makes
        // String.replace throw.
        if (text == null) return null;
        return text.replace(target, replacement == null ? "" : replacement);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // A null string gives null without calling Gson. A new Gson is built on each call, here
        // and in toJson.
        return json == null ? null : new Gson().fromJson(json, classOfT);
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static String getDeviceID() {
        return MediktorCoreApp.getInstance().getDeviceId();
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies until read returns -1, writing only the bytes read on each pass. Neither stream
        // is flushed or closed here.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
    }

    /** An alpha in 0..1 as the 0..255 that Drawable.setAlpha takes. */
    public static int alphaFloatToInt(float alpha) {
        // Example: 0.5 * 255 = 127.5, which Math.round makes 128. Inputs outside 0..1 are not
        // clamped.
        return Math.round(alpha * 255);
    }

    public static String MD5(String text) {
        if (text == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 reads the digest as a positive number. %032x pads with zeros, so a digest
            // starting with zero bytes still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Java requires both the algorithm and the charset to exist, so these checked
            // exceptions are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static void textToSpeech(String text) {
        // The engine starts asynchronously, so the first text is held in toSay and spoken from the
        // init listener only on SUCCESS. The null check there covers endTTS running before init
        // ends.
        if (tts == null) {
            final String toSay = text;
            tts = new TextToSpeech(MediktorCoreApp.getInstance().getAppContext(), status -> {
                if (status == TextToSpeech.SUCCESS && tts != null) tts.speak(toSay, TextToSpeech.QUEUE_FLUSH, null, null);
            });
        } else {
            // QUEUE_FLUSH drops whatever is still being spoken, so each call replaces the previous
            // text.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    public static void endTTS() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    public static CharSequence trimLF(CharSequence text) {
        if (text == null) return null;
        int end = text.length();
        while (end > 0 && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == '\r')) end--;
        return text.subSequence(0, end);
    }

    public static EnumMetric getLocaleMetrics() {
        return MediktorCoreApp.getInstance().getServerInfo().getMetric();
    }

    public static EnumWeight getLocaleWeight() {
        return MediktorCoreApp.getInstance().getServerInfo().getWeight();
    }

    public static EnumHeight getLocaleHeight() {
        return MediktorCoreApp.getInstance().getServerInfo().getHeight();
    }

    public static Spanned fromHtml(String html) {
        // Null becomes an empty string, so Html.fromHtml always gets text.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static void crashlitycsException(Throwable t) {
        Log.e("Mediktor", "handled exception", t);
    }

    private static String preferenceKey(Class<?> clazz) {
        return clazz.getName();
    }

    public static void saveToSharedPreferencesAsJSON(Object object) {
        // The key is the runtime class's full name, so a subclass instance is stored under its own
        // name and must be read back with that class.
        saveToSharedPreferencesAsJSON(object, preferenceKey(object.getClass()));
    }

    public static void saveToSharedPreferencesAsJSON(Object object, String key) {
        SharedPreferences.Editor editor = MediktorCoreApp.getInstance().getSharedPreferences().edit();
        // Storing null removes the value, so the reader gets its null default back.
        editor.putString(key, object == null ? null : toJson(object));
        // commit writes synchronously on the calling thread, and its success flag is ignored.
        editor.commit();
    }

    public static <T> T readFromSharedPreferencesAsJSON(Class<T> clazz) {
        return readFromSharedPreferencesAsJSON(clazz, preferenceKey(clazz));
    }

    public static <T> T readFromSharedPreferencesAsJSON(Class<T> clazz, String key) {
        // A missing key reaches fromJson as null and comes back null, not as a parse error.
        return fromJson(MediktorCoreApp.getInstance().getSharedPreferences().getString(key, null), clazz);
    }

    /** Prices in cents as local currency texts; with the free tier (0) shown as such when asked. */
    public static List<CharSequence> getPriceListFormatted(List<Integer> prices, boolean withFree) {
        List<CharSequence> answer = new ArrayList<>();
        NumberFormat format = NumberFormat.getCurrencyInstance();
        // Prices are cents: 1999 is formatted as 19.99 in the default locale's currency. A null
        // price counts as 0, and with withFree a 0 or null price shows the localized free text
        // instead.
        for (Integer price : prices) {
            if (withFree && (price == null || price == 0)) answer.add(getText("free"));
            else answer.add(format.format((price == null ? 0 : price) / 100.0));
        }
        return answer;
    }

    public static String getAppPackage(Context context) {
        return context.getPackageName();
    }

    public static double convertCelciusToFahrenheit(double celcius) {
        return celcius * 9 / 5 + 32;
    }

    public static double convertFahrenheitToCelcius(double fahrenheit) {
        return (fahrenheit - 32) * 5 / 9;
    }

    private static List<String> languageCodes(LanguagesVL languages) {
        List<String> codes = new ArrayList<>();
        // Each key may hold a comma-separated list. Codes are trimmed, blanks skipped and
        // duplicates kept once in first-seen order, so "es, en" then "en,ca" give es, en, ca. The
        // map's key order decides the result's order.
        for (String list : languages.languageUpdateDates.keySet())
            if (list != null)
                for (String code : list.split(","))
                    if (!code.trim().isEmpty() && !codes.contains(code.trim())) codes.add(code.trim());
        return codes;
    }

    public static String[] getLanguagesCode(LanguagesVL languages) {
        return languageCodes(languages).toArray(new String[0]);
    }

    public static String[] getLanguagesName(LanguagesVL languages) {
        List<String> names = new ArrayList<>();
        for (String code : languageCodes(languages)) {
            // Underscores become hyphens so that a code such as pt_BR parses as a language tag.
            // Each name is shown in its own language.
            Locale locale = Locale.forLanguageTag(code.replace('_', '-'));
            names.add(locale.getDisplayName(locale));
        }
        return names.toArray(new String[0]);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as it is. Anything else is drawn into a new
        // ARGB_8888 bitmap at its intrinsic size.
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        // Drawables with no intrinsic size report -1, and createBitmap needs positive sizes, so
        // each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static String[] jsonArrayStringToStringArray(String json) {
        // Null or malformed JSON gives an empty array instead of an exception.
        if (json == null) return new String[0];
        try {
            JSONArray array = new JSONArray(json);
            String[] answer = new String[array.length()];
            for (int i = 0; i < array.length(); i++) answer[i] = array.getString(i);
            return answer;
        } catch (JSONException e) {
            return new String[0];
        }
    }

    /** A new fix is better when there is no earlier one, when it is newer by more than two minutes, or more accurate. */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) return true;
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        // The window is two minutes in milliseconds. A fix newer by more than that wins outright,
        // and one older by more than that loses, whatever its accuracy.
        if (timeDelta > 2 * 60 * 1000) return true;
        if (timeDelta < -2 * 60 * 1000) return false;
        // Within the window the smaller accuracy radius wins, and a tie keeps the new fix.
        return location.getAccuracy() <= currentBestLocation.getAccuracy();
    }

    /** The first words of a text, up to the given number of characters. */
    public static String getWordsTo(int maxChars, String text) {
        if (text == null || text.length() <= maxChars) return text;
        // Cuts at the last space at or before maxChars, or mid-word at maxChars if there is none
        // past index 0. Example: maxChars 7 on "one two three" finds the space at 7 and gives "one
        // two...".
        int cut = text.lastIndexOf(' ', maxChars);
        return text.substring(0, cut > 0 ? cut : maxChars) + "...";
    }

    public static int getScreenOrientation() {
        return MediktorCoreApp.getInstance().getAppContext().getResources().getConfiguration().orientation;
    }

    /** The id of a resource by name, or -1 when there is none. */
    public static int getResourceId(String name, String type, String packageName) {
        int id = MediktorCoreApp.getInstance().getAppContext().getResources().getIdentifier(name, type, packageName);
        // getIdentifier returns 0 when nothing matches, and that becomes -1 here.
        return id == 0 ? -1 : id;
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersion(Activity activity) {
        return getAppVersionName(activity);
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outHeight / (sample * 2) >= reqHeight && options.outWidth / (sample * 2) >= reqWidth) sample *= 2;
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static String URLEncode(String text) {
        try {
            // Uses form encoding, so spaces become + rather than %20.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
