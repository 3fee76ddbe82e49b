/*
 * MyApplication posts this with 1 each time the started-activity count rises from zero after the
 * app has been in the background.
 */
package com.midezo.music.qipao.bean;

/**
 * EventBus event sent when the app comes back to the front; launcherType 1 asks for an inner ad.
 */
public class EB_BackToFront {
    public int launcherType;

    public EB_BackToFront(int launcherType) {
        this.launcherType = launcherType;
    }
}
