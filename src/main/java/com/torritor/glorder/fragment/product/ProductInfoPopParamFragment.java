/*
 * Shows either a colour list or a fit list in one RecyclerView of the product pop-up. Each list
 * has its own adapter and a listener supplied by the host. The lists come in through the
 * constructor and the listeners through setters. The setters can be called before or after
 * initViews(): a listener set early is stored and applied when its adapter is created. If both
 * lists are non-empty, the fit adapter is set last and replaces the colour adapter in the view.
 */
package com.torritor.glorder.fragment.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseFragment;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductInfoPopColor;
import com.torritor.glorder.presenter.ProductInfoPopPresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.ProductInfoPopBoxAdapter;
import com.torritor.glorder.recyclerview.adapter.ProductInfoPopColorAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Suppressed because the fragment receives its data through a constructor with arguments.
 */
@SuppressLint("ValidFragment")
public class ProductInfoPopParamFragment extends BaseFragment {
    @BindView(R.id.rv_product_info_pop_param)
    RecyclerView rv_pop_param;

    private List<ProductInfoPopColor> colors;
    private List<ProductFit> fits;
    private ProductInfoPopPresenter.ColorSizeListener colorListener;
    private ProductInfoPopPresenter.FitListener fitListener;
    private ProductInfoPopBoxAdapter fitAdapter;
    private ProductInfoPopColorAdapter colorAdapter;

    /**
     * colors and fits are used without a null check in initViews(), so both must be non-null; pass
     * an empty list when there is nothing to show.
     */
    public ProductInfoPopParamFragment() {
        this.colors = Collections.emptyList();
        this.fits = Collections.emptyList();
    }

    /**
     * The title becomes the fragment tag. The lists are stored as given and are read only when
     * initViews() runs.
     */
    public ProductInfoPopParamFragment(String title, List<ProductInfoPopColor> colors, List<ProductFit> fits) {
        setTag(title);
        this.colors = colors;
        this.fits = fits;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_pop_param;
    }

    @Override
    protected void initViews(final View view, Bundle savedInstanceState) {
        rv_pop_param.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(getActivity()));
        // An adapter is created only for a non-empty list, so for an empty list the matching
        // setColors() or setFits() call stays a no-op.
        if (!colors.isEmpty()) {
            colorAdapter = new ProductInfoPopColorAdapter(getActivity());
            rv_pop_param.setAdapter(colorAdapter);
            // Goes through the public setter, which now finds colorAdapter set and passes the list
            // on.
            setColors(colors);
            colorAdapter.setListener(colorListener);
        }
        if (!fits.isEmpty()) {
            fitAdapter = new ProductInfoPopBoxAdapter(getActivity());
            // When colours were also present, this call replaces the colour adapter just set.
            rv_pop_param.setAdapter(fitAdapter);
            setFits(fits);
            fitAdapter.setListener(fitListener);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Does nothing until initViews() has created the adapter for a non-empty color list.
     */
    public void setColors(List<ProductInfoPopColor> colors) {
        if (colorAdapter != null)
            colorAdapter.setColors(colors);
    }

    /**
     * Stores the listener for initViews() and also applies it at once if the adapter already
     * exists, so the order of this call and initViews() does not matter.
     */
    public void setColorListener(ProductInfoPopPresenter.ColorSizeListener colorListener) {
        this.colorListener = colorListener;
        if (colorAdapter != null)
            colorAdapter.setListener(colorListener);
    }

    /**
     * Does nothing until initViews() has created the adapter for a non-empty fit list.
     */
    public void setFits(List<ProductFit> fits) {
        if (fitAdapter != null)
            fitAdapter.setFits(fits);
    }

    /**
     * Same two-step handling as setColorListener(), for the fit adapter.
     */
    public void setFitListener(ProductInfoPopPresenter.FitListener fitListener) {
        this.fitListener = fitListener;
        if (fitAdapter != null)
            fitAdapter.setListener(fitListener);
    }
}
