/*
 * Plain public-field record of a player's profile, stats and presence flags.
 */
package com.calmeza.ninetani.Models;

public class BuddyModel {



    public String Id;
    public String Playerid;
    public String Name;
    public String Signature;
    public long Coins;
    public long Level;
    public String City;
    public String Country;
    public String ImageUrl;
    public long Games_Won;
    public long Total_Earning;
    public String FirebaseToken;
    public String League;
    public String Win_Rate;
    public long Win_Streak;
    public String DeviceType;
    /**
     * These flags are boxed Booleans, so an unset flag is null rather than false.
     */
    public Boolean notificationSent;
    public Boolean isOnline;
    public Boolean isPlaying;
    public Boolean Hide_Online;
    public String rankNumber;



}
