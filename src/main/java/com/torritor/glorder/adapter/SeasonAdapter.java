/*
 * Adapts a list of Season entities to a grid and delegates each cell to SubAdapter.bindTag, never
 * in picture mode. Selection lives in the Season objects themselves: selectItem flips their flags
 * and refreshes, and getSelected_id reads them back.
 */
package com.torritor.glorder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torritor.glorder.entity.Season;
import com.torritor.glorder.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of seasons, drawn like the class grid (SubAdapter). At most one season is picked.
 */
public class SeasonAdapter extends BaseAdapter {

    private Context context;
    private List<Season> seasons = new ArrayList<>();

    public SeasonAdapter(Context context) {
        this.context = context;
    }

    public void setSeasons(List<Season> seasons) {
        // Stored by reference; a null list becomes empty.
        this.seasons = seasons == null ? new ArrayList<Season>() : seasons;
        notifyDataSetChanged();
    }

    public void setSpanCount(int spanCount) {
        notifyDataSetChanged();
    }

    /**
     * In mode 2 a tap picks the season and drops any other pick; a tap on the picked season drops
     * it.
     */
    public void selectItem(int mode, int position) {
        // Example: with A picked, a tap on B gives select true, clears every flag and picks B; a
        // second tap on B gives select false, so nothing is picked. Other modes and out-of-range
        // positions only refresh.
        if (mode == 2 && position >= 0 && position < seasons.size()) {
            boolean select = !seasons.get(position).isSelect();
            for (Season season : seasons) {
                season.setSelect(false);
            }
            seasons.get(position).setSelect(select);
        }
        notifyDataSetChanged();
    }

    // The id of the picked season; "" when none is picked.
    public String getSelected_id() {
        // Returns the first picked season in list order, which matters only if a list arrives with
        // several flags already set.
        for (Season season : seasons) {
            if (season.isSelect()) {
                return season.getId();
            }
        }
        return "";
    }

    @Override
    public int getCount() {
        return seasons.size();
    }

    @Override
    public Object getItem(int position) {
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Season season = seasons.get(position);
        // The pv_name_fr name wins when StringUtils.isEmpty reports it non-empty; otherwise
        // pv_name is shown.
        String name = StringUtils.isEmpty(season.getPv_name_fr()) ? season.getPv_name() : season.getPv_name_fr();
        return SubAdapter.bindTag(context, convertView, name, season.isSelect(), false);
    }
}
