/*
 * Shows a list of brands and saves the one the user taps. initView reads the isLoadData extra and
 * calls either loadBrands or selectBrand on BrandSelectPresenter; showBrands fills the adapter
 * made in setupRecycler. A tap stores the brand's id, name and home page in AppPrefs, shows
 * loading and, 500 ms later, opens the home screen through LoginFlow with the current intent.
 * onNewIntent runs initView again, so a reused instance acts on the new extras.
 */
package com.torritor.glorder.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.presenter.BrandSelectPresenter;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StatusBarUtil;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.entity.brand.BrandSelectorRs;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.BrandSelectorAdapter;

import java.util.List;

public class BrandSelectorActivity extends BaseActivity {
	@BindView(R.id.rv_brand_selector)
	RecyclerView rv_brand_selector;
	@BindView(R.id.top_layout)
	RelativeLayout top_layout;
	@BindView(R.id.top_view)
	View top_view;

	private BrandSelectPresenter presenter;
	private BrandSelectorAdapter brandAdapter;

	@Override
	protected void initData(Bundle savedInstanceState) {
		ViewUtils.setHeightWithStatusBar(this, top_layout, 0, true);
		ViewUtils.setHeightToStatusBar(this, top_view);
		StatusBarUtil.setLightStatusBar(this,true);
		presenter = new BrandSelectPresenter(this);
		setupRecycler();
	}

	@Override
	protected void initView() {
		// Logs every extra, reading isLoadData as a boolean and every other key as a string.
		final Bundle b = getIntent().getExtras();
		if (b != null) {
			String runMessage = "BrandSelectorActivity: ";
			for (String key : b.keySet()) {
				if ("isLoadData".equals(key)) {
					runMessage += key + ": " + b.getBoolean(key) + "-------";
				} else {
					runMessage += key + ": " + b.getString(key) + "-------";
				}
			}
			Log.d("BrandSelectorActivity", "getIntent: " + runMessage);
		}
		// Without the extra this defaults to false and selectBrand is used.
		final boolean isLoadData = this.getIntent().getBooleanExtra("isLoadData", false);
		if (isLoadData) {
			presenter.loadBrands("");
		} else {
			presenter.selectBrand("");
		}
	}

	private void setupRecycler() {
		rv_brand_selector.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(this));
		brandAdapter = new BrandSelectorAdapter(this);
		rv_brand_selector.setAdapter(brandAdapter);
		brandAdapter.setOnBrandClickListener(new BrandSelectorAdapter.OnBrandClickListener() {
			@Override
			public void onSelect(int position) {
				List<BrandSelectorRs> brandList = brandAdapter.getItems();
				// A tap on an empty list does nothing; position indexes the adapter's current
				// items.
				if (!brandList.isEmpty()) {
					BrandSelectorRs brandSelector = brandList.get(position);
					AppPrefs.setShopSysId(brandSelector.getId());
					AppPrefs.setShopSysName(brandSelector.getPv_name_fr());
					AppPrefs.setShopLogoPath(brandSelector.getHome_page());
					showLoading();
					// The Handler is bound to the looper of the thread that handles the tap, and
					// loading stays visible until the delayed run hides it.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							LoginFlow.openHome(BrandSelectorActivity.this, getIntent(), true);
							hideLoading();
						}
					}, 500);

				}
			}
		});
	}

	public void showBrands(List<BrandSelectorRs> brandList) {
		brandAdapter.setItems(brandList);
	}

	/**
	 * Fetches styles through LoginFlow and hides loading on both success and failure; this method
	 * does not finish the activity.
	 */
	@OnClick(R.id.iv_brand_selector_back)
	void back() {
		LoginFlow.fetchStyles(this, new NetCallBack() {
			@Override
			public void onSuccess(String rs) {
				hideLoading();
			}

			@Override
			public void onFail(Throwable tr) {
				hideLoading();
			}
		});
	}

	/**
	 * System back does the same as the back icon.
	 */
	@Override
	protected boolean interceptBack(boolean isPressedTwice) {
		back();
		return false;
	}

	/**
	 * setIntent must come first, because initView reads getIntent. Without it the old extras would
	 * be used again.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		initView();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_brand_selector;
	}

}
