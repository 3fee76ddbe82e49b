/*
 * Track record read through getters, with like as the only field that has a setter. Being
 * Serializable, it can travel as an intent extra, since every field is a String or a boolean.
 */
package com.midezo.music.qipao.bean;

import java.io.Serializable;

/**
 * One track: a device audio file (id is its MediaStore id, audioUrl its path) or a liked track
 * from play/getOperationList. Serializable: PlayActivity gets it as the intent extra "data".
 */
public class MusicBean implements Serializable {
    /**
     * A string even for device files, so ids compare as text, not as numbers.
     */
    public String id;
    public String muTitle;
    public String signer;
    public String muImg;
    public String audioUrl;
    public boolean like;

    public String getId() {
        return id;
    }

    public String getMuTitle() {
        return muTitle;
    }

    public String getSigner() {
        return signer;
    }

    public String getMuImg() {
        return muImg;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
