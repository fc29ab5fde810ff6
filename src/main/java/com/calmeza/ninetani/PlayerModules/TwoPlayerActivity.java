package com.calmeza.ninetani.PlayerModules;

public class TwoPlayerActivity extends OnePlayerActivity {
}
