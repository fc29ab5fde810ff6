package com.calmeza.ninetani.Models;

/**
 * Holds an avatar image both as a URL and as an int drawable reference.
 */
public class AvatarModel {


    public String imageUrl;
    public int imagedrawable;
}
