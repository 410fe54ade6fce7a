/*
 * Checks DateUtils' date arithmetic and parsing with fixed inputs: month, week and day steps
 * across month and year ends, a four-day list across the end of February, age from a date in the
 * wrong form, and UTC parsing under a non-UTC default zone.
 */
package com.quasatix.dkv.general.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The period steps the history and folder screens page with (Joda offsets on "dd/MM/yyyy"). */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void periodsStepByTheirUnitAndClampAtMonthEnds() throws Exception {
        // 2021 has no 31 February, so one month after 31 January lands on the 28th.
        assertEquals("28/02/2021", DateUtils.getDatePlusOneMonth("31/01/2021"));
        assertEquals("07/01/2021", DateUtils.getDatePlusOneWeek("31/12/2020"));
        assertEquals("01/01/2021", DateUtils.getTomorrowFormatted("31/12/2020"));
        List<Date> days = DateUtils.getNextFourDays(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse("2021-02-27"));
        // The list starts on the given day, so 27 and 28 February, then 1 and 2 March make index 3
        // "2021-03-02".
        assertEquals("2021-03-02", DateUtils.formatIsoDate(days.get(3)));
    }

    @Test
    public void aBirthDateNotInYearMonthDayFormGivesAgeZero() {
        assertEquals(0, DateUtils.getAgeFromString("31/12/1990"));
    }

    @Test
    public void aUtcTimestampGivesTheSameInstantInAnyZone() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
        try {
            // 10:00 UTC; Madrid is one hour ahead in January, yet the result must still be the UTC
            // instant.
            assertEquals(Long.valueOf(1578045600000L), DateUtils.parseUtcMillis("2020-01-03 10:00:00Z"));
        } finally {
            // Restored so later tests run under the original default zone.
            TimeZone.setDefault(zone);
        }
    }
}
