package app.music.ui.launch.vip;

/**
 * Told by VipPackageAdapter when the user taps a package row.
 */
public interface VipPackageListener {
    /** position: index of the chosen package in the adapter's list. */
    void onPackageSelected(int position);
}
