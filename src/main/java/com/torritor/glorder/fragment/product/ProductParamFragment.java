/*
 * Lists a product's stock rows, one SaleStorage per row, each with minus, plus and tap-to-type
 * count controls. Every bind reloads a row's count from LitePal into the row object. Each button
 * or keypad change updates that object, then refreshTotals() adds the difference to the numbers
 * currently shown in the host's total views. Which totals move, and by how much, depends on the
 * configured storage format, "1" or "2".
 */
package com.torritor.glorder.fragment.product;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseFragment;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.util.DimensionUtil;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.view.NumberPickerPopup;

import java.util.List;

import org.litepal.LitePal;

/**
 * One page of a product's sizes for one colour; every change is added to the host's three total
 * views. The constructor takes arguments, hence ValidFragment is suppressed.
 */
@SuppressLint("ValidFragment")
public class ProductParamFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Price per counted unit, multiplied into the money total on every change.
     */
    private float unitPrice;
    private List<SaleStorage> storages;
    private ParamAdapter paramAdapter;
    /**
     * These three views belong to the host. Their text is the running state: totals are parsed
     * back out of it, so it must stay numeric, apart from the currency prefix on the money view.
     */
    private TextView totalNumView;
    private TextView totalPieceView;
    private TextView totalMoneyView;
    /**
     * Replaced by a new popup on each tap of a count.
     */
    private NumberPickerPopup popupWindow;

    public ProductParamFragment(String title, List<SaleStorage> storages, float unitPrice, TextView totalNumView, TextView totalPieceView, TextView totalMoneyView) {
        setTag(title);
        this.storages = storages;
        this.unitPrice = unitPrice;
        this.totalNumView = totalNumView;
        this.totalPieceView = totalPieceView;
        this.totalMoneyView = totalMoneyView;
    }

    /**
     * Creates paramAdapter, which onResume() later uses. It is called from initViews().
     */
    private void setData() {
        recyclerview.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        paramAdapter = new ParamAdapter();
        recyclerview.setAdapter(paramAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_param;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setData();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Returns the same list the adapter edits, so callers see the current selectNum values.
     */
    public List<SaleStorage> getStorages() {
        return storages;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row reloads each count from LitePal and re-attaches the row listeners.
        paramAdapter.notifyDataSetChanged();
    }

    /**
     * Reads rows straight from the outer storages list, and writes counts back into those same
     * objects.
     */
    class ParamAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((ParamViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public ParamViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_product_select, parent, false);
            return new ParamViewHolder(view);
        }

        public void bindItemViewHolder(final ParamViewHolder holder, final int position) {
            SaleStorage storage = storages.get(position);
            String stockText = "";
            // With a cap configured, a quantity above it shows as the cap plus "+". With cap "99",
            // quantity "150" shows "99+" and quantity "50" shows "50".
            if (!StringUtils.isEmpty(ConfigManager.getConfig().getShow_max_app_storage())) {
                if (ParseUtils.parseInt(ConfigManager.getConfig().getShow_max_app_storage()) < ParseUtils.parseFloat(storage.getEdml_quantity())) {
                    stockText = ConfigManager.getConfig().getShow_max_app_storage() + "+";
                } else {
                    stockText = storage.getEdml_quantity();
                }

            } else {
                stockText = storage.getEdml_quantity();
            }

            // Reloads the saved count for this key from LitePal. When the product has stored rows
            // but none matches the key, the row shows 0.
            List<SaleStorage> list = LitePal.where("system_id = ? AND user_id = ? AND product_id = ?",
                    AppPrefs.getShopSysId(), AppPrefs.getUserId(), storage.getProduct_id()).find(SaleStorage.class);
            // The row is reset to 0 before scanning. The loop has no break, so if several stored
            // rows share the key, the last one's count wins.
            if (list != null && list.size() > 0) {
                holder.numView.setText("0");
                storage.setSelectNum(0);
                for (int i = 0; i < list.size(); i++) {
                    String storedKey = list.get(i).getKey();
                    String itemKey = storage.getKey();
                    int storedNum = list.get(i).getSelectNum();
                    // itemKey is dereferenced, so storage.getKey() must be non-null whenever stored
                    // rows exist.
                    if (!TextUtils.isEmpty(storedKey) && itemKey.equals(storedKey)) {
                        holder.numView.setText(storedNum + "");
                        storage.setSelectNum(storedNum);
                    }
                }
            } else {
                holder.numView.setText("0");
                storage.setSelectNum(0);
            }

            // The label uses the size name, else the colour name. With neither, the name view
            // carries the stock text and the stock view is hidden.
            if (storage.getSize_name() != null) {
                holder.nameView.setText(storage.getSize_name().toUpperCase());
                holder.stockView.setText(LanguageUtils.getLangValueOrRes("stock", R.string.stock) + ":" + stockText);
            } else if (storage.getColor_name() != null) {
                holder.nameView.setText(storage.getColor_name().toUpperCase());
                holder.stockView.setText(LanguageUtils.getLangValueOrRes("stock", R.string.stock) + ":" + stockText);
            } else {
                holder.nameView.setText(LanguageUtils.getLangValueOrRes("stock", R.string.stock) + ":" + stockText);
                holder.stockView.setVisibility(View.GONE);
            }
            // Format "1" blanks the quantity view and format "2" shows the per-row capability. Any
            // other format leaves its text unchanged.
            if (ConfigManager.getConfig().getSale().getStorage_format().equals("1")) {
                holder.quantityView.setText("");
            } else if (ConfigManager.getConfig().getSale().getStorage_format().equals("2")) {
                holder.quantityView.setText(storage.getDml_capability() + "");
            }
            // Listeners are recreated on every bind and capture this position and holder.
            holder.subButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check is on the displayed text, so the minus button stops at 0.
                    if (!holder.numView.getText().toString().equals("0")) {
                        adjustSelectNum(-1, position, holder.numView);

                    }
                }
            });
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plus button stops at "9999", the same maximum passed to the number
                    // picker.
                    if (!holder.numView.getText().toString().equals("9999")) {
                        adjustSelectNum(1, position, holder.numView);
                    }
                }
            });
            holder.numView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup(holder.numView, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty view rather than an exception.
            if (storages == null) return 0;
            return storages.size();
        }

        /**
         * Looks each of the six views up once per holder, so binding does not search the layout
         * again.
         */
        public class ParamViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            TextView stockView;
            TextView quantityView;
            TextView subButton;
            TextView numView;
            TextView addButton;

            public ParamViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.product_param_tv);
                stockView = (TextView) itemView.findViewById(R.id.product_stock_tv);
                quantityView = (TextView) itemView.findViewById(R.id.product_num_tv);
                subButton = (TextView) itemView.findViewById(R.id.sub_control_tv);
                numView = (TextView) itemView.findViewById(R.id.num_control_tv);
                addButton = (TextView) itemView.findViewById(R.id.add_control_tv);
            }
        }

        /**
         * A new picker with maximum 9999 is made on every tap. On API 24 and above it is offset
         * from the number view: x is 100dp minus half the keyboard width, and y is lifted by the
         * keyboard height plus 16dp.
         */
        private void showPopup(TextView tv_num, final int position) {
            popupWindow = new NumberPickerPopup(activity, tv_num, 9999);
            if (Build.VERSION.SDK_INT < 24) {
                popupWindow.showAsDropDown(tv_num);
            } else {
                popupWindow.showAsDropDown(tv_num, DimensionUtil.dpToPx(100.0F) - popupWindow.getKeyboardWidth() / 2, -DimensionUtil.dpToPx(16.0F) - popupWindow.getKeyboardHeight());
            }
            popupWindow.setValueListener(new NumberPickerPopup.FloatInputCallback() {
                @Override
                public void onValueChanged(float fvalue) {
                    // The entered value is truncated to int. setSelectNum() then works out the
                    // change from the old count.
                    setSelectNum((int) fvalue, position);
                }
            });
        }

        /**
         * Applies a step of +1 or -1. For example, count 3 with num -1 becomes 2, the view shows
         * "2", and refreshTotals(-1, capability) runs.
         */
        private void adjustSelectNum(int num, int position, TextView tv_num) {
            int selectNum = storages.get(position).getSelectNum();
            storages.get(position).setSelectNum(selectNum + num);
            tv_num.setText((selectNum + num) + "");
            refreshTotals(num, ParseUtils.parseInt(storages.get(position).getDml_capability()));
        }

        /**
         * Passes only the difference to the totals. For example, old 3 and new 10 give a delta of
         * +7.
         */
        private void setSelectNum(int newNum, int position) {
            int oldNum = storages.get(position).getSelectNum();
            storages.get(position).setSelectNum(newNum);
            refreshTotals(-oldNum + newNum, ParseUtils.parseInt(storages.get(position).getDml_capability()));
        }

        /**
         * Totals are updated from their own displayed text plus a delta. Format "2" example:
         * deltaCount=2 and capability=6 add 2 packs and 12 pieces. Any other format resets every
         * total to 0.
         */
        private void refreshTotals(int deltaCount, int capability) {

            int pcsTotal;
            int setTotal;
            float totalPrice;
            String currencySymbol = AppPrefs.getCurrencySymbol();
            // The currency symbol is stripped so the displayed money text can be parsed back to a
            // number.
            String sumMoney = totalMoneyView.getText().toString().replace(currencySymbol, "");
            if (ConfigManager.getConfig().getSale().getStorage_format().equals("1")) {
                // Format "1": the pieces total moves by the delta, and the pack total is shown as
                // 0.
                pcsTotal = ParseUtils.parseInt(totalPieceView.getText().toString()) + deltaCount;
                setTotal = 0;
                totalPrice = ParseUtils.parseFloat(sumMoney) + StringUtils.multiplyFloats(unitPrice, deltaCount, -1);
            } else if (ConfigManager.getConfig().getSale().getStorage_format().equals("2")) {
                // Format "2": packs move by the delta, and pieces move by the delta times the row
                // capability.
                setTotal = ParseUtils.parseInt(totalNumView.getText().toString()) + deltaCount;
                pcsTotal = ParseUtils.parseInt(totalPieceView.getText().toString()) + deltaCount * capability;
                totalPrice = ParseUtils.parseFloat(sumMoney) + StringUtils.multiplyFloats(unitPrice, deltaCount, capability);
            } else {
                setTotal = 0;
                pcsTotal = 0;
                totalPrice = 0;
            }
            totalNumView.setText(setTotal + "");
            totalPieceView.setText(pcsTotal + "");
            // Rounded to the configured money length, then shown with the currency symbol in
            // front.
            String totalPrice2 = StringUtils.formatFloatWithScale(totalPrice, ConfigManager.getConfig().getMoney_length());
            totalMoneyView.setText(currencySymbol + totalPrice2);
        }
    }


}
