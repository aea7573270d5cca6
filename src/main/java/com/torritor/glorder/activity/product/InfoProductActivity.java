/*
 * Shows one product from a list passed in through the intent: a swipeable image pager, a bottom
 * bar with name and prices, a pop-up panel with a color list and sticky color header, and a
 * fragment panel for ProductRS details. initView builds the ProductInfoPresenter from the
 * "response" JSON and the "itemPos" index, and the presenter supplies the image URLs, color list
 * and detail list that the listeners read. Dragging past the last image by more than 20% and
 * letting go hides the detail panel and opens the home screen for the product's tag. Back presses
 * first close the detail panel, then leave the screen.
 */
package com.torritor.glorder.activity.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.adapter.PhotoPagerAdapter;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.presenter.ProductInfoPresenter;
import com.torritor.glorder.util.ImageUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.util.DecimalUtils;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.info.HomeInfoList;
import com.torritor.glorder.entity.info.detail.HomeInfoProductColor;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.fragment.product.ProductInfoPopFragment;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.recyclerview.adapter.InfoProductColorAdapter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.view.PhotoViewPager;

import java.util.List;

/**
 * 产品信息
 */
public class InfoProductActivity extends BaseActivity {
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.rl_pop_up_windows)
    RelativeLayout rl_pop_up_windows;
    @BindView(R.id.vp_pic)
    PhotoViewPager vp_pic;
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_pic_num)
    TextView tv_pic_num;
    @BindView(R.id.tv_pic_total_num)
    TextView tv_pic_total_num;
    @BindView(R.id.ll_pic_num)
    LinearLayout ll_pic_num;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_puw_real_price)
    TextView tv_puw_real_price;
    @BindView(R.id.tv_puw_promotion)
    TextView tv_puw_promotion;
    @BindView(R.id.tv_puw_name)
    TextView tv_puw_name;
    @BindView(R.id.tv_puw_label)
    TextView tv_puw_label;
    @BindView(R.id.tv_puw_type)
    TextView tv_puw_type;
    @BindView(R.id.tv_puw_stock)
    TextView tv_puw_stock;
    @BindView(R.id.tv_puw_total_money_tag)
    TextView tv_puw_total_money_tag;
    @BindView(R.id.tv_puw_total_money)
    TextView tv_puw_total_money;
    @BindView(R.id.tv_puw_total_num_tag)
    TextView tv_puw_total_num_tag;
    @BindView(R.id.tv_puw_total_num)
    TextView tv_puw_total_num;
    @BindView(R.id.tv_puw_see_details)
    TextView tv_puw_see_details;
    @BindView(R.id.tv_puw_add_shop_cart)
    TextView tv_puw_add_shop_cart;
    @BindView(R.id.iv_puw_pic)
    ImageView iv_puw_pic;
    @BindView(R.id.ll_puw_play)
    LinearLayout ll_puw_play;
    @BindView(R.id.ll_puw_info)
    LinearLayout ll_puw_info;
    @BindView(R.id.ll_puw_total)
    LinearLayout ll_puw_total;
    @BindView(R.id.tv_puw_sale_price)
    TextView tv_puw_sale_price;
    @BindView(R.id.rv_puw_color)
    RecyclerView rv_puw_color;
    @BindView(R.id.ll_btm)
    LinearLayout ll_btm;
    @BindView(R.id.ll_btm_add_shop_cart)
    LinearLayout ll_btm_add_shop_cart;
    @BindView(R.id.ll_info_product_pop)
    LinearLayout ll_info_product_pop;

    /**
     * These bindings are public, unlike the rest, so code outside this class can read and update
     * the sticky color header and price block.
     */
    @BindView(R.id.rl_sticky_color)
    public RelativeLayout rl_sticky_color;
    @BindView(R.id.tv_sticky_color_name)
    public TextView tv_sticky_color_name;
    @BindView(R.id.tv_sticky_color_select_num)
    public TextView tv_sticky_color_select_num;
    @BindView(R.id.tv_sticky_color_select_add)
    public TextView tv_sticky_color_select_add;
    @BindView(R.id.tv_sticky_color_select_sub)
    public TextView tv_sticky_color_select_sub;
    @BindView(R.id.tv_sticky_color_ditto)
    public TextView tv_sticky_color_ditto;
    @BindView(R.id.ll_sticky_color_select_num)
    public LinearLayout ll_sticky_color_select_num;
    @BindView(R.id.ll_product_price)
    public LinearLayout ll_product_price;

    @BindView(R.id.rl_puw_blank_area)
    RelativeLayout rl_puw_blank_area;
    @BindView(R.id.tv_btm_product_name)
    TextView tv_btm_product_name;
    @BindView(R.id.tv_btm_product_type)
    TextView tv_btm_product_type;
    @BindView(R.id.tv_btm_product_price)
    TextView tv_btm_product_price;
    @BindView(R.id.tv_btm_product_sale_price)
    TextView tv_btm_product_sale_price;

    /**
     * Both adapters are created in initData; the pager listener and the scroll listener depend on
     * them.
     */
    private PhotoPagerAdapter photoAdapter;
    private InfoProductColorAdapter colorAdapter;

    /**
     * Last image URL resolved by zoomPic. It is kept when currentPos is past the last image, so
     * the previous picture is shown again.
     */
    private String currentPicUrl;
    /**
     * Index of the selected pager page, starting from the "itemPos" extra. seeDetails also uses it
     * as an index into the presenter's detail list.
     */
    private int currentPos = 0;
    private boolean popHidden = false;
    /**
     * Set while the drag on the last image passes 20% of a page. onPageScrollStateChanged reads it
     * on release to decide whether to leave for the home screen.
     */
    private boolean pageOverflow = false; // 索引 超过 最后一页 20%
    /**
     * Becomes false whenever onPageScrolled reports the last image as the current position, and
     * true for any other position.
     */
    private boolean notLastPage = true;
    /**
     * expandEnabled and expanded alternate so that each arrow animation runs once per threshold
     * crossing. The forward turn needs expandEnabled and sets expanded when it ends; the reverse
     * turn needs expanded and sets expandEnabled when it ends. While either animation is running,
     * both flags are false and no new animation starts.
     */
    private boolean expandEnabled = true;   // 放开动效可以执行
    private boolean expanded = false;   // 展开值
    /**
     * Starting height for the shrink animation: the pop-up's height when shrinkPopUp starts.
     */
    private int popUpHeight;    // 窗口高度
    /**
     * Index of the first visible row in the color list, written by the scroll listener and read by
     * updateStickyColor.
     */
    private int colorPos = 0; // 滑动过的颜色 索引

    /**
     * Product list parsed from the "response" extra. It is passed to the presenter, and its tag is
     * used for the home-screen jump.
     */
    private HomeInfoList homeInfo;
    private ProductInfoPresenter presenter;

    private ProductInfoPopFragment popFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_product;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setHeightToStatusBar(this, top_view);
        ViewUtils.setVisibleOrInvisible(ll_product_price, AppPrefs.isShowPrice());

        initText();
        initPicPager();
        initColorList();
        initPopFragment();
    }

    /**
     * commit only schedules the transaction, so popFragment is attached and its views exist only
     * after the fragment manager runs it.
     */
    private void initPopFragment() {
        popFragment = new ProductInfoPopFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_product_pop, popFragment);
        transaction.commit();
    }


    /**
     * Makes the detail panel visible first, then hands the product to the fragment to display.
     */
    public void showProductInfo(ProductRS product) {
        setPopVisible(true);
        popFragment.showProductInfo(product);
    }

    public void setPopVisible(boolean visible) {
        ViewUtils.setVisible(ll_info_product_pop, visible);
    }

    @Override
    protected void initView() {
        presenter = new ProductInfoPresenter(this);
        currentPos = getIntent().getIntExtra("itemPos", 0);
        homeInfo = JsonParser.parserJson(getIntent().getStringExtra("response"), HomeInfoList.class);
        presenter.loadList(homeInfo, currentPos);
    }

    private void initText() {
        // The type line uses fixed text. The other labels go through LanguageUtils with a key and
        // a string resource.
        tv_puw_type.setText("选择颜色、尺码分类");
        tv_puw_total_num_tag.setText(LanguageUtils.getLangValueOrRes("sum_quantity", R.string.sum_quantity) + ":");
        tv_puw_total_money_tag.setText(LanguageUtils.getLangValueOrRes("total", R.string.total) + ":");
        tv_puw_see_details.setText(LanguageUtils.getLangValueOrRes("prod_details", R.string.prod_details));
        LanguageUtils.setLangText("new_products", R.string.new_products, tv_puw_label);
        LanguageUtils.setLangText("add_cart", R.string.add_cart, tv_puw_add_shop_cart);
    }


    /**
     * 初始化 图片列表
     */
    private void initPicPager() {
        photoAdapter = new PhotoPagerAdapter(this);
        vp_pic.setAdapter(photoAdapter);
        // Tapping any image closes the screen through back().
        photoAdapter.setOnItemClickListener(new PhotoPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                back();
            }
        });
        vp_pic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge of the viewport. It equals the last image
                // index while the pager is pulled toward the page after it; onPageSelected's range
                // check shows such positions can exist. For example, with 5 images, position 4 and
                // offset 0.3 set pageOverflow and turn the arrow from 0 to 180 degrees over 400
                // ms, and "show_more" text appears when the turn ends.
                if (position == presenter.getPicUrls().size() - 1) {
                    if (positionOffset > 0.2) {
                        pageOverflow = true;
                        if (photoAdapter.getLeftImage() != null && photoAdapter.getMsgView() != null && expandEnabled) {
                            expandEnabled = false;
                            ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(photoAdapter.getLeftImage(), "rotation", 0, 180);
                            arrowAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    photoAdapter.getMsgView().setText(LanguageUtils.getLangValueOrRes("show_more", R.string.show_more));
                                    expanded = true;
                                }
                            });
                            arrowAnimator.setDuration(400).start();
                        }
                    } else if (positionOffset <= 0.2 && positionOffset > 0) {
                        pageOverflow = false;
                        if (photoAdapter.getLeftImage() != null && photoAdapter.getMsgView() != null && expanded) {
                            expanded = false;
                            ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(photoAdapter.getLeftImage(), "rotation", 180, 0);
                            arrowAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    photoAdapter.getMsgView().setText(LanguageUtils.getLangValueOrRes("more", R.string.more));
                                    expandEnabled = true;
                                }
                            });
                            arrowAnimator.setDuration(400).start();
                        }
                    }
                    notLastPage = false;
                } else {
                    notLastPage = true;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only indices inside the image list are passed to presenter.refreshItem; a page
                // beyond the images updates currentPos alone.
                currentPos = position;
                if (currentPos < presenter.getPicUrls().size()) {
                    presenter.refreshItem(currentPos);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // This acts only when the drag is released (SETTLING) while the current page and
                // the last scroll report are both the last image. The posted setCurrentItem(size -
                // 1) snaps the pager back onto the last image, whether or not the home jump fires.
                // Posting it lets the current settle callback finish first.
                int size = presenter.getPicUrls().size();
                if (currentPos == size - 1 && !notLastPage && state == ViewPager.SCROLL_STATE_SETTLING) {
                    // Released beyond the 20% threshold: the product pop-up is hidden, and after
                    // 500 ms opens the home screen filtered by this product's tag in lowercase.
                    if (pageOverflow) {
                        setPopVisible(false);
                        // 如果超过全部图片则跳转 主页
                        vp_pic.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startHomeWithType(homeInfo.getDd_product_tag().toLowerCase());
                            }
                        }, 500);
                    }
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            vp_pic.setCurrentItem(size - 1);
                        }
                    });
                }
            }
        });

    }

    /**
     * Forwards the image URLs to the pager adapter.
     */
    public void setPicUrls(List<String> list) {
        photoAdapter.setUrls(list);
    }

    public void setCurrentPic(int pos) {
        vp_pic.setCurrentItem(pos);
    }

    public int getCurrentPos() {
        return currentPos;
    }

    /**
     * 跳转主页 指定 产品所属 项目
     *
     * @param type
     */
    public void startHomeWithType(String type) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("page", "0");
        bundle.putString("type", type);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 初始化颜色列表
     */
    private void initColorList() {
        // The cast in onScrolled relies on LayoutManagerFactory returning a LinearLayoutManager
        // here.
        rv_puw_color.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(this));
        colorAdapter = new InfoProductColorAdapter(this);
        rv_puw_color.setAdapter(colorAdapter);

        rv_puw_color.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sticky header is updated only while it is visible, meaning the product has
                // colors and sizes.
                if (rl_sticky_color.getVisibility() == View.VISIBLE) { // 有 颜色尺码
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    colorPos = layoutManager.findFirstVisibleItemPosition();
                    View colorView = layoutManager.findViewByPosition(colorPos);
                    if (colorView != null) {
                        updateStickyColor();
                        int stickyHeight = rl_sticky_color.getHeight();
                        // Produces a push-up effect. Suppose the header is 60 px tall and the
                        // first row has top -30 and height 70. Its bottom edge is then at 40, so
                        // the header shifts by 40 - 60 = -20 and moves up with that edge. Once the
                        // edge is at or below 60, the shift is reset to 0.
                        int totalHeight = colorView.getTop() + colorView.getHeight();
                        if (stickyHeight > totalHeight)     // 超过底 offset 改变
                            rl_sticky_color.setTranslationY(totalHeight - stickyHeight);
                        else
                            rl_sticky_color.setTranslationY(0);
                    }
                }

            }
        });
    }

    /**
     * Adds up selectNum over all sizes of the color at colorPos, using DecimalUtils.add2 on
     * strings. It starts from "0", so a color with sizes picked 2, 3 and 0 shows their sum.
     * Nothing changes when the list is null or empty, or when colorPos is out of range.
     */
    public void updateStickyColor() {
        // 滑动完成 改变 粘性颜色
        List<HomeInfoProductColor> colorList = presenter.getColorList();
        if (colorList != null && !colorList.isEmpty() && colorPos < colorList.size()) {
            HomeInfoProductColor topColor = presenter.getColorList().get(colorPos);
            String num = "0";
            for (SaleStorage saleStorage : topColor.getSize()) {
                num = DecimalUtils.add2(num, saleStorage.getSelectNum() + "");
            }
            tv_sticky_color_select_num.setText(num);
            tv_sticky_color_name.setText(topColor.getColor().getColor_name());
        }
    }

    /**
     * 缩小 窗口
     */
    public void shrinkPopUp() {
        // Shrinks the panel in steps of 3 px: step i runs i ms later and sets the height to
        // popUpHeight - 3i. A 300 px panel gets 100 steps over about 100 ms, ending at 0; 301 px
        // ends at 1. The blank area is hidden once a step goes below 6 px. A height of 0 schedules
        // nothing. The steps read popUpHeight when they run, so a second call before they finish
        // resets the base height used by the steps still pending.
        popHidden = false;
        popUpHeight = rl_pop_up_windows.getHeight();
        if (popUpHeight > 0) {
            for (int i = 1; i <= popUpHeight / 3; i++) {
                final int delay = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_pop_up_windows.getLayoutParams();
                            int height = popUpHeight - delay * 3;
                            params.height = height;
                            rl_pop_up_windows.setLayoutParams(params);
                            if (height < 6) {
                                rl_puw_blank_area.setVisibility(View.GONE);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }, i);
            }
        }

    }

    /**
     * The handler is intentionally empty. Registering a click on these two views makes them
     * consume taps so nothing underneath reacts.
     */
    @OnClick({R.id.ll_info_product_btm, R.id.rl_product_info_puw})
    void addClearLayout() {
    }

    @OnClick(R.id.iv_info_product_title_back)
    void back() {
        finish();
        overridePendingTransition(0, R.anim.anim_center_scale_to_out);
    }

    @Override
    protected boolean interceptBack(boolean fromSystem) {
        if (ll_info_product_pop.getVisibility() == View.GONE) {
            back();
        } else if (ll_info_product_pop.getVisibility() == View.VISIBLE) {
            ll_info_product_pop.setVisibility(View.GONE);
            return false;
        }
        return super.interceptBack(fromSystem);
    }

    @OnClick(R.id.ll_info_product_btm_add_shop_cart) //底部添加购物车
    void btmAddShopCart() {
        presenter.fetchProductInfo();
    }

    @OnClick(R.id.view_product_info_puw_top)//关闭弹出框
    void closePopUpWindow() {
        shrinkPopUp();
    }

    @OnClick(R.id.iv_product_info_puw_pic)//预览大图
    void zoomPic() {
        if (currentPos < presenter.getPicUrls().size()) {
            currentPicUrl = presenter.getPicUrls().get(currentPos);
        }
        ImageUtils.showProductPicture(this, currentPicUrl);
    }

    @OnClick(R.id.tv_product_info_puw_see_details)//查看详情
    void seeDetails() {
        Bundle bundle = new Bundle();
        bundle.putString("id", presenter.getDetailList().get(currentPos).getProduct_id());
        LoginFlow.startActivityWithExtras(context, ProductInfoActivity2.class, bundle);
        tv_puw_see_details.postDelayed(new Runnable() {
            @Override
            public void run() {
                shrinkPopUp();
            }
        }, 200);
    }

    @OnClick(R.id.tv_product_info_puw_add_shop_cart)//弹出框内添加购物车
    void addShopCart() {
        presenter.addToCart();
    }

    public void setTitle(String title) {
        tv_title_name.setText(StringUtils.formatHtmlText(title));
    }

    public void setTotalPicNum(String size) {
        // A size of "5" shows as "/5" after the current image number.
        tv_pic_total_num.setText("/" + size);
    }

    public void setBottomProductInfo(int position, String productNo, String productName, String price,
                                     String old_price, String promotionText) {
        // position is 0-based and shown 1-based, so index 2 displays "3". Prices get the currency
        // symbol and StringUtils money formatting. A non-empty old_price is struck through; an
        // empty one clears the field.
        tv_pic_num.setText("" + (position + 1));
        tv_btm_product_name.setText(productNo);
        tv_btm_product_type.setText(productName);
        tv_btm_product_price.setText(AppPrefs.getCurrencySymbol() + " " + StringUtils.formatMoney(price));
        // 有 促销价
        if (!old_price.isEmpty()) {
            tv_btm_product_sale_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_btm_product_sale_price.setText(AppPrefs.getCurrencySymbol() + " " + StringUtils.formatMoney(old_price));
        } else//  没有 促销价
        {
            tv_btm_product_sale_price.setText("");
        }
    }

}
