/*
 * Restores alarms when this receiver gets a broadcast, in two passes. First, every alarm whose
 * "is<name>alarmset" preference is true is read back from its "set<name>alarm" time string,
 * written back normalised and handed to AlarmManager. Second, getTimeFromDB computes fresh times
 * from the stored location and offsets, and reschedules each event that DatabaseAccessor reports
 * as set. It rewrites each event's stored row through setalarmWakt and registers the alarm in
 * callAlarmWakt. onReceive must open the shared databaseAccesor before getTimeFromDB runs, and its
 * finally block closes it.
 */
package com.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.melvolio.db.DatabaseAccessor;
import com.melvolio.model.AlarmInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Registered alarms use an empty Intent sent as a broadcast; they differ only by request code, so
 * the two request-code ranges below keep the two passes from overwriting each other.
 */
public class OnPhoneRestart extends BroadcastReceiver {
    /**
     * Shared between onReceive and getTimeFromDB. getTimeFromDB dereferences it without a null
     * check, so it only works while onReceive holds it open; it is reset to null after every run.
     */
    DatabaseAccessor databaseAccesor = null;

    /**
     * Zero-pads the minute to two digits for the stored time string, for example 7 gives "07" and
     * 42 stays "42".
     */
    private static String minute(int minute) {
        return minute >= 10 ? String.valueOf(minute) : "0"+minute;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            System.out.println("on restart");

            System.out.println("json restart device ");

            // Closes any accessor still referenced before opening a new one; closeDB is a static
            // call, so it acts on the class rather than on this instance.
            if (databaseAccesor != null) {
                DatabaseAccessor.closeDB();
                databaseAccesor = null;
            }
            databaseAccesor = new DatabaseAccessor();
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this run already see true.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ISALARMSET", true).apply();


            // All five flags are read before any rescheduling, because setANDremoveAlarm writes
            // its flag back to true while it runs.
            boolean isfajralarmset = Utils.getBoolean(context,"isfajralarmset");
            boolean isjuhralarmset = Utils.getBoolean(context,"isjuhralarmset");
            boolean isasaralarmset = Utils.getBoolean(context,"isasaralarmset");
            boolean ismagribalarmset = Utils.getBoolean(context,"ismagribalarmset");
            boolean isishaalarmset = Utils.getBoolean(context,"isishaalarmset");
            // Each call passes the preference key for the time, the event name, and the stored
            // time. setANDremoveAlarm rebuilds the flag key as "is" + name + "alarmset", so the
            // name must match the text inside both keys.
            if (isfajralarmset){
                setANDremoveAlarm(context , "setfajralarm", "fajr", Utils.getString(context,"setfajralarm"));
            }
            if (isjuhralarmset){
                setANDremoveAlarm(context , "setjuhralarm", "juhr", Utils.getString(context,"setjuhralarm"));
            }
            if (isasaralarmset){
                setANDremoveAlarm(context , "setasaralarm", "asar", Utils.getString(context,"setasaralarm"));
            }
            if (ismagribalarmset){
                setANDremoveAlarm(context , "setmagribalarm", "magrib", Utils.getString(context,"setmagribalarm"));
            }
            if (isishaalarmset){
                setANDremoveAlarm(context , "setishaalarm", "isha", Utils.getString(context,"setishaalarm"));
            }



            // Runs on every broadcast, whether or not any of the five flags was set, and relies on
            // databaseAccesor having been opened above.
            getTimeFromDB(context);
        } catch (Exception e) {
            // Any exception, such as a stored time without a colon or a non-numeric offset, ends
            // the whole run, so the events after the failing one are not rescheduled.
            e.printStackTrace();
        } finally {
            // Closes the database on both the normal and the exception path, leaving the field
            // null for the next broadcast.
            if (databaseAccesor != null) {
                DatabaseAccessor.closeDB();
                databaseAccesor = null;
            }
        }
    }

    /**
     * Parses an "H:M" time, saves it back in "H:MM" form, marks the alarm as set, and registers
     * the next occurrence of that wall-clock time. A string with no ':' throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException; both
     * end up in onReceive's catch.
     */
    private void setANDremoveAlarm(Context mContext , String save_alarm_key, String eventsname, String eventstime) {
        String[] parts = eventstime.split(":");
        String part1 = parts[0];
        String part2 = parts[1];
        System.out.println("json calendar alarm hour " + part1);

        int hour = Integer.parseInt(part1);
        int minute = Integer.parseInt(part2);

        // Normalises the stored text, for example "05:7" becomes hour 5 and minute 7, which is
        // saved as "5:07".
        String alarm = hour + ":" + minute(minute);

        Utils.putString(mContext, save_alarm_key, alarm);
        Utils.putBoolean(mContext, "is" + eventsname + "alarmset", true);



        Intent myIntent = null;
        myIntent = new Intent();
        // Keeps today's date and only replaces hour, minute and second. MILLISECOND is left as it
        // is, so the target carries the current sub-second value.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, (hour));
        calendar.set(Calendar.MINUTE, (minute));
        calendar.set(Calendar.SECOND, 0);
        Calendar currentCal = Calendar.getInstance();


        long diff = calendar.getTimeInMillis() - currentCal.getTimeInMillis();
        long temptime = calendar.getTimeInMillis();
        // A time already passed today is pushed forward by exactly 86,400,000 ms. For example, at
        // 06:00 a stored "5:30" fires tomorrow at 5:30.
        if (diff < 0) {
            // The product 86,400,000 fits in an int and is widened to long when added to temptime.
            temptime = temptime + 1 * 24 * 60 * 60 * 1000;
        }
        // Request codes 1 to 5 are used for the five known names, matched case-insensitively, and
        // 20 for anything else. For example, "juhr" gives 20 - 18 = 2.
        int flagno = 0;
        if (eventsname.equalsIgnoreCase("fajr")) {
            flagno = 20 - 19;
        } else if (eventsname.equalsIgnoreCase("juhr")) {
            flagno = 20 - 18;
        } else if (eventsname.equalsIgnoreCase("asar")) {
            flagno = 20 - 17;
        } else if (eventsname.equalsIgnoreCase("magrib")) {
            flagno = 20 - 16;
        } else if (eventsname.equalsIgnoreCase("isha")) {
            flagno = 20 - 15;
        } else {
            flagno = 20 - 0;
        }

        System.out.println("json calendar event name " + eventsname);
        System.out.println("json calendar flagcode " + flagno);

        // With the same request code and an equal empty Intent, getBroadcast returns the existing
        // PendingIntent, so AlarmManager replaces the earlier alarm for that code instead of
        // adding another. FLAG_IMMUTABLE is required to state mutability on newer Android
        // versions.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, flagno, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // From KitKat on, set() may be deferred and batched by the system, so setExact is used
        // there to fire at the computed millisecond.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, temptime, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, temptime, pendingIntent);
        }
        System.out.println("json calendar time milliseconds " + (temptime));

    }

    /**
     * Reads the calculation method, coordinates, zone and per-event minute adjustments from
     * preferences, and gets a list from Utils.getPrayerTimes for today. It derives the times array
     * from that list and, for each event with a stored row, hands the matching entry plus the
     * stored settings to setalarmWakt. The list must have at least seven entries, because index 6
     * is read.
     */
    public void getTimeFromDB(Context mContext) {


        System.out.println("json current date " + Utils.getCurrentDate());


        String calc_method = Utils.getString(mContext, "calc_method");
        // Stored as floats and widened to double for the calculation call.
        double latitude = Utils.getFloat(mContext, "lat");
        double longitude = Utils.getFloat(mContext, "lng");
        double timezone = Utils.getFloat(mContext, "zone");
        int fajr_plus_minus = Utils.getInt(mContext, "fajr_plus_minus");
        int sunrise_plus_minus = Utils.getInt(mContext, "sunrise_plus_minus");
        int dhuhr_plus_minus = Utils.getInt(mContext, "dhuhr_plus_minus");
        int asr_plus_minus = Utils.getInt(mContext, "asr_plus_minus");
        int magrib_plus_minus = Utils.getInt(mContext, "magrib_plus_minus");
        int isha_plus_minus = Utils.getInt(mContext, "isha_plus_minus");


        ArrayList<String> strTimeList = Utils.getPrayerTimes(calc_method, fajr_plus_minus, sunrise_plus_minus, dhuhr_plus_minus, asr_plus_minus, magrib_plus_minus, isha_plus_minus, Utils.getCurrentDate(), latitude, longitude, timezone);
        // Each entry is passed through Utils.getActualTime with an amount string and "before" or
        // "after". Entries 0 to 6 of the list feed the derived times, and getAsrTimeShafii is
        // called separately with the same inputs.
        String strFajr = Utils.getActualTime(String.valueOf(strTimeList.get(0)), "10", "before");
        String strDayLengthTahajjud = Utils.getActualTime(String.valueOf(strTimeList.get(0)), "10", "before");
        String strSunrise = Utils.getActualTime(String.valueOf(strTimeList.get(0)), "0", "after");
        String strMakruh1 = Utils.getActualTime(String.valueOf(strTimeList.get(1)), "01", "before");
        String strMakruh2 = Utils.getActualTime(String.valueOf(strTimeList.get(1)), "15", "after");
        String strDuha = Utils.getActualTime(String.valueOf(strTimeList.get(2)), "5", "before");
        String strIsraq = Utils.getActualTime(String.valueOf(strTimeList.get(2)), "1", "after");
        String strAstoyal = Utils.getActualTime(String.valueOf(strTimeList.get(3)), "0", "after");
        String strMakruhAfterDzuhr = Utils.getAsrTimeShafii(calc_method, fajr_plus_minus, sunrise_plus_minus, dhuhr_plus_minus, asr_plus_minus, magrib_plus_minus, isha_plus_minus, Utils.getCurrentDate(), latitude, longitude, timezone);
        String strMagrib = Utils.getActualTime(String.valueOf(strTimeList.get(4)), "0", "before");
        String strMakruhSubedhSadiq = Utils.getActualTime(String.valueOf(strTimeList.get(5)), "1", "after");
        String strMidnightTime = Utils.getActualTime(String.valueOf(strTimeList.get(6)), "0", "after");
        // The order is fixed, because the checks below take hard-coded indexes: tahajjud 0, sahri
        // 1, fajr 2, sunrise 3, ishraq 4, makruh 5, juhr 6, asar 7, magrib 8, isha 9.
        String[] times = {strFajr, strDayLengthTahajjud, strSunrise, strMakruh1, strMakruh2, strDuha, strIsraq, strAstoyal, strMagrib, strMakruhSubedhSadiq, strMidnightTime
        };


        // Only events that already have a stored row are rescheduled. The stored date, offset,
        // repeat days and sounds are reused, while the time itself is replaced by the one just
        // computed.
        if (databaseAccesor.checkIfAlreadySet("tahajjud")) {
            AlarmInfo alarmInfotemp = databaseAccesor.getSpecificAlarm("tahajjud");
            setalarmWakt(mContext, "tahajjud", times[0], alarmInfotemp.getDate(), alarmInfotemp.getTimebefore(),
                    alarmInfotemp.getRepeatdays(), alarmInfotemp.getAlarmsound(), alarmInfotemp.getAfter_before()
                    , alarmInfotemp.getSound());

            System.out.println("json test event time " + times[0]);
            System.out.println("json test event date " + alarmInfotemp.getDate());
            System.out.println("json test after before " + alarmInfotemp.getAfter_before());

            System.out.println("json test  before " + alarmInfotemp.getTimebefore());
            System.out.println("json test  repeat days " + alarmInfotemp.getRepeatdays());

        }

        if (databaseAccesor.checkIfAlreadySet("sahri")) {
            AlarmInfo alarmInfotemp = databaseAccesor.getSpecificAlarm("sahri");
            setalarmWakt(mContext, "sahri", times[1], alarmInfotemp.getDate(), alarmInfotemp.getTimebefore(),
                    alarmInfotemp.getRepeatdays(), alarmInfotemp.getAlarmsound(), alarmInfotemp.getAfter_before()
                    , alarmInfotemp.getSound());

            System.out.println("json test event time " + times[1]);

            System.out.println("json test event date " + alarmInfotemp.getDate());
            System.out.println("json test after before " + alarmInfotemp.getAfter_before());

            System.out.println("json test  before " + alarmInfotemp.getTimebefore());
            System.out.println("json test  repeat days " + alarmInfotemp.getRepeatdays());

        }
        if (databaseAccesor.checkIfAlreadySet("fajr")) {
            AlarmInfo alarmInfotemp = databaseAccesor.getSpecificAlarm("fajr");
            setalarmWakt(mContext, "fajr", times[2], alarmInfotemp.getDate(), alarmInfotemp.getTimebefore(),
                    alarmInfotemp.getRepeatdays(), alarmInfotemp.getAlarmsound(), alarmInfotemp.getAfter_before()
                    , alarmInfotemp.getSound());

            System.out.println("json test event time " + times[2]);
            System.out.println("json test event date " + alarmInfotemp.getDate());
            System.out.println("json test after before " + alarmInfotemp.getAfter_before());

            System.out.println("json test  before " + alarmInfotemp.getTimebefore());
            System.out.println("json test  repeat days " + alarmInfotemp.getRepeatdays());

        }
        if (databaseAccesor.checkIfAlreadySet("sunrise")) {
            AlarmInfo alarmInfotemp = databaseAccesor.getSpecificAlarm("sunrise");
            setalarmWakt(mContext, "sunrise", times[3], alarmInfotemp.getDate(), alarmInfotemp.getTimebefore(),
                    alarmInfotemp.getRepeatdays(), alarmInfotemp.getAlarmsound(), alarmInfotemp.getAfter_before()
                    , alarmInfotemp.getSound());

            System.out.println("json test event time " + times[3]);

            System.out.println("json test event date " + alarmInfotemp.getDate());
            System.out.println("json test after before " + alarmInfotemp.getAfter_before());

            System.out.println("json test  before " + alarmInfotemp.getTimebefore());
            System.out.println("json test  repeat days " + alarmInfotemp.getRepeatdays());

        }
        if (databaseAccesor.checkIfAlreadySet("ishraq")) {
            AlarmInfo alarmInfotemp = databaseAccesor.getSpecificAlarm("ishraq");
            setalarmWakt(mContext, "ishraq", times[4], alarmInfotemp.getDate(), alarmInfotemp.getTimebefore(),
                    alarmInfotemp.getRepeatdays(), alarmInfotemp.getAlarmsound(), alarmInfotemp.getAfter_before()
                    , alarmInfotemp.getSound());

            System.out.println("json test event time " + times[4]);

            System.out.println("json test event date " + alarmInfotemp.getDate());
            System.out.println("json test after before " + alarmInfotemp.getAfter_before());

            System.out.println("json test  before " + alarmInfotemp.getTimebefore());
            System.out.println("json test  repeat days " + alarmInfotemp.getRepeatdays());

        }
        if (databaseAccesor.checkIfAlreadySet("makruh")) {
            AlarmInfo alarmInfotemp = databaseAccesor.getSpecificAlarm("makruh");
            setalarmWakt(mContext, "makruh", times[5], alarmInfotemp.getDate(), alarmInfotemp.getTimebefore(),
                    alarmInfotemp.getRepeatdays(), alarmInfotemp.getAlarmsound(), alarmInfotemp.getAfter_before()
                    , alarmInfotemp.getSound());

            System.out.println("json test event time " + times[5]);

            System.out.println("json test event date " + alarmInfotemp.getDate());
            System.out.println("json test after before " + alarmInfotemp.getAfter_before());

            System.out.println("json test  before " + alarmInfotemp.getTimebefore());
            System.out.println("json test  repeat days " + alarmInfotemp.getRepeatdays());

        }
        if (databaseAccesor.checkIfAlreadySet("juhr")) {
            AlarmInfo alarmInfotemp = databaseAccesor.getSpecificAlarm("juhr");
            setalarmWakt(mContext, "juhr", times[6], alarmInfotemp.getDate(), alarmInfotemp.getTimebefore(),
                    alarmInfotemp.getRepeatdays(), alarmInfotemp.getAlarmsound(), alarmInfotemp.getAfter_before()
                    , alarmInfotemp.getSound());

            System.out.println("json test event time " + times[6]);
            System.out.println("json test event date " + alarmInfotemp.getDate());
            System.out.println("json test after before " + alarmInfotemp.getAfter_before());

            System.out.println("json test  before " + alarmInfotemp.getTimebefore());
            System.out.println("json test  repeat days " + alarmInfotemp.getRepeatdays());

        }
        if (databaseAccesor.checkIfAlreadySet("asar")) {
            AlarmInfo alarmInfotemp = databaseAccesor.getSpecificAlarm("asar");
            setalarmWakt(mContext, "asar", times[7], alarmInfotemp.getDate(), alarmInfotemp.getTimebefore(),
                    alarmInfotemp.getRepeatdays(), alarmInfotemp.getAlarmsound(), alarmInfotemp.getAfter_before()
                    , alarmInfotemp.getSound());
            System.out.println("json test event time " + times[7]);

            System.out.println("json test event date " + alarmInfotemp.getDate());
            System.out.println("json test after before " + alarmInfotemp.getAfter_before());

            System.out.println("json test  before " + alarmInfotemp.getTimebefore());
            System.out.println("json test  repeat days " + alarmInfotemp.getRepeatdays());

        }
        if (databaseAccesor.checkIfAlreadySet("magrib")) {
            AlarmInfo alarmInfotemp = databaseAccesor.getSpecificAlarm("magrib");
            setalarmWakt(mContext, "magrib", times[8], alarmInfotemp.getDate(), alarmInfotemp.getTimebefore(),
                    alarmInfotemp.getRepeatdays(), alarmInfotemp.getAlarmsound(), alarmInfotemp.getAfter_before()
                    , alarmInfotemp.getSound());
            System.out.println("json test event time " + times[8]);

            System.out.println("json test event date " + alarmInfotemp.getDate());
            System.out.println("json test after before " + alarmInfotemp.getAfter_before());

            System.out.println("json test  before " + alarmInfotemp.getTimebefore());
            System.out.println("json test  repeat days " + alarmInfotemp.getRepeatdays());

        }
        if (databaseAccesor.checkIfAlreadySet("isha")) {
            AlarmInfo alarmInfotemp = databaseAccesor.getSpecificAlarm("isha");
            setalarmWakt(mContext, "isha", times[9], alarmInfotemp.getDate(), alarmInfotemp.getTimebefore(),
                    alarmInfotemp.getRepeatdays(), alarmInfotemp.getAlarmsound(), alarmInfotemp.getAfter_before()
                    , alarmInfotemp.getSound());
            System.out.println("json test event time " + times[9]);

            System.out.println("json test event date " + alarmInfotemp.getDate());
            System.out.println("json test after before " + alarmInfotemp.getAfter_before());

            System.out.println("json test  before " + alarmInfotemp.getTimebefore());
            System.out.println("json test  repeat days " + alarmInfotemp.getRepeatdays());

        }


    }

    /**
     * Applies the stored minute offset to the event time to decide whether today's alarm has
     * passed, then replaces the event's stored row and schedules it. For example, "04:50" with
     * timebefore "10" and "before" targets 04:40. It opens its own DatabaseAccessor, separate from
     * the shared field.
     */
    private void setalarmWakt(final Context mContext, String eventsname, String eventstime,
                              String fromdate, String timebefore, String repeatdays,
                              String alarmsound, String after_before, String sound) {

        DatabaseAccessor databaseAccessor = new DatabaseAccessor();
        String[] parts = eventstime.split(":");
        String part1 = parts[0];
        int hour = Integer.parseInt(part1);
        String part2 = parts[1];
        int minute = Integer.parseInt(part2);

        System.out.println("json calendar hour " + hour);
        System.out.println("json calendar minut " + minute);
        // timebefore must be a plain integer string; otherwise parseInt throws, and the exception
        // ends the run in onReceive.
        int timetoadd = Integer.parseInt(timebefore);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, (hour));
        calendar.set(Calendar.MINUTE, (minute));
        calendar.set(Calendar.SECOND, 0);
        // Only "before", in any letter case, subtracts the offset; every other value, including an
        // empty string, adds it.
        if (after_before.equalsIgnoreCase("before")) {
            calendar.add(Calendar.MINUTE, -(timetoadd));
        } else {
            calendar.add(Calendar.MINUTE, (timetoadd));
        }

        Calendar currentTime = Calendar.getInstance();
        long diff = calendar.getTimeInMillis() - currentTime.getTimeInMillis();
        // When the adjusted time has passed, the stored start date becomes tomorrow's date
        // formatted as English "MMM-dd". For example, at 05:00 on Mar 3 a 04:40 target stores
        // "Mar-04".
        if (diff < 0) {
            String date = new SimpleDateFormat("MMM-dd", Locale.ENGLISH)
                    .format(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000L));
            fromdate = date;
            String[] parts2 = eventstime.split(":");
            String part12 = parts2[0];
            int hour2 = Integer.parseInt(part12);
            String part22 = parts2[1];
            int minute2 = Integer.parseInt(part22);

            System.out.println("json calendar hour " + hour2);
            System.out.println("json calendar minut " + minute2);
        }
        // The row for this event name is deleted before the new one is inserted, so the stored
        // settings are replaced by name rather than added alongside.
        databaseAccessor.deleteAlarm(eventsname);

        // The unadjusted event time is stored, together with the offset and direction, so the
        // offset can be applied again later.
        databaseAccessor.setAlarm(new AlarmInfo(
                eventsname,
                eventstime,
                fromdate,
                timebefore,
                repeatdays,
                alarmsound,
                after_before, sound
        ));

        // Passes the raw time, offset and direction rather than the computed Calendar, so
        // callAlarmWakt works out the same target again.
        callAlarmWakt(mContext, after_before, timebefore, eventsname, eventstime);


    }

    /**
     * Builds the same target as setalarmWakt and registers it with AlarmManager, using request
     * codes 30 to 39 for the ten known names and 40 otherwise. These do not collide with the 1 to
     * 5 and 20 used by setANDremoveAlarm.
     */
    private void callAlarmWakt(Context mContext, String after_before,
                               String timebefore, String eventsname, String eventstime) {
        String[] parts = eventstime.split(":");
        String part1 = parts[0];
        int hour = Integer.parseInt(part1);
        String part2 = parts[1];
        int minute = Integer.parseInt(part2);

        System.out.println("json calendar hour " + hour);
        System.out.println("json calendar minut " + minute);
        int timetoadd = Integer.parseInt(timebefore);
        System.out.println("json calendar time adding " + timetoadd);

        Intent myIntent = null;
        myIntent = new Intent();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, (hour));
        calendar.set(Calendar.MINUTE, (minute));
        calendar.set(Calendar.SECOND, 0);
        // This matches the before/after rule in setalarmWakt, so the stored row and the scheduled
        // alarm agree on the target minute.
        if (after_before.equalsIgnoreCase("before")) {
            calendar.add(Calendar.MINUTE, -(timetoadd));
        } else {
            calendar.add(Calendar.MINUTE, (timetoadd));
        }
        Calendar currentCal = Calendar.getInstance();


        long diff = calendar.getTimeInMillis() - currentCal.getTimeInMillis();
        long temptime = calendar.getTimeInMillis();
        // The same one-day push as in setANDremoveAlarm: at 05:00, a target of 04:40 fires at
        // 04:40 tomorrow.
        if (diff < 0) {
            temptime = temptime + 1 * 24 * 60 * 60 * 1000;
        }
        int flagno = 0;
        // The names are compared case-insensitively; for example, "Sahri" gets code 36.
        if (eventsname.equalsIgnoreCase("fajr")) {
            flagno = 30;
        } else if (eventsname.equalsIgnoreCase("juhr")) {
            flagno = 31;
        } else if (eventsname.equalsIgnoreCase("asar")) {
            flagno = 32;
        } else if (eventsname.equalsIgnoreCase("magrib")) {
            flagno = 33;
        } else if (eventsname.equalsIgnoreCase("isha")) {
            flagno = 34;
        } else if (eventsname.equalsIgnoreCase("tahajjud")) {
            flagno = 35;
        } else if (eventsname.equalsIgnoreCase("sahri")) {
            flagno = 36;
        } else if (eventsname.equalsIgnoreCase("sunrise")) {
            flagno = 37;
        } else if (eventsname.equalsIgnoreCase("ishraq")) {
            flagno = 38;
        } else if (eventsname.equalsIgnoreCase("makruh")) {
            flagno = 39;
        } else {
            flagno = 40;
        }

        System.out.println("json calendar event name " + eventsname);
        System.out.println("json calendar flagcode " + flagno);

        // A reschedule for the same event reuses its request code, so it replaces the previous
        // alarm for that event.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, flagno, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, temptime, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, temptime, pendingIntent);
        }
        System.out.println("json calendar time milliseconds " + (temptime));
    }
}
