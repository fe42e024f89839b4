/*
 * Feeds RemoteMessage bundles straight to MyFirebaseMessagingService.onMessageReceived and reads
 * the result through Robolectric's NotificationManager shadow. A message with a "message" entry
 * uses that text as the notification title, posts on the "Default" channel and opens
 * SplashScreenActivity. An empty bundle falls back to a fixed Portuguese title and text. Both
 * notifications are read at id 0, so the second replaces the first.
 */
package br.com.garvitec.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import br.com.garvitec.splash.ui.SplashScreenActivity;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Test
    public void postsANotificationThatOpensTheSplashScreen() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle withPayload = new Bundle();
        withPayload.putString("gcm.n.e", "1");
        withPayload.putString("gcm.n.title", "UBL");
        // The "message" entry, not the notification title "UBL", becomes the title that is shown.
        withPayload.putString("message", "Rodada 5 atualizada");
        service.onMessageReceived(new RemoteMessage(withPayload));
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Rodada 5 atualizada", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Default", notification.getChannelId());
        // The channel the notification names must also exist on the manager.
        assertNotNull(manager.getNotificationChannel("Default"));
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // With no payload at all, the service still posts a notification using its default texts.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        notification = shadowOf(manager).getNotification(0);
        assertEquals("Fala babeiro!", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Os dados do campeonato foram atualizados! Venha conferir!", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
