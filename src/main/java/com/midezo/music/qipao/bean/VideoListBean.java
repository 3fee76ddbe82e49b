/*
 * Same shape as the track page: one list plus a final-page flag, both read only through getters
 * and unset until assigned.
 */
package com.midezo.music.qipao.bean;

import java.util.ArrayList;

/**
 * A page of videos from play/getVideo; lastPage is true on the final page.
 */
public class VideoListBean {
    public ArrayList<MediaDetailsInfo> list;
    public boolean lastPage;

    public ArrayList<MediaDetailsInfo> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
