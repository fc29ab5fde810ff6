package com.calmeza.ninetani.PlayerModules;

import com.calmeza.ninetani.Models.BuddyModel;

public class Private_Table extends PlayOnlineActivity {

    public void sendInviteNotification(BuddyModel buddy) {
    }

    public void userProfile(BuddyModel buddy, boolean isFacebookFriend) {
    }
}
