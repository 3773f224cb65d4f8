/*
 * Once a minute, posts a MessageEvent with code 0 and a UTC timestamp six minutes in the past,
 * with its seconds set to 00, on the default EventBus. Each intent schedules this instance's
 * Timer, whose own thread keeps running after onHandleIntent returns. A static activeTimer,
 * swapped under a class lock, cancels the Timer of an earlier instance so that one schedule stays
 * live.
 */
package com.ellaren.domain.service.intent;

import android.app.IntentService;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import com.ellaren.domain.event.MessageEvent;
import com.ellaren.util.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p> This Class provides a timer in background for the entire application. Every minute it posts a
 * {@link MessageEvent MessageEvent} carrying a UTC timestamp (yyyyMMddHHmm00) taken six minutes in the past.
 *
 */
public class TimerService extends IntentService {

    private final DateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    private Calendar calendar = Calendar.getInstance();
    private Timer timer = new Timer();
    private static Timer activeTimer;
    /**
     * Runs on the Timer's single thread, the only user of calendar and the non-thread-safe
     * SimpleDateFormat. Example: at 10:07:42 UTC the calendar moves to 10:01:42, which formats as
     * ...100142, and the last two digits become 00, giving ...100100.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.add(Calendar.MINUTE, -6);
            calendar.add(Calendar.SECOND, 0);
            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String currentDateTime = timeFormat.format(calendar.getTime());
            EventBus.getDefault().post(new MessageEvent(0, currentDateTime.substring(0, currentDateTime.length() - 2) + "00"));
        }
    };

    public TimerService() {
        super("TimerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            if (timer != null) {
                synchronized (TimerService.class) {
                    if (activeTimer != null && activeTimer != timer) {
                        activeTimer.cancel();
                    }
                    activeTimer = timer;
                }
                // Scheduling a task a second time, or on a cancelled Timer, throws
                // IllegalStateException, which is caught below, so a repeated intent to the same
                // instance changes nothing.
                timer.scheduleAtFixedRate(timerTask, 0, 60000);
            }
        } catch (IllegalStateException e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }
}
