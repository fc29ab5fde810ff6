package com.calmeza.ninetani.fcm;

public class FcmNotificationBuilder {
    public static FcmNotificationBuilder initialize() { return new FcmNotificationBuilder(); }
    public FcmNotificationBuilder senderid(String v) { return this; }
    public FcmNotificationBuilder sendername(String v) { return this; }
    public FcmNotificationBuilder senderImage(String v) { return this; }
    public FcmNotificationBuilder getsessionID(String v) { return this; }
    public FcmNotificationBuilder randomCode(String v) { return this; }
    public FcmNotificationBuilder tableInvite(boolean v) { return this; }
    public FcmNotificationBuilder receiverFirebaseToken(String v) { return this; }
    public FcmNotificationBuilder betcoins(String v) { return this; }
    public FcmNotificationBuilder userTurn(boolean v) { return this; }
    public void send() { }
}
