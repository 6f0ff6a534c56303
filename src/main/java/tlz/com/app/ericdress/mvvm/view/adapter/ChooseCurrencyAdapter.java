/*
 * Shows a single-choice list of currencies or languages, each row with a name, an optional symbol
 * and a check mark on the selected row. The constructor reads the stored currency and language
 * from shared preferences and checks the first row that matches them. Tapping a row writes that
 * row's values back to the same preference keys and then reports the position to the listener. The
 * click itself does not move the check mark; setSelection does, and it redraws every row.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.databinding.ItemCurrencyBinding;
import tlz.com.app.ericdress.models.RequestModel.LanguageResultModel;
import tlz.com.app.ericdress.models.ResultModel.CurrencyResultModel;

public class ChooseCurrencyAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemClickedListener mLitener;
    String currencyName;
    String currencySymbol;
    String languageName;
    /**
     * The constructor overwrites this with the stored language id, which it compares with each
     * language row's ID.
     */
    int langugeId = 1;
     /**
      * Index of the row drawn with the check mark. It stays 0 when no row matches the stored
      * values, so the first row is checked by default.
      */
     private int selection = 0;

    /**
     * Holds currency or language items. onBindViewHolder treats any item that is not a currency as
     * a language row.
     */
    private List<Object> list;

    public ChooseCurrencyAdapter(Context context,  List<Object> list) {
        this.context = context;
        this.list=list;

        currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
        currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_SYMBOL,AppContext.CURRENCY_DEFAULT_SYMBOL);
        languageName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext.LanguageName, AppContext.DefaultLanguageName);
        langugeId = (int) SharedPreferencesUtil.getData(Application.instance, AppContext.LanguageId, AppContext.DefaultLanguageId);
        // Rows are scanned in order and the loop stops at the first match, so a later duplicate is
        // never selected. A currency row matches only when both name and short symbol equal the
        // stored ones. A language row needs both text and ID, so a stored text X with id 2 does
        // not match a row X with id 3.
        if (list!=null&&list.size()>0){
            for (int i=0;i<list.size();i++){
                if (list.get(i) instanceof CurrencyResultModel.Currency){
                    CurrencyResultModel.Currency currency= (CurrencyResultModel.Currency) list.get(i);
                    if (currency.getName().equals(currencyName)&&currencySymbol.equals(currency.getShortSymbol())){
                        selection = i;
                        break;
                    }
                }else if (list.get(i) instanceof LanguageResultModel.LanguageBean){
                    LanguageResultModel.LanguageBean languageBean= (LanguageResultModel.LanguageBean) list.get(i);
                    if (languageBean.getText().equals(languageName)&& langugeId ==languageBean.getID()){
                        selection = i;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemCurrencyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_currency, parent, false);
        CurrencyViewHoder viewHoder = new CurrencyViewHoder(binding.getRoot());
        viewHoder.binding = binding;
        return viewHoder;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CurrencyViewHoder viewHoder = (CurrencyViewHoder) holder;
        String name ;
        // Stays null for language rows, which hides the symbol view below.
        String shortSymbol = null;
        // Stays 0 for currency rows, and the click handler relies on that 0 to tell a currency row
        // from a language row.
        int id=0;
        String languageCode = "";
         if (list.get(position) instanceof CurrencyResultModel.Currency){
             CurrencyResultModel.Currency currency= (CurrencyResultModel.Currency) list.get(position);
             name =currency.getName();
             shortSymbol=currency.getShortSymbol();
         }else {
             LanguageResultModel.LanguageBean languageBean= (LanguageResultModel.LanguageBean) list.get(position);
             name =languageBean.getText();
             id=languageBean.getID();
             languageCode = languageBean.getCode();
         }
        viewHoder.binding.ftvCurrencyName.setText(name);
        // Holders are recycled, so visibility is set in both branches rather than only hidden when
        // the symbol is empty.
        if (TextUtils.isEmpty(shortSymbol)){
            viewHoder.binding.ftvCurrencySymbol.setVisibility(View.GONE);
        }else {
            viewHoder.binding.ftvCurrencySymbol.setVisibility(View.VISIBLE);
            // The symbol is passed as the second format argument of the currency_symbol string.
            viewHoder.binding.ftvCurrencySymbol.setText(String.format(context.getString(R.string.currency_symbol),"",shortSymbol));
        }

            // Both branches are needed because a recycled holder may still show the check mark
            // from another row.
            if (position == selection) {
                viewHoder.binding.ivChecked.setVisibility(View.VISIBLE);
            } else {
                viewHoder.binding.ivChecked.setVisibility(View.GONE);
            }

        // The values are copied into final locals so the anonymous click listener can capture
        // them.
        final int finalId = id;
        final String finalName = name;
        final String finalShortSymbol = shortSymbol;
        final String finalLanguageCode = languageCode;
        viewHoder.binding.itemCurrency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A currency row saves name and symbol. A language row saves name, code and
                    // id. The constructor reads name, symbol, language name and id the next time
                    // it runs.
                    if (finalId ==0){
                        SharedPreferencesUtil.saveData(context, AppContext.CURRENCY_NAME, finalName);
                        SharedPreferencesUtil.saveData(context, AppContext.CURRENCY_SYMBOL, finalShortSymbol);
                    }else {
                        SharedPreferencesUtil.saveData(context, AppContext.LanguageName, finalName);
                        SharedPreferencesUtil.saveData(context, AppContext.LanguageCode, finalLanguageCode);
                        SharedPreferencesUtil.saveData(context, AppContext.LanguageId, finalId);
                    }
                    if (mLitener!=null){
                        // The position is the one captured at bind time.
                        mLitener.onItemClick(position);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the previously checked row also loses its mark.
     */
    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    /**
     * The binding is not passed in; onCreateViewHolder assigns it right after constructing the
     * holder.
     */
    public class CurrencyViewHoder extends RecyclerView.ViewHolder  {

        private ItemCurrencyBinding binding;

        public CurrencyViewHoder(View itemView) {
            super(itemView);
        }
    }
    public void setOnItemClickListener(OnItemClickedListener mLitener) {
        this.mLitener = mLitener;
    }
    public interface OnItemClickedListener {
        void onItemClick(int position);
    }
}
