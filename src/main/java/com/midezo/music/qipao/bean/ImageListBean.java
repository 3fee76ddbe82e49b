/*
 * Getters only: photoList stays null and lastPage false until the fields are assigned, so a page
 * that was never filled reads as not final.
 */
package com.midezo.music.qipao.bean;

import java.util.ArrayList;

/**
 * A page of pictures from play/getPhoto; lastPage is true on the final page.
 */
public class ImageListBean {
    public ArrayList<MediaDetailsInfo> photoList;
    public boolean lastPage;

    public ArrayList<MediaDetailsInfo> getPhotoList() {
        return photoList;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
