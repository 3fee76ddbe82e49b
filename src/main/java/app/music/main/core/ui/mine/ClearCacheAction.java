/*
 * Action for the mine screen's clear-cache row; it works on the application context taken from the
 * view model, so it does not depend on any screen being alive.
 */
package app.music.main.core.ui.mine;

import android.content.Context;

import com.midezo.music.qipao.ui.mine.MineViewModel;

import java.io.File;

import api.MusicApi;
import n.x.a.c.b.a;

/**
 * Mine row "clear cache": deletes the files directly in the external files directory, the same
 * files whose size MineFragment shows. Subdirectories are left alone.
 */
public final class ClearCacheAction implements a {
    public final MineViewModel viewModel;

    public ClearCacheAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Context context = viewModel.getApplication();
        File dir = context.getExternalFilesDir(null);
        // listFiles gives null when the directory is missing or unreadable: nothing to delete then
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    // A file that cannot be deleted stays in place; the loop moves on to the next
                    // one.
                    file.delete();
                }
            }
        }
        // The toast appears even when the directory was missing, empty or held only
        // subdirectories.
        MusicApi.showToast(context, "缓存已清除");
    }
}
