/*
 * Turns each incoming Firebase message into a system notification that opens the splash screen
 * when tapped. onMessageReceived picks the text. If the message has both a notification part and
 * data, the data's "message" value becomes the title. Otherwise a fixed update notice is used as
 * the body under a fixed title. sendNotification builds the notification, creates its channel on
 * Android 8 and later, and posts it under one id.
 */
package br.com.garvitec.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import br.com.garvitec.R
import br.com.garvitec.splash.ui.SplashScreenActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService(){

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification != null && remoteMessage.data.isNotEmpty()) {
            val messageAux = remoteMessage.data["message"]
           // The !! throws if the data has no "message" key.
           sendNotification(messageAux!!, false)

        } else {
            sendNotification("Os dados do campeonato foram atualizados! Venha conferir!", true)
        }
    }

    private fun sendNotification(messageBody: String, isForeground: Boolean) {
        val intent = Intent(this, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // With FLAG_ONE_SHOT this pending intent can be sent only once.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val channelId = "Default"
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(messageBody)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
            .setLights( 4889526, 100, 100)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))

        //Forçar notificação em foreground
        if (isForeground) {
            // This replaces the title set above and moves the message into the body.
            notificationBuilder.setContentTitle("Fala babeiro!")
            notificationBuilder.setContentText(messageBody)
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android 8 a notification is dropped unless its channel exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT))
        }

        // Because the id is always 0, a new notification replaces any earlier one still shown.
        notificationManager.notify(0 , notificationBuilder.build())
    }
}
