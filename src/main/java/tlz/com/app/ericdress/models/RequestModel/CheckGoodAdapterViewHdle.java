/*
 * Plain holder of public view references: an image view, text views, two linear layouts, a
 * FontTextView and a count text view. It adds no behavior.
 */
package tlz.com.app.ericdress.models.RequestModel;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.custom.ctrl.FontTextView;

public class CheckGoodAdapterViewHdle {
    public ImageView imageUrl;
    public TextView txtName;
    public TextView mDelete;
    public LinearLayout mBillingDelete;
    public TextView mTvAddressFirstName;
    public FontTextView mFontTrextSave;
    public LinearLayout mBillingSave;
    public TextView countView;
}
