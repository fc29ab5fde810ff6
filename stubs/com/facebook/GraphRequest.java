// Stand-in for the Facebook SDK's GraphRequest: answers the Graph paths the app asks for from
// the FacebookSdk stand-in's settings, on the main looper. "/me/friends" gives
// {"data":[{"id":..., "name":...}, ...], "summary":{"total_count":n}}. Without an access token,
// without test friends, or for any other path, the response carries no JSON object, as a failed
// request does.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath,
                                                   Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public void executeAsync() {
        // The answer is built now, from the settings as they stand, and only the callback is
        // posted, so it never runs inside executeAsync; the SDK instead sends the request over the
        // network.
        final GraphResponse response = new GraphResponse(answer());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private JSONObject answer() {
        List<String[]> friends = FacebookSdk.getTestFriends();
        if (accessToken == null || !"/me/friends".equals(graphPath) || friends == null) {
            return null;
        }
        try {
            JSONArray data = new JSONArray();
            for (String[] friend : friends) {
                JSONObject item = new JSONObject();
                item.put("id", friend[0]);
                item.put("name", friend[1]);
                data.put(item);
            }
            JSONObject summary = new JSONObject();
            summary.put("total_count", friends.size());
            JSONObject result = new JSONObject();
            result.put("data", data);
            result.put("summary", summary);
            return result;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
