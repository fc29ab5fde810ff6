// Stand-in for the Facebook SDK's FacebookSdk: holds the application id and the settings that
// stand in for Facebook's servers: the account a LoginButton click signs in with, and that
// account's friends (what Graph "/me/friends" answers). Tests and the start command set them.
package com.facebook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FacebookSdk {
    private static String applicationId;
    private static String testUserId;
    private static String testUserName;
    private static String testUserEmail;
    /**
     * Empty by default, so before any setTestFriends call "/me/friends" succeeds with no friends
     * and total_count 0; only an explicit null makes it fail.
     */
    private static List<String[]> testFriends = Collections.emptyList();

    private FacebookSdk() {
    }

    public static synchronized void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    /**
     * The Facebook account a LoginButton click signs in with. A null userId means no account:
     * the click then answers onCancel(), as when the user backs out of the login.
     */
    public static synchronized void setTestAccount(String userId, String name, String email) {
        testUserId = userId;
        testUserName = name;
        testUserEmail = email;
    }

    public static synchronized String getTestAccountUserId() {
        return testUserId;
    }

    public static synchronized String getTestAccountName() {
        return testUserName;
    }

    public static synchronized String getTestAccountEmail() {
        return testUserEmail;
    }

    /**
     * The signed-in account's friends that use the app; each entry is {id, name}. null makes the
     * friends request fail.
     */
    public static synchronized void setTestFriends(List<String[]> friends) {
        testFriends = friends == null ? null : new ArrayList<>(friends);
    }

    static synchronized List<String[]> getTestFriends() {
        return testFriends == null ? null : new ArrayList<>(testFriends);
    }
}
