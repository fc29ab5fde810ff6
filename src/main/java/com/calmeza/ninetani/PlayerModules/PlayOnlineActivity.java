package com.calmeza.ninetani.PlayerModules;

public class PlayOnlineActivity extends OnePlayerActivity {
}
