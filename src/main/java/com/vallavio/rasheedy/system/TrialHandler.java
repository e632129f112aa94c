/*
 * Tells whether the current time is past a given date, with the month zero-based as Calendar.set
 * expects.
 */
package com.vallavio.rasheedy.system;

import java.util.Calendar;

public class TrialHandler
{
    public static boolean CheckExpired(int year, int month, int day)
    {
        Calendar today = Calendar.getInstance();
        Calendar expiryDate = Calendar.getInstance();
        // The time of day stays the current one, so the result turns true only from the day after
        // the given date.
        expiryDate.set(year, month, day);

        return today.after(expiryDate);
    }
}
