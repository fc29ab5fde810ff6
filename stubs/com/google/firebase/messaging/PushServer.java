// Stand-in for Firebase Cloud Messaging's push server (its HTTP send endpoint): a small HTTP server on
// this machine (127.0.0.1, a free port) that takes a posted message {"to": token, "data": {...}} and
// hands the data to the device whose push token it names. The only device here is this app, whose
// token is the one the FirebaseInstanceId stand-in gives out: its messaging service (the one the
// manifest registers for com.google.firebase.MESSAGING_EVENT) gets the message on the main looper.
// Any other token answers NotRegistered, as the real server does for an unknown device.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PushServer {

    private static HttpServer server;

    private PushServer() {
    }

    /** Starts the server once per process and returns the address that takes the messages. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/fcm/send", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    int status = 200;
                    String answer;
                    try {
                        // No Authorization header is read, while the real endpoint answers 401 to
                        // a request without a valid server key; a body with no data object gets
                        // 400 here, though the real one also takes notification-only messages.
                        JSONObject message = new JSONObject(read(exchange.getRequestBody()));
                        // A missing to becomes the empty string and so answers NotRegistered,
                        // where the real endpoint reports MissingRegistration; success answers
                        // also lack the multicast_id and per-message results the real one sends.
                        answer = send(message.optString("to"), message.getJSONObject("data"))
                                ? "{\"success\":1,\"failure\":0}"
                                : "{\"success\":0,\"failure\":1,\"results\":[{\"error\":\"NotRegistered\"}]}";
                    } catch (JSONException e) {
                        status = 400;
                        answer = "{\"error\":\"" + e.getMessage().replace("\"", "'") + "\"}";
                    }
                    byte[] body = answer.getBytes("UTF-8");
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                    exchange.sendResponseHeaders(status, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/fcm/send";
    }

    private static boolean send(String token, JSONObject json) throws JSONException {
        final Application app = application();
        if (app == null || !token.equals(FirebaseInstanceId.getInstance().getToken())) {
            return false;
        }
        final Map<String, String> data = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, json.getString(key));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                        new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
                for (ResolveInfo info : services) {
                    try {
                        FirebaseMessagingService service = (FirebaseMessagingService)
                                Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
                        service.deliver(app, new RemoteMessage(data));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot start " + info.serviceInfo.name, e);
                    }
                }
            }
        });
        return true;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    // The device is the running app; like FirebaseInstanceId, found without a Context
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
