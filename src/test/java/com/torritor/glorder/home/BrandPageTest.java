/*
 * Covers the page behind the home tab's shop logo for three brand setups chosen through openHome's
 * arguments. These are a text page, a web page loaded in a WebView, and a picture set. The picture
 * set opens a viewer inside HomeActivity instead of starting a new screen.
 */
package com.torritor.glorder.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.LogoShowActivity;
import com.torritor.glorder.fragment.HomeFragment;

import org.junit.Test;

/** The brand page behind the logo, by the brand's show type (text, web address, pictures). */
public class BrandPageTest extends HomeTestBase {

    private static LogoShowActivity brandPage(HomeActivity home) throws Exception {
        // Taps the logo and polls until HomeActivity has a pending started intent. next then turns
        // that intent into the LogoShowActivity under test.
        tap(find(tab(home, HomeFragment.class), R.id.ll_home_shop_logo));
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, LogoShowActivity.class);
    }

    @Test
    public void textBrandPageShowsTheBrandText() throws Exception {
        LogoShowActivity page = brandPage(openHome());
        assertEquals("Aurora: Italian casual wear since 1998.", plain(text(page, R.id.tv_about_us_content)));
        // On a text page the WebView stays GONE, so only the text view is shown.
        assertEquals(View.GONE, page.findViewById(R.id.wv_logo_web).getVisibility());
    }

    @Test
    public void webBrandPageLoadsTheAddressWithHttp() throws Exception {
        LogoShowActivity page = brandPage(openHome("482916", 0, 1));
        WebView web = page.findViewById(R.id.wv_logo_web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://www.ember.example", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pictureBrandPageOpensTheViewerWithDots() throws Exception {
        final HomeActivity home = openHome("GL2024", 1, 3);
        // The picture case starts no activity, so the wait is on the viewer layout's visibility
        // rather than on a started intent.
        tap(find(tab(home, HomeFragment.class), R.id.ll_home_shop_logo));
        waitUntil(() -> home.findViewById(R.id.viewpager_layout).getVisibility() == View.VISIBLE);
        // Two pictures give a pager of 2 pages with the dots row visible; the back button hides
        // the viewer again.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.pics_viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_dots).getVisibility());
        click(home, R.id.iv_back);
        assertEquals(View.GONE, home.findViewById(R.id.viewpager_layout).getVisibility());
    }
}
