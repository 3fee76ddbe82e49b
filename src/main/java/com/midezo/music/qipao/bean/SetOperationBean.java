/*
 * Groups four values that the constructor sets at once; the fields stay public, so whoever
 * receives the object can still change them.
 */
package com.midezo.music.qipao.bean;

/**
 * A wallpaper action for WallpaperDownloader: the item's id and URL, the action code it switches
 * on (e.g. 6 desktop, 7 lock) and the media type (0 video, 1 picture).
 */
public class SetOperationBean {
    public String resourceId;
    public String path;
    public int operationType;
    public int mediaType;

    public SetOperationBean(String resourceId, String path, int operationType, int mediaType) {
        this.resourceId = resourceId;
        this.path = path;
        this.operationType = operationType;
        this.mediaType = mediaType;
    }
}
