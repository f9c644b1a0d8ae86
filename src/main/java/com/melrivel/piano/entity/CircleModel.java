/*
 * Plain data holder for a community post, with a getter and a setter per field and no checks, so
 * any field may be null.
 */
package com.melrivel.piano.entity;

import java.util.List;

/**
 * One post of the community feed; imgs holds the stored image names, or null.
 */
public class CircleModel {
    /**
     * postId identifies the post; this class never generates or checks it.
     */
    private String postId;
    private String name;
    private String avator;
    private String content;
    /**
     * time is held as a ready-made string, and nothing here parses or orders it.
     */
    private String time;
    private List<String> imgs;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
