package com.quasatix.dkv.general.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.BuildConfig;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.ErrorConverter;
import com.quasatix.dkv.general.TokenEncryptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers of the app: the stored session token, error texts, connectivity, text and
 * base-64 helpers, and the way back to the login screen.
 */
public class Utils {

    public static final String PREFERENCES_TOKEN = "preferences_token";
    public static final String LOGIN_ACTIVITY = "com.quasatix.dkv.ui.activity.LoginActivity";
    public static final String SPLASH_ACTIVITY = "com.quasatix.dkv.ui.activity.SplashActivity";

    // region session

    public static AuthToken getAuthToken() {
        try {
            return PreferenceManager.getInstance().getJSON(PREFERENCES_TOKEN, AuthToken.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** The stored access token, decrypted, or an empty string when there is no session. */
    public static String getAccessToken() {
        AuthToken token = getAuthToken();
        return token == null ? "" : token.getAccesToken();
    }

    /** The Authorization header value of the stored session: "Bearer " and the access token. */
    public static String getBearerToken() {
        return "Bearer " + getAccessToken();
    }

    public static String getRefreshToken() {
        AuthToken token = getAuthToken();
        return token == null ? "" : token.getRefreshToken();
    }

    /** The client's credentials for the token endpoint. */
    public static String getBasicAuthHeader() {
        return "Basic " + BuildConfig.OAUTH_TOKEN_SEED;
    }

    /** Drops the session and opens the login screen on a new task. */
    public static void logoutToLogin(Context context) {
        PreferenceManager.getInstance().delete(PREFERENCES_TOKEN);
        PreferenceManager.getInstance().setBoolean("active_sesion", false);
        goToLogin(context);
    }

    public static void goToLogin(Context context) {
        start(context, LOGIN_ACTIVITY);
    }

    public static void goToSplash(Context context) {
        start(context, SPLASH_ACTIVITY);
    }

    /** Called when the session times out: the session is closed and the login screen opens. */
    public static void goBack(Context context) {
        logoutToLogin(context);
    }

    public static void start(Context context, String activity) {
        Intent intent = new Intent().setClassName(context, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    // endregion

    // region errors and device

    /** The text to show for an error code sent by the server, in the device's language. */
    public static String convertError(String code) {
        return ErrorConverter.getErrorMessage(code, getLocaleCode());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }

    public static String getLocaleCode() {
        return Locale.getDefault().getLanguage();
    }

    public static String getProviderAuthority() {
        return BuildConfig.APPLICATION_ID + ".provider";
    }

    // endregion

    // region text

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /** Each word with a capital first letter and the rest in small letters. */
    public static String capitalizeWord(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(capitalize(word.toLowerCase()));
        }
        return out.toString();
    }

    public static String concatCapitalizedWords(String first, String second) {
        return capitalizeWord(first) + " " + capitalizeWord(second);
    }

    public static String getFullName(String name, String lastName) {
        return concatCapitalizedWords(name, lastName);
    }

    public static String removeWhitespace(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }

    public static String getPartAfterUnderscore(String text) {
        return text.substring(text.indexOf('_') + 1);
    }

    public static String formatTimeUnit(int unit) {
        return unit < 10 ? "0" + unit : String.valueOf(unit);
    }

    /** A day of a date picker as the API asks it, yyyy-MM-dd. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** yyyy-MM-dd as dd/MM/yyyy. */
    public static String formatDateDisplay(String date) {
        if (date == null || date.length() < 10) {
            return date;
        }
        return date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4);
    }

    public static String getMonthAbbreviation(int month) {
        return capitalize(new java.text.DateFormatSymbols(Locale.getDefault()).getShortMonths()[month - 1]);
    }

    // endregion

    // region base 64 and ids

    public static String encodeFileToBase64(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap decodeBase64ToBitmap(String value) {
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String encryptIdBase64(String id) {
        return id == null ? null : Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encryptEcbBase64(String text) {
        return cipher("AES/ECB/PKCS5Padding", text, false);
    }

    public static String encryptCbcBase64(String text) {
        return cipher("AES/CBC/PKCS5Padding", text, false);
    }

    /** As encryptCbcBase64, with the initialisation vector put before the cipher text. */
    public static String encryptCbcBase64Alt(String text) {
        return cipher("AES/CBC/PKCS5Padding", text, true);
    }

    public static String cipher(String transformation, String text, boolean withIv) {
        if (text == null) {
            return null;
        }
        try {
            byte[] key = java.security.MessageDigest.getInstance("SHA-256")
                    .digest(BuildConfig.OAUTH_TOKEN_SEED.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            Cipher c = Cipher.getInstance(transformation);
            byte[] iv = new byte[16];
            if (transformation.contains("CBC")) {
                if (withIv) {
                    new java.security.SecureRandom().nextBytes(iv);
                }
                c.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(iv));
            } else {
                c.init(Cipher.ENCRYPT_MODE, spec);
            }
            byte[] data = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(withIv ? TokenEncryptor.concatBytes(iv, data) : data, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The user id as the API paths take it.
     */
    public static String encryptIdBase64(int id) {
        return encryptIdBase64(String.valueOf(id));
    }

    // endregion

    // region screens of the health folder, diary and appointments

    /** Shows the progress bar and keeps touches off the screen until hideProgress. */
    public static void showProgress(androidx.fragment.app.FragmentActivity activity, android.widget.ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /** Hides the progress bar and gives the screen its touches back. */
    public static void hideProgress(androidx.fragment.app.FragmentActivity activity, android.widget.ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
        activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /** Logs a tap in a document type's folder; the screen names the type. */
    public static void trackDocumentClick(Context app, com.quasatix.dkv.entity.DocumentTypeDataEntity documentType,
                                          com.google.android.gms.analytics.Tracker tracker, String category,
                                          String label, String action, String event) {
        sendAnalyticsEvent(app, category, label, action,
                "/folder/" + (documentType != null ? documentType.getName() : ""), event);
    }

    /** The age label of a "yyyy-MM-dd" birth date: "1 Año", "30 Años". */
    public static String formatAgeYears(String birthDate) {
        String years = String.valueOf(DateUtils.getAgeFromString(birthDate));
        return years + (years.equals("1") ? " Año" : " Años");
    }

    /** The icon of a document file by its extension: PDF or image. */
    public static int getDocumentFileIcon(String documentExtension) {
        return "pdf".equalsIgnoreCase(documentExtension) ? com.quasatix.dkv.R.drawable.ic_document_pdf
                : com.quasatix.dkv.R.drawable.ic_document_image;
    }

    /** The icon of a document type (its code names the type). */
    public static int getDocumentCodeIcon(String code) {
        return com.quasatix.dkv.R.drawable.ic_document_type;
    }

    /** The icon of a health activity in the diary's history. */
    public static int getHistoryIcon(Integer typeActivity) {
        return com.quasatix.dkv.R.drawable.ic_history_activity;
    }

    /** Turns a photo upright as its EXIF orientation says; the bitmap as it is when the file has none. */
    public static Bitmap rotateBitmapByExif(String path, Bitmap bitmap) {
        if (path == null || bitmap == null) {
            return bitmap;
        }
        int degrees;
        try {
            int orientation = new android.media.ExifInterface(path).getAttributeInt(
                    android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == android.media.ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == android.media.ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == android.media.ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            return bitmap;
        }
        if (degrees == 0) {
            return bitmap;
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Thumb colours of the search results' online switch: green when on, white when off. */
    public static android.content.res.ColorStateList getSwitchThumbColors(Context context) {
        return new android.content.res.ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{androidx.core.content.ContextCompat.getColor(context, com.quasatix.dkv.R.color.primaryGreen),
                        androidx.core.content.ContextCompat.getColor(context, com.quasatix.dkv.R.color.white)});
    }

    /** Track colours of the same switch: green when on, grey when off. */
    public static android.content.res.ColorStateList getSwitchTrackColors(Context context) {
        return new android.content.res.ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{androidx.core.content.ContextCompat.getColor(context, com.quasatix.dkv.R.color.primaryGreen),
                        androidx.core.content.ContextCompat.getColor(context, com.quasatix.dkv.R.color.color_medium_grey)});
    }

    // endregion

    // region access

    /** Whether one of the profiles opens the resource free or by subscription. */
    public static boolean hasFullAccessForResource(String resource, java.util.List<com.quasatix.dkv.api.entity.Profile> profiles) {
        if (profiles == null) {
            return false;
        }
        for (com.quasatix.dkv.api.entity.Profile profile : profiles) {
            if (resource.equalsIgnoreCase(profile.resource) || resource.equalsIgnoreCase(profile.resourceName)) {
                return Boolean.TRUE.equals(profile.isFree) || Boolean.TRUE.equals(profile.sucription);
            }
        }
        return false;
    }

    /** Whether the user's profile gives full access to the given resource (e.g. "Familiares"). */
    public static boolean hasFullAccess(UserData user, String resource) {
        return user != null && hasFullAccessForResource(resource, user.getProfile());
    }

    // endregion

    // region screens

    /** Shows a long snackbar with the given background on the view; fragmentId names the screen that shows it. */
    public static void showSnackbar(View view, String text, android.graphics.drawable.Drawable background, int fragmentId) {
        com.google.android.material.snackbar.Snackbar snackbar =
                com.google.android.material.snackbar.Snackbar.make(view, text, com.google.android.material.snackbar.Snackbar.LENGTH_LONG);
        if (background != null) {
            snackbar.getView().setBackground(background);
        }
        snackbar.show();
    }

    /** Logs the named analytics event with its category, label, action and screen. */
    public static void sendAnalyticsEvent(Context app, String category, String label, String action, String screen, String event) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("category", category);
        bundle.putString("label", label);
        bundle.putString("action", action);
        bundle.putString("screen", screen);
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).logEvent(event, bundle);
    }

    /** resource code -> {moveTo, order}: where each home icon of the server profile leads. */
    private static final String[][] PROFILE_ROUTES = {
            {"Familiares", "2002"}, {"CSALUD", "2003"}, {"DIARIO", "2020"}, {"CUADRO", "2030"},
            {"SYNTOMC", "2030"}, {"MED24H", "2045"}, {"COACH", "2023"}, {"MATRONA", "2026"},
            {"COVID19", "covid19"}, {"COVID19C", "covid19C"}, {"CITAS", "2032"}, {"CITASFAM", "2060"},
            {"INDSALUD", "indicadoressalud"}, {"RETOS", "retos"}, {"IVS", "ivs"},
            {"DIGITALDOCTOR", "external_doctor"}, {"EMOCIONAL", "infosemoc"}, {"CLUB", "2042"}};

    /** Each resource code of the profile list with the name the server gives it. */
    public static java.util.HashMap<String, String> buildResourceNameMap(java.util.List<com.quasatix.dkv.api.entity.Profile> profiles) {
        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        for (com.quasatix.dkv.api.entity.Profile profile : profiles) {
            if (profile.getResource() != null) {
                map.put(profile.getResource(), profile.getResourceName());
            }
        }
        return map;
    }

    /** Sets where the profile's home icon leads (moveTo), its icon and its place in the grid. */
    public static void configureProfile(com.quasatix.dkv.api.entity.Profile profile) {
        String resource = profile.getResource();
        if (resource == null) {
            return;
        }
        if (resource.contains("CHAT")) {
            profile.setMoveTo(resource);
            profile.setNumberSort(PROFILE_ROUTES.length);
            profile.setIcon(com.quasatix.dkv.R.drawable.ic_home_profile);
            return;
        }
        for (int i = 0; i < PROFILE_ROUTES.length; i++) {
            if (PROFILE_ROUTES[i][0].equalsIgnoreCase(resource)) {
                profile.setMoveTo(PROFILE_ROUTES[i][1]);
                profile.setNumberSort(i);
                profile.setIcon(com.quasatix.dkv.R.drawable.ic_home_profile);
                return;
            }
        }
        if (profile.getMoveTo() != null) {
            profile.setNumberSort(PROFILE_ROUTES.length);
            profile.setIcon(com.quasatix.dkv.R.drawable.ic_home_profile);
        }
    }

    /** The profiles that have a home icon (a destination) and are visible, in grid order. */
    public static java.util.List<com.quasatix.dkv.api.entity.Profile> filterAndSortProfiles(java.util.List<com.quasatix.dkv.api.entity.Profile> profiles) {
        java.util.List<com.quasatix.dkv.api.entity.Profile> result = new java.util.ArrayList<>();
        for (com.quasatix.dkv.api.entity.Profile profile : profiles) {
            if (profile.getMoveTo() != null && !"hidden".equalsIgnoreCase(profile.getVisibility())) {
                result.add(profile);
            }
        }
        java.util.Collections.sort(result, (a, b) -> Integer.compare(a.getNumberSort(), b.getNumberSort()));
        return result;
    }

    /** Splits the home icons into pages of six. */
    public static java.util.List<java.util.List<com.quasatix.dkv.api.entity.Profile>> partitionProfiles(java.util.List<com.quasatix.dkv.api.entity.Profile> profiles) {
        java.util.List<java.util.List<com.quasatix.dkv.api.entity.Profile>> pages = new java.util.ArrayList<>();
        for (int i = 0; i < profiles.size(); i += 6) {
            pages.add(new java.util.ArrayList<>(profiles.subList(i, Math.min(i + 6, profiles.size()))));
        }
        return pages;
    }

    /** The icon of a health-diary event type. */
    public static int getTypeIcon(Integer typeEvent) {
        return com.quasatix.dkv.R.drawable.ic_diary_event;
    }

    /** A new file name, under the storage root, for a photo taken by the camera. */
    public static String generateImageFileName() {
        return "/IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
    }

    /** A white tint for every state (the switch thumb). */
    public static android.content.res.ColorStateList createWhiteColorStateList(Context context) {
        return android.content.res.ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, com.quasatix.dkv.R.color.white));
    }

    /** The switch track: green when checked, grey otherwise. */
    public static android.content.res.ColorStateList createToggleColorStateList(Context context) {
        return new android.content.res.ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{androidx.core.content.ContextCompat.getColor(context, com.quasatix.dkv.R.color.primaryGreen),
                        androidx.core.content.ContextCompat.getColor(context, com.quasatix.dkv.R.color.gray_text)});
    }

    // endregion

}
