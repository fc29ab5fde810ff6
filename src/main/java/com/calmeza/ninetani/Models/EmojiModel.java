package com.calmeza.ninetani.Models;

/**
 * Wraps a single int value named emoji and holds no other state.
 */
public class EmojiModel {


    public int emoji;
}
