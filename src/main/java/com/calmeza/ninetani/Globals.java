package com.calmeza.ninetani;

import android.text.format.DateFormat;

import com.google.firebase.firestore.ListenerRegistration;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Locale;

public class Globals {
    public static String flagBaseUrl = "https://flags.example/cflgs/";
    // Where FcmNotificationBuilder posts a push message; runs and tests point it at this machine.
    public static String pushServerUrl = "https://fcm.googleapis.com/fcm/send";
    // Where LoginActivity looks the player's city and country up; runs and tests point it at this machine.
    public static String geoLookupUrl = "http://ip-api.com/json";
    // Where Facebook profile pictures are loaded from (id + "/picture?..."); runs and tests point it at this machine.
    public static String facebookGraphUrl = "https://graph.facebook.com/";
    // Where Home's terms (tc.html) and privacy (pp.html) pages are loaded from; runs and tests point it at this machine.
    public static String pagesBaseUrl = "https://studio.example/";

    public static String datachild = "", senderfirebaseid = "", devicetype = "";
    public static ListenerRegistration datalistener;
    public static Boolean isGamePlay = false, isReplay = false, showAd = false;

    /**
     * Builds count characters, each drawn uniformly from the 62 ASCII letters and digits. A count
     * of zero or less returns an empty string.
     */
    public static String randomString(int count) {
        char[] chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < count; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Returns the whole body with line breaks removed, "error" for any status other than 200, and
     * "" when the URL is malformed or an IOException occurs.
     */
    public static String MakeHttpReqforData(String mainUrl) {
        String result = "";
        try {

            URL url = new URL(mainUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                String line = "";
                StringBuilder stringBuilder = new StringBuilder();

                // readLine drops the line terminators, so multi-line bodies arrive joined.
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                result = stringBuilder.toString();
                urlConnection.disconnect();

            } else {
                urlConnection.disconnect();
                return "error";
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats as "yyyy-MM-dd HH:mm:ss" on a 24-hour clock, in the default time zone.
     */
    public static String getTime(long milliSeconds) {
        Calendar calender = Calendar.getInstance(Locale.ENGLISH);
        calender.setTimeInMillis(milliSeconds);
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", calender).toString();
    }
}
