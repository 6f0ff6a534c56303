/*
 * Runs a message form that collects a title, an order number, an optional phone number, message
 * text and up to four picked images, then submits them in one of two ways. With no images the
 * message is posted at once; with images, the files are uploaded first, and the message is sent
 * only from that upload's success callback, carrying the returned URLs. The activity is itself the
 * Retrofit callback for the send, so both ways end in its onResponse or onFailure. The picked
 * image paths live in the static Bimp.drr list, which is shared by the grid adapter, the album
 * result handler and the submit handler, and is cleared when the screen is destroyed or a send
 * succeeds. On creation the screen also fetches a tip text for the "message" page and shows or
 * hides it.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.Bimp;
import tlz.com.app.ericdress.common.utils.FileUtils;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.HideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.YEditText;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.PrepareDelayRequestModel;
import tlz.com.app.ericdress.models.RequestModel.UserMessageRequestModel;
import tlz.com.app.ericdress.models.ResultModel.PrepareDelayResultModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.BitmapHelper;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

//留言
public class LiveMessageActivity extends BaseActivity implements retrofit2.Callback {
    private static final int TAKE_PICTURE = 0;
    private static final int TAKE_PHOTO = 0;
    YEditText et_live_message_title;
    YEditText et_live_message_order;
    YEditText et_live_message_phone;
    YEditText et_live_message_message;
    TextView tv_live_message_submit;
    TextView delay_text;
    GridView gv_live_message;
    GridAdapter adapter;
    private boolean flag = true;
    /**
     * Request code handed to the album picker in photo() and matched in onActivityResult, so only
     * the picker's result is treated as image paths.
     */
    private static final int REQUESTCODE = 100;
    /**
     * Order number passed in by the caller; it defaults to -1 when the extra is absent, and only
     * positive values prefill the order field.
     */
    int orderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the activity's create time for the Firebase start-up trace before the rest of
        // onCreate runs.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.LiveMessageActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_message);
        HideUtil.init(this);
        orderID = getIntent().getIntExtra("orderID", -1);
        // initview must run before onClick and initDelay, because the click listener and the tip
        // callback use the views that initview looks up.
        initview();
        onClick();
        initDelay();
        EventUtil.pushScreenEvent("leave_message");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放图片
        Bimp.drr.clear();
        Bimp.bmp.clear();
    }

    private void onClick() {
        tv_live_message_submit.setOnClickListener(new View.OnClickListener() {
            // Kept on the listener rather than as a local so the later upload callback can add the
            // attachment URLs to it; each click replaces it with a new model.
            private UserMessageRequestModel userMessageRequestModel;

            @Override
            public void onClick(View v) {
                // Fields are checked in the order title, order number, message, and the first
                // empty one gets a toast naming it; the phone number is optional and is never
                // checked.
                if (!et_live_message_title.getYDText().toString().isEmpty()) {
                    String sTitle = et_live_message_title.getYDText().toString();
                    if (!et_live_message_order.getYDText().toString().isEmpty()) {
                        String sOrder = et_live_message_order.getYDText().toString();
                        String sPhone = et_live_message_phone.getYDText().toString();
                        if (!et_live_message_message.getYDText().toString().isEmpty()) {
                            String sMessage = et_live_message_message.getYDText().toString();
                            userMessageRequestModel = new UserMessageRequestModel();
                            userMessageRequestModel.setTitle(sTitle);
                            // Only numbers of up to 9 digits are parsed, because Integer.parseInt
                            // throws for values past 2147483647; "12345" becomes 12345, while
                            // "1234567890" leaves the order ID unset. The digits-only key listener
                            // set up in initview means only digits reach this line.
                            if (sOrder.length() < 10)
                                userMessageRequestModel.setOrderID(Integer.parseInt(sOrder));
                            userMessageRequestModel.setPhone(sPhone);
                            userMessageRequestModel.setContent(sMessage);
                            int count = Bimp.drr.size();
                            // The loading dialog is shown before either path and is dismissed by
                            // the upload's onFailure or by this activity's onResponse or
                            // onFailure.
                            LoadDialog.show(mActivity);
                            if (count > 0) {
                                List<File> fileList = new ArrayList<>();
                                File[] file = new File[Bimp.drr.size()];
                                for (int i = 0; i < Bimp.drr.size(); i++) {
                                    file[i] = new File(Bimp.drr.get(i));
                                }
                                BitmapHelper.revisionImageSize(file);
                                fileList.addAll(Arrays.asList(file));
                                //这是自制上传
                                PassportModel.getSaveUserCenterUpLoadFiles(LiveMessageActivity.this, fileList, new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        LogUtil.d(e);
                                        LoadDialog.dismiss(mActivity);
                                        //upload fail
                                        gv_live_message.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showToast(R.string.upload_image_failed);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        String s=response.body().string();

                                         // The raw body is unwrapped with Assistant.UnBoxing
                                         // before parsing, in the same way that the outgoing
                                         // request is wrapped with Assistant.Boxing below.
                                         String UnBoxing = Assistant.UnBoxing(s);

                                         JsonModel jsonModel = JsonManager.fromJson(UnBoxing, List.class);
                                         List<String> list = (List) jsonModel.getData();
                                         // A null or empty URL list is routed into onFailure, so
                                         // the user gets the same upload-failed toast and the
                                         // dialog is dismissed.
                                         if (list == null || list.isEmpty()) {
                                             onFailure(call, new IOException("list null"));
                                         } else {
                                             StringBuilder strContent = new StringBuilder();
                                             for (int i = 0; i < list.size(); i++) {
                                                 strContent.append(list.get(i) + ",");
                                             }
                                             // Joins the URLs with commas and drops the trailing
                                             // one: ["a","b"] builds "a,b," and becomes "a,b". The
                                             // list is known to be non-empty here, so the
                                             // substring never gets a negative end.
                                             String attachuRLStr = strContent.toString().substring(0, strContent.toString().length() - 1);
                                             userMessageRequestModel.setAttachURL(attachuRLStr);
                                             String req  = JsonHelper.convertJsonToStr(userMessageRequestModel);
                                             LogUtil.d("mynettag", "req json = " + req);
                                             String reqstr  = Assistant.Boxing(req);
                                             // With images, the body is built by hand from the
                                             // boxed JSON; the no-image path instead uses
                                             // RetrofitUtils.getRequestBody on the model.
                                             RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqstr);
                                             // The activity is passed as the callback, so the
                                             // success and failure handling in onResponse and
                                             // onFailure below applies to this send.
                                             RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").create(ShowApi.class).postSendMessage(body).enqueue(LiveMessageActivity.this);
                                         }
                                    }
                                });
                            } else {
                                // With no images, the message is posted at once, without any
                                // attachment URL.
                                RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").create(ShowApi.class).postSendMessage(RetrofitUtils.getRequestBody(userMessageRequestModel)).enqueue(LiveMessageActivity.this);
                            }
                            FileUtils.deleteDir();
                        } else {
                            ToastUtils.showToast(String.format(getString(R.string.null_is_not_allowed), getString(R.string.message)));
                        }
                    } else {
                        ToastUtils.showToast(String.format(getString(R.string.null_is_not_allowed), getString(R.string.order_no)));
                    }
                } else {
                    ToastUtils.showToast(String.format(getString(R.string.null_is_not_allowed), getString(R.string.title)));
                }
            }
        });
    }

    private void initview() {
        String mDigists = "0123456789";
        et_live_message_title = findViewById(R.id.et_live_message_title);
        et_live_message_title.setNameTitle(getString(R.string.title) + ": ");
        et_live_message_order = findViewById(R.id.et_live_message_order);
        et_live_message_order.setNameTitle(getString(R.string.your_order_no));

        // The order field accepts only the digits 0 to 9, which keeps the later Integer.parseInt
        // from seeing other characters.
        et_live_message_order.setKeyListener(DigitsKeyListener.getInstance(mDigists));
        et_live_message_phone = findViewById(R.id.et_live_message_phone);
        et_live_message_phone.setNameTitle(getString(R.string.phone_number_optional));
        et_live_message_phone.setKeyListener(DigitsKeyListener.getInstance(mDigists));
        et_live_message_message = findViewById(R.id.et_live_message_message);
        et_live_message_message.setNameTitle(getString(R.string.message_));
        tv_live_message_submit = findViewById(R.id.tv_live_message_submit);
        delay_text = findViewById(R.id.delay_text);
        gv_live_message = findViewById(R.id.gv_live_message);
        // A positive orderID from the intent is written into the order field, so the user does not
        // have to type it.
        if (orderID > 0) {
            et_live_message_order.setYDText(orderID + "");
        }
        adapter = new GridAdapter(this);
        gv_live_message.setAdapter(adapter);
        gv_live_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell whose position equals the number of picked images is the add tile. With
                // two images, positions 0 and 1 are pictures and a tap on position 2 opens the
                // picker, as long as fewer than four images are picked.
                if (position == Bimp.drr.size()) {
                    if (Bimp.drr.size() < 4) {
                        photo();
                    } else {
                        ToastUtils.showToast(String.format(getString(R.string.only_tickets_are_allowed), 4));
                    }
                } else {
                    //移除点中的图片
                    Bimp.drr.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Asks the server for a tip for the "message" page. Non-empty data is shown in delay_text and
     * empty data hides it; on failure or an empty body the view keeps its layout visibility.
     */
    private void initDelay() {
        PrepareDelayRequestModel requestModel = new PrepareDelayRequestModel();
        requestModel.setPageName("message");
        RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/")
                .create(ShowApi.class).getProductPreparingDelayTip(RetrofitUtils.getRequestBody(requestModel))
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                        String result = response.body();
                        if (!TextUtils.isEmpty(result)) {
                            PrepareDelayResultModel resultModel = new Gson().fromJson(result, PrepareDelayResultModel.class);
                            if (resultModel == null || TextUtils.isEmpty(resultModel.getData())) {
                                delay_text.setVisibility(View.GONE);
                            } else {
                                delay_text.setText(resultModel.getData());
                                delay_text.setVisibility(View.VISIBLE);
                            }

                        }

                    }

                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // The dialog is dismissed first so that every exit path below closes it.
        LoadDialog.dismiss(mActivity);
        // Only HTTP 200 is checked further; the body is parsed as JSON, and a missing or false
        // "Success" field counts as a failure, as does a body that is not valid JSON.
        if (response != null && response.code() == 200) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().toString());
                if (!jsonObject.optBoolean("Success", false)) {
                    ToastUtils.showToast(R.string.failed_please_try_again);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(R.string.failed_please_try_again);
                return;
            }
            // On success the shared picks and Bimp.max are reset, the screen is closed, and an
            // EVENT_1011 RxInfo is posted on RxBus for any subscribers.
            ToastUtils.showToast(getString(R.string.submit_successfully_word), 0xFF393940);
            Bimp.drr.clear();
            Bimp.bmp.clear();
            Bimp.max = 0;
            finish();
            RxInfo rxInfo = new RxInfo();
            rxInfo.setType(RxInfo.EVENT_1011);
            RxBus.post(rxInfo);
        } else {
            ToastUtils.showToast(R.string.failed_please_try_again);
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        LoadDialog.dismiss(mActivity);
        // Any transport failure of the send is reported as having no network.
        ToastUtils.showToast(R.string.no_network);
    }

    /**
     * Builds its cells straight from Bimp.drr instead of keeping its own list, so callers must
     * call notifyDataSetChanged after changing that list.
     */
    public class GridAdapter extends BaseAdapter {
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Shows one cell per image plus the add tile, capped at four: 0 images gives 1 cell, 2
         * give 3, and 3 or 4 give 4, so with four images there is no add tile.
         */
        public int getCount() {
            if (Bimp.drr.size() >= 3) {
                return 4;
            }
            return (Bimp.drr.size() + 1);
        }

        public Object getItem(int arg0) {
            // Returns the position itself, since the paths are read from Bimp.drr by position in
            // getView.
            return arg0;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        public void setRefresh() {
            notifyDataSetChanged();
        }

        private int selectedPosition = -1;

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Cells are inflated once and then reused through the ViewHolder stored in the view's
            // tag, which avoids a findViewById on every bind.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = convertView.findViewById(R.id.item_grida_image);
                holder.item_iv_delete = convertView.findViewById(R.id.item_iv_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position == Bimp.drr.size()) {
                // The add tile hides its delete badge and shows the add-picture icon.
                holder.item_iv_delete.setVisibility(View.GONE);
                GlideUtil.loadImage(mActivity, R.mipmap.icon_addpic_unfocused, holder.image);
                if (position == 4) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.item_iv_delete.setVisibility(View.VISIBLE);
                LogUtil.d("mytag", "path = " + Bimp.drr.get(position));
                // Picture cells load the image from its stored file path and show the delete
                // badge.
                GlideUtil.loadImage(mActivity, new File(Bimp.drr.get(position)), holder.image);
            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
            public ImageView item_iv_delete;
        }

        /**
         * A message with what == 1 refreshes the grid through the activity's adapter field.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.setRefresh();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        private LayoutInflater inflater;
    }

    /**
     * Opens the album picker with the camera enabled and three columns. selectCount limits the
     * picks to the free slots, so with one image already picked, up to three more can be chosen;
     * the empty checked list means earlier picks are not pre-checked.
     */
    public void photo() {
        ((AlbumWrapper) Album.album(this)
                .toolBarColor(ContextCompat.getColor(this, R.color.album_ColorPrimaryDark))
                .statusBarColor(ContextCompat.getColor(this, R.color.album_ColorPrimaryDark))
                .navigationBarColor(ActivityCompat.getColor(this, R.color.album_ColorPrimaryDark))
                .selectCount(4 - Bimp.drr.size())
                .columnCount(3)
                .camera(true))
                .checkedList(new ArrayList<String>())
                .start(REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUESTCODE) {
            List<String> pathsList = null;
            try {
                // Any exception from parseResult leaves pathsList null, so nothing is added.
                pathsList = Album.parseResult(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pathsList != null) {
                int total = Bimp.drr.size() + pathsList.size();
                // The batch is accepted only whole: with 3 images already picked and 2 new ones
                // (total 5), a toast is shown and neither new image is added.
                if (total <= 4) {
                    Bimp.drr.addAll(pathsList);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(String.format(getString(R.string.max_page), 4));
                }
            }
            // The grid is redrawn even when nothing was added, so it matches Bimp.drr after any
            // picker return.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        // Records the resume time for the start-up trace before the superclass runs.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.LiveMessageActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Records the start time for the start-up trace before the superclass runs.
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.LiveMessageActivity");
        super.onStart();
    }
}
