/*
 * Adapts Sub entities to a grid of text cells built by the static bindTag, which SeasonAdapter
 * also uses. Selection flags live on the Sub objects. selectItem toggles them and records the mode
 * as spanCount, and getSelectedIds and getSelectedClassLevel read them back. spanCount is only
 * stored and read back here; the cell look depends on the selected flag and picMode alone.
 */
package com.torritor.glorder.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.Sub;
import com.torritor.glorder.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of product classes. Each cell is a text tag; a selected class is highlighted. The span
 * count is the grid's mode: 1 folded, 3 unfolded, 2 a grid in which classes are picked
 * (getSelectedIds reads the picks). The screens keep the fold button hidden, so every class is
 * shown in each mode.
 */
public class SubAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so getSubs hands out this same list; a change made through it shows only
     * after a notifyDataSetChanged.
     */
    private List<Sub> subs = new ArrayList<>();
    /**
     * Starts at 1; setSpanCount and selectItem both overwrite it.
     */
    private int spanCount = 1;
    private boolean picMode = false;

    public SubAdapter(Context context) {
        this.context = context;
    }

    public void setSubs(List<Sub> subs) {
        this.subs = subs == null ? new ArrayList<Sub>() : subs;
        notifyDataSetChanged();
    }

    public List<Sub> getSubs() {
        return subs;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        notifyDataSetChanged();
    }

    public int getSpanCount() {
        return spanCount;
    }

    // Picture mode: large cells
    public void setPicMode(boolean picMode) {
        this.picMode = picMode;
        notifyDataSetChanged();
    }

    /**
     * Puts the grid in the given mode; in mode 2 a tap picks the class, or drops it when it was
     * picked already.
     */
    public void selectItem(int mode, int position) {
        // The mode is stored even when the position is out of range, so a call with -1 just
        // switches mode and refreshes.
        spanCount = mode;
        if (mode == 2 && position >= 0 && position < subs.size()) {
            Sub sub = subs.get(position);
            // Each class toggles on its own, so several can be picked at once, unlike
            // SeasonAdapter.
            sub.setSelect(!sub.isSelect());
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call, in list order; it is empty when nothing is picked.
     */
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        for (Sub sub : subs) {
            if (sub.isSelect()) {
                ids.add(sub.getId());
            }
        }
        return ids;
    }

    // The level of the picked classes; "" when none is picked.
    public String getSelectedClassLevel() {
        // Only the first picked class is read, so when picks differ in level the result follows
        // list order.
        for (Sub sub : subs) {
            if (sub.isSelect()) {
                return sub.getClass_level();
            }
        }
        return "";
    }

    @Override
    public int getCount() {
        return subs.size();
    }

    @Override
    public Object getItem(int position) {
        return subs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Sub sub = subs.get(position);
        return bindTag(context, convertView, sub.getClass_name(), sub.isSelect(), picMode);
    }

    /**
     * A grid cell: centred single-line text on a rounded background, highlighted when selected.
     * Picture mode gives taller cells with larger text.
     */
    static TextView bindTag(Context context, View convertView, String text, boolean selected, boolean picMode) {
        TextView tv;
        // Only a TextView is reused; anything else, including null, gets a new cell, and the fixed
        // setup below is done just once for it.
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setPadding(DimensionUtil.dpToPx(4), 0, DimensionUtil.dpToPx(4), 0);
        }
        // Size, colour and background are set on every bind because a recycled cell may come from
        // another mode or selection state. Example: picture mode gives 56dp tall cells with 14sp
        // text, otherwise 32dp with 12sp.
        int height = DimensionUtil.dpToPx(picMode ? 56 : 32);
        // AbsListView.LayoutParams is the layout type a ListView or GridView uses for its
        // children; the minimum height repeats the same height.
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        tv.setMinHeight(height);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, picMode ? 14 : 12);
        tv.setText(text);
        tv.setBackgroundResource(selected ? R.drawable.corner_green : R.drawable.corner_grey);
        tv.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.text_normal));
        return tv;
    }
}
