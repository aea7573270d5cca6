package com.torritor.glorder.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.util.LanguageUtils;

/**
 * Each call returns a new footer holder.
 */
public class LoadMoreFooterFactory implements com.chanven.lib.cptr.loadmore.c {
    @Override
    public com.chanven.lib.cptr.loadmore.c.b_2 a() {
        return new LoadMoreFooterHolder();
    }

    /**
     * Footer with a text and a progress bar. Each state sets the text, the progress bar visibility
     * and whether the footer is clickable.
     */
    private class LoadMoreFooterHolder implements com.chanven.lib.cptr.loadmore.c.b_2 {

        protected View itemView;
        protected TextView textView;
        protected ProgressBar progressBar;
        protected View.OnClickListener clickListener;

        @Override
        public void a(com.chanven.lib.cptr.loadmore.c.a_2 inflaterCreater, View.OnClickListener onClickListener) {
            itemView = inflaterCreater.a(R.layout.view_refresh_footer);
            textView = (TextView) itemView.findViewById(R.id.refresh_footer_tv);
            progressBar = (ProgressBar) itemView.findViewById(R.id.refresh_footer_progressbar);
            this.clickListener = onClickListener;
            a();
        }

        @Override
        public void a() {
            textView.setText(LanguageUtils.getLangValueOrRes("load_more", R.string.load_more));
            progressBar.setVisibility(View.GONE);
            itemView.setOnClickListener(clickListener);
        }

        @Override
        public void b() {
            textView.setText(LanguageUtils.getLangValueOrRes("refresh_data", R.string.refresh_data));
            progressBar.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(null);
        }

        @Override
        public void c() {
            textView.setText(LanguageUtils.getLangValueOrRes("refresh_success", R.string.refresh_success));
            progressBar.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        }
    }
}
