/*
 * Two flags set at construction but left public; nothing here checks or combines them, which is
 * left to each subscriber.
 */
package com.midezo.music.qipao.bean;

/**
 * EventBus event of an ad click; MainActivity acts when both flags are set.
 */
public class EB_ClickEvent {
    public boolean clickEvent;
    public boolean clickFromAdd;

    public EB_ClickEvent(boolean clickEvent, boolean clickFromAdd) {
        this.clickEvent = clickEvent;
        this.clickFromAdd = clickFromAdd;
    }
}
