/*
 * Builds the footer shown under a list for loading more rows, with three states: normal, loading
 * and no more. Each holder needs init before any show method, because init fills the view fields
 * that those methods use. init inflates the footer through the given adder, keeps the click
 * listener and starts in the normal state. Labels come from LanguageUtils, with a string resource
 * as fallback.
 */
package com.torritor.glorder.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.util.LanguageUtils;

public class LoadMoreFooterFactory implements com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory {
    @Override
    public ILoadMoreView madeLoadMoreView() {
        // Each call returns a fresh holder, so footers share no view state.
        return new LoadMoreFooterHolder();
    }

    private class LoadMoreFooterHolder implements com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory.ILoadMoreView {

        protected View itemView;
        protected TextView textView;
        protected ProgressBar progressBar;
        protected View.OnClickListener clickListener;

        @Override
        public void init(FootViewAdder inflaterCreater, View.OnClickListener onClickListener) {
            itemView = inflaterCreater.addFootView(R.layout.view_refresh_footer);
            textView = (TextView) itemView.findViewById(R.id.refresh_footer_tv);
            progressBar = (ProgressBar) itemView.findViewById(R.id.refresh_footer_progressbar);
            this.clickListener = onClickListener;
            showNormal();
        }

        @Override
        public void showNormal() {
            textView.setText(LanguageUtils.getLangValueOrRes("load_more", R.string.load_more));
            progressBar.setVisibility(View.GONE);
            // Only the normal state lets a tap on the footer start a load; the loading and no-more
            // states clear the listener.
            itemView.setOnClickListener(clickListener);
        }

        @Override
        public void showLoading() {
            textView.setText(LanguageUtils.getLangValueOrRes("refresh_data", R.string.refresh_data));
            progressBar.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(null);
        }

        @Override
        public void showNomore() {
            textView.setText(LanguageUtils.getLangValueOrRes("refresh_success", R.string.refresh_success));
            progressBar.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        }
    }
}
