package com.torritor.glorder.product;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;

import org.junit.Test;

public class ClassesTest extends CatalogueTestBase {
    @Test
    public void productTabShowsClasses() throws Exception {
        HomeActivity home = productTab();
        GridView grid = home.findViewById(R.id.class1_gridview);
        assertEquals(13, grid.getCount());
    }
}
