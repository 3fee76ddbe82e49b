package com.hhjz.pdlib;

/** Stand-in for the consent SDK's privacy dialog builder: only the listener the app implements. */
public class AppStartPrivacyBuilder {
    /** Told whether the user agreed to the privacy terms. */
    public interface AgreeListener {
        void agree();

        void disagree();
    }
}
