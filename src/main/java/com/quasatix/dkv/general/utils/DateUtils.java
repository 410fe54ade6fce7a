/*
 * Static helpers that move dates between text patterns (dd/MM/yyyy, dd-MM-yyyy, yyyy-MM-dd, and
 * date-times with a space, a 'T' or a trailing literal Z), java.util.Date values and display
 * strings, and that compute ages and nearby dates. Most parse with a new SimpleDateFormat in the
 * default zone and locale. On a ParseException they print the stack trace and return a fallback
 * such as null, "", 0, false, "Sin especificar" or today's date. The Joda-based dd/MM/yyyy
 * arithmetic methods catch nothing, so malformed input surfaces as an exception from the Joda
 * parser. Date overloads format to yyyy-MM-dd and call the string versions.
 */
package com.quasatix.dkv.general.utils;

import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.format.DateTimeFormat;

public class DateUtils {

    /**
     * Public and non-final, so reassigning it changes what isAge17, getAgeFromString and
     * toDashDateFromIso accept as input.
     */
    public static String dateFormat = "yyyy-MM-dd";
    /**
     * Also public and non-final; toDayMonthTime parses with whatever pattern this holds at call
     * time.
     */
    public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns epoch milliseconds or null; because the catch takes any Exception, a null or
     * malformed argument yields null rather than throwing.
     */
    public static Long parseUtcMillis(String dateString) {
        Long millis = null;
        // The quoted 'Z' matches only a literal Z character. The formatter's zone is set to UTC, so
        // the text is read as UTC.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            millis = formatter.parse(dateString).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Parses dd/MM/yyyy as midnight in the default zone, adds one day, goes through the ISO text
     * of the result and back, then formats as dd/MM/yyyy again; month and year roll over, so 31/12
     * gives 01/01 of the next year.
     */
    public static String getNextDayFormatted(String from) {
        return DateTime.parse(
                DateTime.parse(from, DateTimeFormat.forPattern("dd/MM/yyyy"))
                        .plusDays(1).toString())
                .toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
    }


    /**
     * Returns the full month name in the default locale for a yyyy-MM-dd string, or null if
     * parsing fails. The default SimpleDateFormat is lenient, so an out-of-range field rolls over
     * (month 13 becomes January of the next year), and text after the date, such as a time, is
     * ignored.
     */
    public static String getMonthNameFromIso(String dateString) {
        String month = null;
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            Date dateObj = sf.parse(dateString);
            sf = new SimpleDateFormat("MMMM");
            month = sf.format(dateObj.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return month;
    }

    /**
     * Same parsing as getMonthNameFromIso, but returns the two-digit day, e.g. "07" for day 7, or
     * null on a parse failure.
     */
    public static String getDayOfMonthFromIso(String dateString) {
        String day = null;
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            Date dateObj = sf.parse(dateString);
            sf = new SimpleDateFormat("dd");
            day = sf.format(dateObj.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Same steps and result as getNextDayFormatted.
     */
    public static String getTomorrowFormatted(String from) {
        return DateTime.parse(
                DateTime.parse(from, DateTimeFormat.forPattern("dd/MM/yyyy"))
                        .plusDays(1).toString())
                .toString(DateTimeFormat.forPattern("dd/MM/yyyy"));

    }

    /**
     * Adds one calendar day in the default zone; the time of day is kept and month and year roll
     * over when needed.
     */
    public static Date getTomorrow(Date today) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Parses the entity's birth date text in the default zone, since no zone is set on this
     * formatter, prints the result to standard output and returns it; a ParseException gives null.
     */
    public static Date parseBirthDate(RegisteredFamiliarDataEntity registeredFamiliar) {
        String birthDateUTC = registeredFamiliar.getBirthDate();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'");
        Date date = null;
        try {
            date = fmt.parse(birthDateUTC);
            System.out.println(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * True only when the whole years from the given yyyy-MM-dd date to now equal exactly 17, so
     * someone turning 18 today gives false; an unparseable string also gives false.
     */
    public static boolean isAge17(String dateString) {
        boolean isAge17 = false;
        SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
        Date dateObj = null;
        try {
            dateObj = sf.parse(dateString);
            int age = yearsBetween(dateObj, new Date());
            isAge17 = age == 17;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAge17;
    }

    /**
     * An unparseable string gives 0.
     */
    public static int getAgeFromString(String dateString) {
        int age = 0;
        SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
        Date dateObj = null;
        try {
            dateObj = sf.parse(dateString);
            // Whole years from the parsed date to now via yearsBetween; a date after today gives a
            // negative age.
            age = yearsBetween(dateObj, new Date());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return age;
    }

    /**
     * Both formatters use the default zone, so the day written in the input is the day returned as
     * dd-MM-yyyy, with the time dropped; a parse failure gives an empty string.
     */
    public static String toDashDateFromUtc(String utcDate) {
        String dashDate = "";
        SimpleDateFormat parserSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" + "'Z'");
        SimpleDateFormat formatterSDF = new SimpleDateFormat("dd-MM-yyyy");
        try {
            dashDate = formatterSDF.format(parserSDF.parse(utcDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dashDate;
    }


    /**
     * Parses yyyy-MM-ddTHH:mm:ss in the default zone; DateFormat.parse ignores trailing text such
     * as fractional seconds or an offset, and a failure gives null.
     */
    public static Date parseIsoDateTime(String isoDateTime) {
        Date date = null;
        SimpleDateFormat parserSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            date = parserSDF.parse(isoDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Turns yyyy-MM-dd (the pattern held in dateFormat) into dd-MM-yyyy, or an empty string when
     * parsing fails.
     */
    public static String toDashDateFromIso(String isoDate) {
        String dashDate = "";
        SimpleDateFormat parserSDF = new SimpleDateFormat(dateFormat);
        SimpleDateFormat formatterSDF = new SimpleDateFormat("dd-MM-yyyy");
        try {
            dashDate = formatterSDF.format(parserSDF.parse(isoDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dashDate;
    }

    /**
     * Null or empty input gives null; a parsable dd/MM/yyyy value comes back with dashes instead
     * of slashes.
     */
    public static String toDashDate(String slashDate) {
        if (slashDate == null || slashDate.equalsIgnoreCase(""))
            return null;
        String dashDate;
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            Date date = df.parse(slashDate);
            dashDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // When parsing fails the result is today's date written as dd/MM/yyyy.
            Date currentDate = new Date();
            dashDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(currentDate);
        }
        return dashDate;

    }

    /**
     * Counts whole years from d1 to d2 in the default zone: the difference of calendar years,
     * reduced by one when d2's month and day come before d1's. For d1 on 15/06 and d2 on 10/06
     * thirty years later, 30 drops to 29. A 29/02 start counts the new year from 01/03 in non-leap
     * years, since 28/02 is still before it. A null argument throws a NullPointerException from
     * Calendar.setTime.
     */
    public static int yearsBetween(Date d1, Date d2) {
        Calendar a = toCalendar(d1);
        Calendar b = toCalendar(d2);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DAY_OF_MONTH) > b.get(Calendar.DAY_OF_MONTH))) {
            diff--;
        }
        return diff;
    }

    /**
     * Locale.US selects the Gregorian calendar, so YEAR stays a Gregorian year even on devices
     * whose default locale picks another calendar system; the zone is still the default.
     */
    public static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * Today minus one calendar month in the default zone, as dd/MM/yyyy; Calendar clamps the day,
     * so the 31st of a month gives the last day of the month before.
     */
    public static String getOneMonthAgo() {
        Calendar cal = new GregorianCalendar();
        cal.add(Calendar.MONTH, -1);
        Date oneMonthAgo = cal.getTime();
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(oneMonthAgo);
    }

    /**
     * One year before today as dd/MM/yyyy; a 29/02 today clamps to 28/02.
     */
    public static String getOneYearAgo() {
        Calendar cal = new GregorianCalendar();
        cal.add(Calendar.YEAR, -1);
        Date oneYearAgo = cal.getTime();
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(oneYearAgo);
    }

    /**
     * Today in the default zone as dd/MM/yyyy; getStartOfYear and getEndOfYear read the year out
     * of this string.
     */
    public static String getTodayFormatted() {
        Date today = new Date();
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(today);
    }

    /**
     * Identical to getNextDayFormatted.
     */
    public static String getDatePlusOneDay(String from) {
        return DateTime.parse(
                DateTime.parse(from, DateTimeFormat.forPattern("dd/MM/yyyy"))
                        .plusDays(1).toString())
                .toString(DateTimeFormat.forPattern("dd/MM/yyyy"));

    }

    /**
     * Adds seven days with the same parse, ISO round trip and format as getNextDayFormatted, so
     * 28/12 gives 04/01 of the next year.
     */
    public static String getDatePlusOneWeek(String from) {
        return DateTime.parse(
                DateTime.parse(from, DateTimeFormat.forPattern("dd/MM/yyyy"))
                        .plusWeeks(1).toString())
                .toString(DateTimeFormat.forPattern("dd/MM/yyyy"));

    }

    /**
     * Joda clamps to the last valid day of the month, so 29/02 gives 28/02 of the next year.
     */
    public static String getDatePlusOneYear(String from) {
        return DateTime.parse(
                DateTime.parse(from, DateTimeFormat.forPattern("dd/MM/yyyy"))
                        .plusYears(1).toString())
                .toString(DateTimeFormat.forPattern("dd/MM/yyyy"));

    }

    /**
     * Joda clamps to the end of a shorter month, so 31/01 gives 28/02 or 29/02 depending on the
     * year.
     */
    public static String getDatePlusOneMonth(String from) {
        return DateTime.parse(
                DateTime.parse(from, DateTimeFormat.forPattern("dd/MM/yyyy"))
                        .plusMonths(1).toString())
                .toString(DateTimeFormat.forPattern("dd/MM/yyyy"));

    }

    /** One week before a "dd/MM/yyyy" date, in the same pattern. */
    public static String minusOneWeek(String from) {
        return DateTime.parse(from, DateTimeFormat.forPattern("dd/MM/yyyy")).minusWeeks(1)
                .toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
    }

    /** One month before a "dd/MM/yyyy" date, in the same pattern (31/03 gives the last day of February). */
    public static String minusOneMonth(String from) {
        return DateTime.parse(from, DateTimeFormat.forPattern("dd/MM/yyyy")).minusMonths(1)
                .toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
    }

    /** One year before a "dd/MM/yyyy" date, in the same pattern. */
    public static String minusOneYear(String from) {
        return DateTime.parse(from, DateTimeFormat.forPattern("dd/MM/yyyy")).minusYears(1)
                .toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
    }

    /**
     * Parses dd/MM/yyyy as midnight in the default zone, adds one hour, and formats only the date
     * part through the same round trip as getNextDayFormatted.
     */
    public static String getDatePlusOneHour(String from) {
        return DateTime.parse(
                DateTime.parse(from, DateTimeFormat.forPattern("dd/MM/yyyy"))
                        .plusHours(1).toString())
                .toString(DateTimeFormat.forPattern("dd/MM/yyyy"));

    }

    /**
     * Seven days before now in the default zone as dd/MM/yyyy; month and year roll back as needed.
     */
    public static String getSevenDaysAgo() {
        Calendar cal = new GregorianCalendar();
        cal.add(Calendar.DAY_OF_MONTH, -7);
        Date oneWeekAgo = cal.getTime();
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(oneWeekAgo);
    }


    /**
     * Returns two default-zone yyyy-MM-dd HH:mm:ss strings: index 0 is now, index 1 is the same
     * clock time one calendar day earlier.
     */
    public static List<String> getNowAndYesterday() {
        // This local dateFormat hides the static field of the same name, so changes to the static
        // pattern do not reach this method.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        String now = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String yesterday = dateFormat.format(calendar.getTime());
        dates.add(now);
        dates.add(yesterday);
        return dates;
    }


    /**
     * Formats in the default zone, so the day shown is the local day of that instant.
     */
    public static String formatIsoDate(Date isoDate) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return sf.format(isoDate);
    }

    /**
     * Takes the last four characters of today's dd/MM/yyyy string as the year and returns 01/01 of
     * that year, also as dd/MM/yyyy.
     */
    public static String getStartOfYear() {
        String todayDate = getTodayFormatted();
        String day = "01";
        String month = "01";
        String year = todayDate.substring(todayDate.length() - 4, todayDate.length());
        return day + "/" + month + "/" + year;
    }

    /**
     * Same year extraction as getStartOfYear, returning 31/12 of that year.
     */
    public static String getEndOfYear() {
        String todayDate = getTodayFormatted();
        String day = "31";
        String month = "12";
        String year = todayDate.substring(todayDate.length() - 4, todayDate.length());
        return day + "/" + month + "/" + year;
    }

    /**
     * Pads day and month to two digits: numeric parsing accepts one or two digits for each field,
     * so yyyy-5-7 becomes yyyy-05-07. An unparseable string gives an empty string.
     */
    public static String normalizeIsoDate(String date) {
        String normalizedDate = "";
        SimpleDateFormat parserSDF = new SimpleDateFormat("yyyy-MM-d");
        SimpleDateFormat formatterSDF = new SimpleDateFormat("yyyy-MM-dd");
        try {
            normalizedDate = formatterSDF.format(parserSDF.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return normalizedDate;
    }


    /**
     * Returns Dates at default-zone midnight for the local day of the given instant and the three
     * days after it, so an instant on 30/12 gives 30/12, 31/12, 01/01 and 02/01; if a parse fails,
     * the days added before it are kept.
     */
    public static List<Date> getNextFourDays(Date date) {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendarDate.setTime(date);
        Date a = calendarDate.getTime();
        List<Date> dates = new ArrayList<>();
        // The day comes from formatting the instant in the default zone, and Joda then parses it
        // back as midnight of that day.
        String zeroDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(a);
        DateTime dateTime = DateTime.parse(zeroDate, DateTimeFormat.forPattern("yyyy-MM-dd"));
        try {
            // Each entry goes from Joda DateTime to ISO text, is reparsed and printed again, and
            // SimpleDateFormat reads only the leading yyyy-MM-dd, ignoring the time and offset
            // that follow.
            dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(
                    DateTime.parse(dateTime.toString()).toString()));
            dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(
                    DateTime.parse(dateTime.plusDays(1).toString()).toString()));
            dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(
                    DateTime.parse(dateTime.plusDays(2).toString()).toString()));
            dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(
                    DateTime.parse(dateTime.plusDays(3).toString()).toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dates;
    }

    /**
     * Runs exactly the same steps as getNextFourDays and returns the same default-zone midnights.
     */
    public static List<Date> getNextFourDaysUtc(Date date) {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendarDate.setTime(date);
        Date a = calendarDate.getTime();
        List<Date> dates = new ArrayList<>();
        String zeroDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(a);
        DateTime dateTime = DateTime.parse(zeroDate, DateTimeFormat.forPattern("yyyy-MM-dd"));
        try {
            dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(
                    DateTime.parse(dateTime.toString()).toString()));
            dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(
                    DateTime.parse(dateTime.plusDays(1).toString()).toString()));
            dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(
                    DateTime.parse(dateTime.plusDays(2).toString()).toString()));
            dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(
                    DateTime.parse(dateTime.plusDays(3).toString()).toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dates;
    }

    /**
     * Moves back three calendar days in the default zone, keeping the time of day.
     */
    public static Date getThreeDaysAgo(Date date) {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);
        calendarDate.add(Calendar.DAY_OF_MONTH, -3);
        return calendarDate.getTime();
    }

    /**
     * True when both instants fall on the same day of the same year in the default zone, so
     * instants minutes apart can differ across local midnight; a null date throws, and the result
     * is a boxed Boolean.
     */
    public static Boolean isSameDay(Date date1, Date date2) {

        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);

        return calendar1.get(Calendar.DAY_OF_YEAR) ==
                calendar2.get(Calendar.DAY_OF_YEAR) &&
                calendar1.get(Calendar.YEAR) ==
                        calendar2.get(Calendar.YEAR);

    }

    /**
     * Parse and format both use the default zone, so the written clock time comes back as HH:mm,
     * e.g. 14:05 for a 14:05:00Z input; a parse failure gives an empty string.
     */
    public static String getTimeFromUtc(String utc) {
        String time = "";
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'");
            Date dateTime = sf.parse(utc);
            String hour = (String) android.text.format.DateFormat.format("HH", dateTime);
            String minutes = (String) android.text.format.DateFormat.format("mm", dateTime);
            time = hour + ":" + minutes;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Same HH:mm extraction as getTimeFromUtc, but for yyyy-MM-ddTHH:mm:ss input.
     */
    public static String getTimeFromIso(String isoDate) {

        String time = "";
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date dateTime = sf.parse(isoDate);
            String hour = (String) android.text.format.DateFormat.format("HH", dateTime);
            String minutes = (String) android.text.format.DateFormat.format("mm", dateTime);
            time = hour + ":" + minutes;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Formats the Date as a local yyyy-MM-dd string and hands it to getDayOfMonthFromIso, which
     * parses it again.
     */
    public static String getDayOfMonth(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return getDayOfMonthFromIso(sf.format(date));
    }

    /**
     * Same round trip, delegating to getMonthNameFromIso.
     */
    public static String getMonthName(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return getMonthNameFromIso(sf.format(date));
    }

    /**
     * Same round trip, delegating to getWeekdayShort.
     */
    public static String getWeekdayName(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return getWeekdayShort(sf.format(date));
    }

    /**
     * Returns the abbreviated weekday name from pattern EE in the default locale, or null if
     * parsing fails.
     */
    public static String getWeekdayShort(String dateString) {
        String weekday = null;
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            Date dateObj = sf.parse(dateString);
            sf = new SimpleDateFormat("EE");
            weekday = sf.format(dateObj.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return weekday;
    }

    /**
     * For yyyy-MM-ddTHH:mm:ss input, joins with slashes the day, the month text passed through
     * Utils.capitalize and the two-digit year; if parsing fails the result stays "Sin
     * especificar".
     */
    public static String getFormattedDate(String date) {

        String formattedDate = "Sin especificar";
        try {

            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date dateTime = sf.parse(date);
            String dayName = (String) android.text.format.DateFormat.format("EEEE", dateTime);
            String day = (String) android.text.format.DateFormat.format("dd", dateTime);
            String month = (String) android.text.format.DateFormat.format("MM", dateTime);
            String year = (String) android.text.format.DateFormat.format("yy", dateTime);
            formattedDate = day + "/" + Utils.capitalize(month) + "/" + year;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Spaces become T first, so both yyyy-MM-dd HH:mm:ss and yyyy-MM-ddTHH:mm:ss are accepted. The
     * result is the full weekday name in the default locale, a space and dd/MM. A null argument
     * throws from replace, since only ParseException is caught.
     */
    public static String getWeekdayAndDayMonth(String date) {
        String formattedDate = "Sin especificar";
        try {
            String rawDate = date.replace(" ", "T");
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date dateTime = sf.parse(rawDate);
            String dayName = (String) android.text.format.DateFormat.format("EEEE", dateTime);
            String day = (String) android.text.format.DateFormat.format("dd", dateTime);
            String month = (String) android.text.format.DateFormat.format("MM", dateTime);
            formattedDate = dayName + " " + day + "/" + month;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Gives the same weekday and dd/MM text as getWeekdayAndDayMonth, but accepts only the
     * T-separated form.
     */
    public static String getWeekdayAndDayMonthShort(String date) {
        String formattedDate = "Sin especificar";
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date dateTime = sf.parse(date);
            String dayName = (String) android.text.format.DateFormat.format("EEEE", dateTime);
            String day = (String) android.text.format.DateFormat.format("dd", dateTime);
            String month = (String) android.text.format.DateFormat.format("MM", dateTime);
            formattedDate = dayName + " " + day + "/" + month;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;

    }

    /**
     * Reads yyyy-MM-dd HH:mm:ss and returns the two-digit day, a space and the full month name
     * passed through Utils.capitalize; "Sin especificar" when parsing fails.
     */
    public static String getDayAndMonthName(String dateTime) {
        String formattedDate = "Sin especificar";
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sf.parse(dateTime);
            String dayName = (String) android.text.format.DateFormat.format("EEEE", date);
            String day = (String) android.text.format.DateFormat.format("dd", date);
            String month = (String) android.text.format.DateFormat.format("MMMM", date);
            formattedDate = day + " " + Utils.capitalize(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }


    /**
     * Returns HH:mm from text with a trailing literal Z; both formatters use the default zone, so
     * the written clock time is returned unchanged, or an empty string on failure.
     */
    public static String getHourMinute(String utcDate) {
        String time = "";
        // This local variable hides the static dateFormat, so this parser always uses yyyy-MM-dd
        // HH:mm:ss.
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat parserSDF = new SimpleDateFormat(dateFormat + "'Z'");
        SimpleDateFormat formatterSDF = new SimpleDateFormat("HH:mm");
        try {
            time = formatterSDF.format(parserSDF.parse(utcDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Rewrites the input as day, month, hour and minute, so ...-03-05 14:30:00 gives 05-03-14:30;
     * an empty string on failure.
     */
    public static String toDayMonthTime(String isoDate) {
        String dashDate = "";
        SimpleDateFormat parserSDF = new SimpleDateFormat(dateTimeFormat);
        SimpleDateFormat formatterSDF = new SimpleDateFormat("dd-MM-HH:mm");

        try {
            dashDate = formatterSDF.format(parserSDF.parse(isoDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dashDate;

    }

    /**
     * Swaps dd-MM-yyyy for dd/MM/yyyy; when parsing fails it returns today's date as dd-MM-yyyy.
     */
    public static String toSlashDate(String dashDate) {
        String slashDate;

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        try {
            Date date = df.parse(dashDate);
            slashDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            Date currentDate = new Date();
            slashDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(currentDate);
        }
        return slashDate;
    }

    /**
     * Keeps only the last two digits of the year; when parsing fails it returns today's date as
     * dd/MM/yyyy.
     */
    public static String toShortYearDate(String slashDate) {
        String dashDate;
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            Date date = df.parse(slashDate);
            dashDate = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            Date currentDate = new Date();
            dashDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(currentDate);
        }
        return dashDate;
    }

    /**
     * Delegates to toDashDateFromIso, so it shares that method's input pattern and empty-string
     * fallback.
     */
    public static String formatIsoAsDashDate(String isoDate) {
        return toDashDateFromIso(isoDate);
    }

    // Parses an ISO date-time and returns the date without its time part
    public static Date parseIsoDateWithoutTime(String isoDateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(isoDateTime);
            // The Date is printed as a local yyyy-MM-dd and Joda reads that as local midnight; the
            // final SimpleDateFormat reads only the leading date of its ISO text, giving a Date at
            // default-zone midnight of the same day.
            AbstractDateTime dateTime = DateTime.parse(
                    new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date),
                    DateTimeFormat.forPattern("yyyy-MM-dd"));
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(
                    DateTime.parse(dateTime.toString()).toString());
        } catch (ParseException e) {
            // A parse failure returns null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads yyyy-MM-dd HH:mm:ss and returns the clock time followed by " h", e.g. 09:15 h; an
     * empty string when parsing fails.
     */
    public static String getTimeWithSuffix(String date) {
        String dateTime = "";
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateObj = sf.parse(date);
            String hour = (String) android.text.format.DateFormat.format("HH", dateObj);
            String minutes = (String) android.text.format.DateFormat.format("mm", dateObj);
            dateTime = hour + ":" + minutes + " h";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;

    }

}
