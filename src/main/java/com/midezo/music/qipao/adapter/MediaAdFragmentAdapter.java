/*
 * Backs a ViewPager2 with one MediaChildAdFragment per MediaDetailsInfo, built from that item's
 * data, its index, author avatar and like count, plus the adapter's type and currentPosition.
 * Created fragments are cached by position. Item ids come from the items' hash codes and are
 * recorded as they are handed out, so containsItem recognises only ids that getItemId has already
 * produced.
 */
package com.midezo.music.qipao.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.midezo.music.qipao.bean.MediaDetailsInfo;
import com.midezo.music.qipao.ui.home.MediaChildAdFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class MediaAdFragmentAdapter extends FragmentStateAdapter {
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();


    /**
     * Fragments by adapter position; createFragment returns an entry from here before it builds a
     * new one.
     */
    public HashMap<Integer, MediaChildAdFragment> fragmentCache = new HashMap<>();

    /**
     * Read only when a fragment is created, so fragments created before a change keep the value
     * they were built with; -1 until a caller sets it.
     */
    public int currentPosition = -1;
    public ArrayList<Long> itemIds = new ArrayList<>();
    public int type;


    public MediaAdFragmentAdapter(Context context, @NonNull Fragment fragment, ArrayList<MediaDetailsInfo> mediaDetailsInfo, int type) {
        super(fragment);
        // A null list keeps the empty list, so getItemCount returns 0 instead of failing.
        if (mediaDetailsInfo != null) {
            this.mediaList = mediaDetailsInfo;
        }
        this.type = type;
    }

    @Override
    public boolean containsItem(long itemId) {
        // An empty record answers false for every id, before any getItemId call.
        return itemIds != null &&itemIds.size() > 0&& itemIds.contains(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A cached fragment comes back with the arguments it was first built with, even if
        // mediaList has changed since.
        if (fragmentCache.containsKey(position) && fragmentCache.get(
                position) != null) {
            return fragmentCache.get(position);
        }

        MediaChildAdFragment fragment = new MediaChildAdFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mediaList.get(position));
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        bundle.putInt("currentPosition", currentPosition);
        bundle.putString("iconUrl", mediaList.get(position).getAhthorAvatar());
        bundle.putString("likeCount", mediaList.get(position).getLikeCount());
        fragment.setArguments(bundle);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public long getItemId(int position) {
        long id = mediaList.get(position).hashCode(); // 使用对象哈希值作为唯一 ID
        itemIds.add(id); // 记录已分配的 ID
        return id;
    }
}
