/*
 * Media record read through getters; like is the only field with a setter, so it is the one
 * changed in place. Serializable requires every field type to be serializable, and all fields here
 * are String, int or boolean.
 */
package com.midezo.music.qipao.bean;

import java.io.Serializable;

/**
 * One wallpaper item from play/getVideo or play/getPhoto. layoutType 0 is media, 1 an ad slot;
 * movUrl is the video, visitUrl its cover, imgUrl the picture. Serializable: lists go in intents.
 */
public class MediaDetailsInfo implements Serializable {
    public String id;
    public String title;
    public int layoutType;
    public String movUrl;
    public String visitUrl;
    public String imgUrl;
    /**
     * A string, not a number: any arithmetic on it needs parsing first.
     */
    public String likeCount;
    public boolean like;
    public String ahthorAvatar;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getMovUrl() {
        return movUrl;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getAhthorAvatar() {
        return ahthorAvatar;
    }
}
