/*
 * Registers a notification group and a channel, both with the id KiddingApp, through the system
 * NotificationManager. It uses API 26 classes and is only called from KiddingApp on Android O or
 * later. The channel uses default importance and green lights, with neither sound nor vibration.
 */
package com.velraria.prankapp;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

public class KiddingAppNotificationManager {

    public static void createChannel(Context context) {
        // create android channel
        NotificationChannelGroup androidChannelGroup = new NotificationChannelGroup("KiddingApp", "KiddingApp");
        getManager(context).createNotificationChannelGroup(androidChannelGroup);

        NotificationChannel androidChannel = new NotificationChannel("KiddingApp",context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
        androidChannel.setDescription("Channel description");

        // Sets whether notifications posted to this channel should display notification lights, on devices that support that feature
        androidChannel.enableLights(true);
        androidChannel.setLightColor(Color.GREEN);
        // Passing a null sound and a null vibration pattern makes posts on this channel silent and
        // still.
        androidChannel.setSound(null, null);
        androidChannel.setVibrationPattern(null);

        getManager(context).createNotificationChannel(androidChannel);
    }

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
