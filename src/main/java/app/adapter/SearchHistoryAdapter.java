/*
 * Adapter that turns a list of strings into centered, single-line text tags. getCount guards
 * against a null list, so getItem and getView are only reached while a list is set. The list field
 * is public and can be swapped; the owner then has to call notifyDataSetChanged for the tags to
 * change.
 */
package app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One tag per search history entry, newest first; a null list shows no tags.
 */
public class SearchHistoryAdapter extends BaseAdapter {
    public final Context context;
    public List<String> dataList;

    public SearchHistoryAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a fresh one is made.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 8 dp converted to pixels, e.g. 24 px at density 3.0; the sides get double that, 48 px
        // left and right.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        tag.setPadding(2 * padding, padding, 2 * padding, padding);
        tag.setGravity(Gravity.CENTER);
        tag.setSingleLine(true);
        tag.setText(dataList.get(position));
        return tag;
    }
}
