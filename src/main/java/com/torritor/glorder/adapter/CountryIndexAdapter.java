/*
 * Feeds a ListView of countries whose rows are built in code. Each row is a vertical layout with a
 * header TextView and a name TextView, kept in a ViewHolder on the row's tag for reuse. A row's
 * section is the upper-cased first character of its sort key. getView asks getSectionForPosition
 * for a row's section and getPositionForSection for that section's first row, and shows the header
 * only when the two match. Nothing here sorts the items, so headers mark groups only when the list
 * arrives ordered by sort key.
 */
package com.torritor.glorder.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.util.DimensionUtil;
import com.torritor.glorder.view.CountryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Country list sorted by letter. The first row of each letter shows the letter above the name.
 * Sections are the first characters of the items' sort keys.
 */
public class CountryIndexAdapter extends BaseAdapter {

    private Context context;
    private List<CountryItem> items;

    public CountryIndexAdapter(Context context, List<CountryItem> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount and the lookups never meet null.
        this.items = items == null ? new ArrayList<CountryItem>() : items;
    }

    public void setItems(List<CountryItem> items) {
        this.items = items == null ? new ArrayList<CountryItem>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is built only when the list has none to recycle; a recycled row carries its
        // ViewHolder in its tag.
        if (convertView == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            holder = new ViewHolder();
            holder.letter = new TextView(context);
            holder.letter.setPadding(DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(4), 0, DimensionUtil.dpToPx(4));
            holder.letter.setBackgroundColor(ContextCompat.getColor(context, R.color.color_efebe5));
            holder.letter.setTextColor(ContextCompat.getColor(context, R.color.text_normal));
            holder.name = new TextView(context);
            holder.name.setGravity(Gravity.CENTER_VERTICAL);
            holder.name.setMinHeight(DimensionUtil.dpToPx(44));
            holder.name.setPadding(DimensionUtil.dpToPx(15), 0, DimensionUtil.dpToPx(15), 0);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.black));
            layout.addView(holder.letter);
            layout.addView(holder.name);
            layout.setTag(holder);
            convertView = layout;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CountryItem item = items.get(position);
        // Example: keys "Albania", "Algeria" and "Belgium" give section 'A' for rows 0 and 1 and
        // 'B' for row 2. getPositionForSection('A') is 0, so row 0 shows the header and row 1
        // hides it. A null or empty key gives section -1, which no position equals, so that row's
        // header stays hidden.
        int section = getSectionForPosition(position);
        // The letter heads the first row of its section only.
        if (position == getPositionForSection(section)) {
            holder.letter.setVisibility(View.VISIBLE);
            // The header text is the item's full sort key, not just its first character.
            holder.letter.setText(item.getSortKey());
        } else {
            // GONE rather than INVISIBLE, so a recycled row that once showed a header takes no
            // space for it.
            holder.letter.setVisibility(View.GONE);
        }
        holder.name.setText(item.getName());
        return convertView;
    }

    /**
     * The first position whose sort key starts with the section letter, or -1 when none does.
     */
    public int getPositionForSection(int section) {
        // A linear scan from the start on every call, so each getView costs one pass over the
        // items; the first match wins.
        for (int i = 0; i < items.size(); i++) {
            String key = items.get(i).getSortKey();
            if (key != null && key.length() > 0 && Character.toUpperCase(key.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the upper-cased first character as an int, the same value getPositionForSection
     * compares against, or -1 for a null or empty key; a position outside the list throws.
     */
    public int getSectionForPosition(int position) {
        String key = items.get(position).getSortKey();
        return key == null || key.length() == 0 ? -1 : Character.toUpperCase(key.charAt(0));
    }

    /**
     * Holds the two TextViews of a row, so a recycled row is rebound without searching its
     * children.
     */
    private static class ViewHolder {
        TextView letter;
        TextView name;
    }
}
