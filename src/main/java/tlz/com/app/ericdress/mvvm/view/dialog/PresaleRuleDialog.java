/*
 * Shows a dialog with presale rules loaded over the network. The constructor sets the layout,
 * sizes and styles the window, wires the cancel button and starts the request. The entries of the
 * response's "Data" array are joined line by line and rendered into the text view as HTML.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.PresaleRequestModel;

public class PresaleRuleDialog extends Dialog {
	/**
	 * Holds the rule entries for the callback; each entry is followed by a newline.
	 */
	StringBuffer buffer= new StringBuffer() ;
	private TextView textView;
	public PresaleRuleDialog(final Context ctx) {
		super(ctx);
		setContentView(R.layout.presale_rule_pop);
		setparams();
		setCancelable(true);

		findViewById(R.id.presale_cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
		getPreSaleRuleTextData();
		textView = (TextView) findViewById(R.id.presale_text);
		textView.setVisibility(View.VISIBLE);
	}

	public void getPreSaleRuleTextData() {
		PresaleRequestModel presaleRequestModel = new PresaleRequestModel();
		// The request carries the default culture id from ConfigManager, which is the only field
		// set here.
		presaleRequestModel.CultureID= ConfigManager.getDefaultCultureId();
		RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/Publicize/GetListPublicize/").create(ShowApi.class).postPreSaleRule(RetrofitUtils.getRequestBody(presaleRequestModel)).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// Only a 200 response with a body is parsed. Any other response goes to onFailure,
				// which does nothing, so the text view keeps its layout content.
				if (response.code() == 200 && response.body() != null) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(response.body().toString());
						// Each element of "Data" is appended through its string form; for example,
						// two entries A and B give "A\nB\n".
						int length = jsonObject.getJSONArray("Data").length();
						for (int i=0 ;i<length;i++){
							buffer.append(jsonObject.getJSONArray("Data").get(i));
							buffer.append("\n");
						}

						textView.setText(Html.fromHtml(buffer.toString()));
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					onFailure(call, null);
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {

			}
		});
	}

	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
		setCanceledOnTouchOutside(flag);
	}

	private void setparams(){
		setCanceledOnTouchOutside(true);
		WindowManager wm = getWindow().getWindowManager();
		Display d = wm.getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Width is 86.11% of the display width, truncated, so a 1080-pixel display gives 929.
		lp.width = (int) (d.getWidth() * 0.8611);
		lp.alpha = 1.0f;
		Window mWindow = getWindow();
		mWindow.setAttributes(lp);
		mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mWindow.setWindowAnimations(R.style.AnimationpreSaleRulePop);
		mWindow.getDecorView().getBackground().setAlpha(0);
	}
}
