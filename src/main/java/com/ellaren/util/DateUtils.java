/*
 * Formats timestamps and millisecond spans as display strings with Portuguese labels.
 * formatElapsed and formatDuration work on spans. formatUtc uses one shared formatter forced to
 * UTC, while the other date formatters and isToday use the default time zone. dayOfWeekName feeds
 * Calendar's day-of-week value into weekdayName.
 */
package com.ellaren.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Shared static formatter; formatUtc resets its zone to UTC on every call before formatting.
     */
    private static DateFormat utcFormat = new SimpleDateFormat("yyyyMMddHHmmss",
            Locale.US);

    /**
     * Reports only the largest whole unit: 90,000 ms has no whole day or hour, so it becomes 1
     * minute, "HÁ 1 MINUTO"; 7,500,000 ms gives 2 hours, "HÁ 2 HORAS".
     */
    public static String formatElapsed(long elapsed) {
        StringBuffer sb = new StringBuffer();
        String message = "";
        // Anything under one second, including negative spans, returns "AGORA".
        if (elapsed < 1000) {
            message = "AGORA";
        } else {
            long count = elapsed / (1000 * 60 * 60 * 24);
            if (count > 0) {
                elapsed -= count * (1000 * 60 * 60 * 24);
                if (count == 1) {
                    sb.append(count).append(" DIA");
                } else {
                    sb.append(count).append(" DIAS");
                }
                message = "HÁ " + sb.toString() + " ";
            } else {
                count = elapsed / (1000 * 60 * 60);
                if (count > 0) {
                    elapsed -= count * (1000 * 60 * 60);
                    if (count == 1) {
                        sb.append(count).append(" HORA");
                    } else {
                        sb.append(count).append(" HORAS");
                    }
                    message = "HÁ " + sb.toString();
                } else {
                    count = elapsed / (1000 * 60);
                    if (count > 0) {
                        elapsed -= count * (1000 * 60);
                        if (count == 1) {
                            sb.append(count).append(" MINUTO");
                        } else {
                            sb.append(count).append(" MINUTOS");
                        }
                        message = "HÁ " + sb.toString();
                    } else {
                        // Reached only with at least 1000 ms and under a minute, so count here is
                        // 1 to 59.
                        count = elapsed / 1000;
                        if (count > 0) {
                            sb.append(count).append(" SEGUNDOS");
                        }
                        message = "HÁ " + sb.toString();
                    }
                }
            }
        }

        return message;
    }

    /**
     * Days are split off first and hours wrap at 24: 93,784,000 ms is 93,784 s, giving 1 day, 2
     * hours, 3 minutes and 4 seconds, "1d02:03:04"; under a day the day part is left out, as in
     * "02:03:04".
     */
    public static String formatDuration(long duration) {
        long totalSeconds = duration / 1000;

        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) ((totalSeconds / 3600) % 24);
        int days = (int) (totalSeconds / 86400);

        if (days == 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds); //always 2 digits for minutes and seconds
        } else {
            return String.format("%dd%02d:%02d:%02d", days, hours, minutes, seconds);
        }
    }

    public static String formatUtc(long date) {
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat.format(date);
    }

    /**
     * Uses the default time zone and locale, unlike formatUtc; formatDateDash differs only in
     * using dashes.
     */
    public static String formatDateSlash(long timestamp) {
        Date expiry = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return format.format(expiry);

    }

    public static String formatDateDash(long timestamp) {
        Date expiry = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss");
        return format.format(expiry);

    }

    /**
     * Compares the day/month/year renderings of the date and of now in the default zone, so the
     * time of day is ignored.
     */
    public static boolean isToday(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String target = sdf.format(date);

        String today = sdf.format(new Date());

        return target.equals(today);
    }

    public static String dayOfWeekName(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dow = c.get(Calendar.DAY_OF_WEEK);
        return weekdayName(dow);

    }

    /**
     * Expects Calendar.SUNDAY through SATURDAY (1 to 7); any other value returns null.
     */
    public static String weekdayName(int dow) {
        String word = null;
        switch (dow) {
            case Calendar.SUNDAY:
                word = "Domingo";
                break;
            case Calendar.MONDAY:
                word = "Segunda";
                break;
            case Calendar.TUESDAY:
                word = "Terça";
                break;
            case Calendar.WEDNESDAY:
                word = "Quarta";

                break;
            case Calendar.THURSDAY:
                word = "Quinta";

                break;
            case Calendar.FRIDAY:
                word = "Sexta";

                break;
            case Calendar.SATURDAY:
                word = "Sábado";
                break;
        }
        return word;
    }
}
