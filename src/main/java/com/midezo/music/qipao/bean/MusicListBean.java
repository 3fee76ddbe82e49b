/*
 * Getters only: list stays null and lastPage false until assigned, so a page that was never filled
 * reads as having more pages after it.
 */
package com.midezo.music.qipao.bean;

import java.util.ArrayList;

/**
 * A page of tracks; lastPage is true on the final page.
 */
public class MusicListBean {
    public ArrayList<MusicBean> list;
    public boolean lastPage;

    public ArrayList<MusicBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
