/*
 * Builds a notification from an incoming payload by overriding a(ya). It reads image, title and
 * message from the JSON object at receivedResult.a.f, and falls back to receivedResult.a.d and .e
 * for title and message. When the image URL yields a bitmap, it hands a builder whose lambda
 * applies a big-picture style to a(builder) and returns true. With no bitmap it returns false
 * before building anything. Any exception on the way sends a plain launcher-icon notification
 * instead, and that path also returns true.
 */
package com.nordevan.covertphoto.onesignal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.nordevan.covertphoto.R;

import d.l.M;
import d.l.va;
import d.l.ya;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class OneSignalNotificationExtenderService extends M {

    /**
     * Reset to null at the start of every call, so a bitmap from an earlier payload is never shown
     * for a new one.
     */
    public Bitmap imageBitmap;

    /**
     * The lambda reads these instance fields, not copies, so it sees whatever they hold when it
     * runs.
     */
    public String imageUrl, title, message;


    /**
     * Fetches and decodes synchronously on the calling thread. A bad URL, an HTTP error status or
     * any other exception is logged and gives null, and so does a stream BitmapFactory cannot
     * decode.
     */
    public Bitmap downloadBitmap(String url) {
        try {

            URL aURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection)aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            return BitmapFactory.decodeStream(is);

        } catch(Exception e){
            Log.e("Exception --- ", "" + e);
            return null;
        }
    }

    @Override
    public boolean a(ya receivedResult) {
        // If data is null, the has() call below throws inside the try, so the plain-notification
        // path handles it.
        JSONObject data = receivedResult.a.f;
        try{
            imageBitmap = null;
            if (data.has("image")) {
                imageUrl = data.getString("image");
                imageBitmap = downloadBitmap(imageUrl);
            }

            if(data.has("title")){
                title = data.getString("title");
            }
            else{
                title = receivedResult.a.d;
            }

            if(data.has("message")){
                message = data.getString("message");
            }
            else{
                message = receivedResult.a.e;
            }

            // On this path title and message have been assigned but nothing is built with them.
            if (imageBitmap == null) {
                return false;
            }

            M.a_2 builder = new M.a_2();
            // The collapsed content text comes from receivedResult.a.e, while the expanded style
            // uses title and message, which may come from the payload.
            builder.a = notificationBuilder -> {
                notificationBuilder.setContentTitle(getString(R.string.app_name));
                notificationBuilder.setContentText(receivedResult.a.e);
                //set the small icon
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                //Set the icon
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                //Set the title
                bigPictureStyle.setBigContentTitle(title);
                //Set the body
                bigPictureStyle.setSummaryText(message);
                //Set the image
                bigPictureStyle.bigPicture(imageBitmap);
                //setting the notification to be displayed
                notificationBuilder.setStyle(bigPictureStyle);

                return notificationBuilder;
            };

            // a(builder) runs first; the a field of its result is what gets logged.
            Log.e("OneSignalExample", "Notification displayed with id: " + a(builder).a);
        }
        catch(Exception e){
            // On error, show a plain notification with the app launcher icon
            M.a_2 builder = new M.a_2();
            builder.a = notificationBuilder -> {
                notificationBuilder.setContentTitle(receivedResult.a.e);
                notificationBuilder.setContentText(getString(R.string.app_name));
                //set the small icon
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                return notificationBuilder;
            };
            va notification = a(builder);
            Log.e("OneSignalExample", "Notification displayed with id: " + notification.a);
        }
        return true;
    }

}
