/*
 * Realm-persisted friend record keyed by UserId, storing a display name and a picture URL through
 * plain getters and setters.
 */
package com.calmeza.ninetani.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FriendItem extends RealmObject {

    /**
     * As the Realm primary key, UserId identifies each stored friend uniquely.
     */
    @PrimaryKey
    private String UserId;
    private String UserName;
    private String PictureURL;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getPictureURL() {
        return PictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.PictureURL = pictureURL;
    }
}
