// Stand-in for RMP-Appirater (jp.co.recruit_mp:android-RMP-Appirater, served by no registry here): counts launches
// in preferences and shows the rate dialog when the caller's condition says so.
package jp.co.recruit_mp.android.rmp_appirater;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.util.Date;

public class RmpAppirater {

    public interface ShowRateDialogCondition {
        boolean isShowRateDialog(long launchCount, long eventCount, long useCount, int significantEventCount,
                                 int appVersionCode, Date ratedDate, Date firstUseDate, boolean shownThisVersion);
    }

    public static class Options {
        public final String title, message, rate, later, cancel;
        public Options(String title, String message, String rate, String later, String cancel) {
            this.title = title; this.message = message; this.rate = rate; this.later = later; this.cancel = cancel;
        }
    }

    public static void appLaunched(Context context, ShowRateDialogCondition condition, Options options) {
        SharedPreferences prefs = context.getSharedPreferences("rmp_appirater", Context.MODE_PRIVATE);
        long launches = prefs.getLong("launch_count", 0) + 1;
        long firstUse = prefs.getLong("first_use", System.currentTimeMillis());
        boolean shown = prefs.getBoolean("shown", false);
        prefs.edit().putLong("launch_count", launches).putLong("first_use", firstUse).apply();
        // In this stub eventCount and significantEventCount are always 0, appVersionCode is 0 and
        // ratedDate is null, whereas RMP-Appirater passes the counts and dates it tracks.
        if (condition.isShowRateDialog(launches, 0, launches, 0, 0, null, new Date(firstUse), shown)) {
            prefs.edit().putBoolean("shown", true).apply();
            // Every button only closes the dialog in this stub, whereas the library's rate button
            // opens the app's store page.
            new AlertDialog.Builder(context).setTitle(options.title).setMessage(options.message)
                    .setPositiveButton(options.rate, null).setNeutralButton(options.later, null)
                    .setNegativeButton(options.cancel, null).show();
        }
    }
}
