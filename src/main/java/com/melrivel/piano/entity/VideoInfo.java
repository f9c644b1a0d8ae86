/*
 * Plain holder for a video's title and URL, kept as public fields.
 */
package com.melrivel.piano.entity;

public class VideoInfo {
    public String title;
    public String url;
}
