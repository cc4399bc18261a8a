/*
 * Cancels an alarm that was scheduled for a service, by rebuilding a PendingIntent with the same
 * target class and action so that AlarmManager.cancel matches it.
 */
package com.brilanex.Tools;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmCanceller {
    public static void cancelServiceAlarm(Context context, Class<?> targetClass, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, targetClass).setAction(action);
        // The alarm is matched only if request code 0, the component and the action are the same
        // as those used when it was scheduled.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
    }
}
