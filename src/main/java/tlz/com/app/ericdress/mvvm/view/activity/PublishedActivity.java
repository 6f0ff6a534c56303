/*
 * Lets the user write a message, attach up to four pictures and submit it, with an optional tip
 * line fetched from the server at start. Picked image paths live in the static list Bimp.drr,
 * which the grid click handler, the album picker result, the grid adapter and the submit logic all
 * read and change. Tapping the add cell opens the album picker; its result in onActivityResult
 * adds paths to that list and the grid redraws from it. Submitting with pictures uploads them as
 * multipart first, joins the returned strings with commas and passes them to upMessage; without
 * pictures upMessage runs directly. The message post reports back to this activity's own Retrofit
 * callback methods, which on success clear the shared state, close the screen and post an RxBus
 * event.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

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
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.Bimp;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.YEditText;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.PrepareDelayRequestModel;
import tlz.com.app.ericdress.models.RequestModel.UserMessageRequestModel;
import tlz.com.app.ericdress.models.ResultModel.PrepareDelayResultModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.BitmapHelper;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * Implements the raw retrofit2.Callback so upMessage can pass this activity as the callback for
 * the message post, handled by onResponse and onFailure below.
 */
public class PublishedActivity extends BaseActivity implements retrofit2.Callback {
    /**
     * Passed to the album picker in photo() and matched in onActivityResult to pick out that
     * result.
     */
    private static final int REQUESTCODE = 100;
    private GridAdapter adapter;
    FontTextView mBtnSubmit;
    YEditText mEditextContext;
    FontTextView delay_text;
    SPU mSPU;
    /**
     * Taken from the launching Intent's parentId extra, -1 when the extra is absent, and sent
     * unchanged with the message.
     */
    private int parentId;
    private GridView noScrollgridview;
    UserMessageRequestModel userMessageRequestModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the create time with Firebase Performance's AppStartTrace under this class's
        // name before the base class runs.
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.PublishedActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectimg);
        mSPU = (SPU) this.getIntent().getSerializableExtra("model");
        parentId = this.getIntent().getIntExtra("parentId", -1);
        Init();
        // The tip request runs once per creation and does not depend on any submission.
        initDelay();
        EventUtil.pushScreenEvent("continue_message");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picture lists are static fields of Bimp, so they are emptied here to keep picks from
        // carrying over to the next time this screen opens.
        Bimp.drr.clear();
        Bimp.bmp.clear();
    }

    public void Init() {
        mBtnSubmit = findViewById(R.id.btn_submit);
        delay_text = findViewById(R.id.delay_text);
        mEditextContext = findViewById(R.id.editText);
        mEditextContext.setNameTitle("Message: ");
        noScrollgridview = findViewById(R.id.noScrollgridview);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The cell at index drr.size() is the add-picture cell and any lower index is an
                // existing picture; with two pictures, positions 0 and 1 are pictures and position
                // 2 opens the picker.
                if (position == Bimp.drr.size()) {
                    if (Bimp.drr.size() < 4) {
                        photo();
                    } else {
                        mEditextContext.setYDText("");
                        ToastUtils.showToast(R.string.you_can_only_choose);
                    }
                } else {
                    // Tapping a picture removes its path at once with no confirmation; the refresh
                    // shifts later pictures left and brings back the add cell.
                    Bimp.drr.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<File> multiparts = new ArrayList<>();
                // Sized to the current pick count, so with no pictures it is empty and unused.
                File[] photos = new File[Bimp.drr.size()];
                // An empty message stops here with a toast and nothing is uploaded.
                if (!TextUtils.isEmpty(mEditextContext.getYDText())) {
                    // Shown before either branch and dismissed by whichever callback finishes the
                    // request.
                    LoadDialog.show(mActivity);
                    if (Bimp.drr.size() == 0) {
                        // Without pictures the message is posted directly with no attachment
                        // value.
                        upMessage(null);
                    } else {
                        for (int i = 0; i < Bimp.drr.size(); i++) {
                            photos[i] = new File(Bimp.drr.get(i));
                        }
                        BitmapHelper.revisionImageSize(photos);
                        multiparts.addAll(Arrays.asList(photos));
                        sendMultipart(multiparts);
                    }
                } else {
                    ToastUtils.showToast(String.format(getString(R.string.null_is_not_allowed), getString(R.string.message)));
                }
            }
        });
    }

    /**
     * 以multipart/form-data格式上传
     */
    private void sendMultipart(List<File> multiparts) {
        // Uploads the images first; only a successful upload continues to upMessage, so the
        // message is never posted when the image step fails.
        PassportModel.upMessageImg(multiparts, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadDialog.dismiss(mActivity);
                mBtnSubmit.post(new Runnable() {
                    @Override
                    public void run() {
                        // View.post moves the toast onto the UI thread.
                        ToastUtils.showToast(R.string.upload_image_failed);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                // The raw body is unwrapped by Assistant.UnBoxing before being parsed, and its
                // data field is read as a list of strings for the uploaded images.
                result = Assistant.UnBoxing(result);
                JsonModel jsonModel = JsonManager.fromJson(result, List.class);
                List<String> list = (List<String>) jsonModel.getData();
                // A missing or empty data list is routed through onFailure so the dialog is
                // dismissed and the user sees the upload error.
                if (list == null || list.isEmpty()) {
                    onFailure(call, new IOException("list null"));
                    return;
                }
                StringBuilder Promotion = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    Promotion.append(list.get(i)).append(",");
                }
                // Joins the strings by appending a comma after each and dropping the final
                // character; [a, b] builds "a,b," and becomes "a,b". The list is non-empty here,
                // so the trailing comma exists.
                String result0 = Promotion.toString().substring(0, Promotion.toString().length() - 1);
                upMessage(result0);
            }
        });
    }

    /**
     * Builds the request with the trimmed message text and parentId, adds the attachment string
     * only when it is non-empty, and enqueues the post with this activity as the callback.
     */
    private void upMessage(String result) {
        userMessageRequestModel = new UserMessageRequestModel();
        userMessageRequestModel.setContent(mEditextContext.getYDText().trim());
        userMessageRequestModel.setParentId(parentId);
        // A null result from the no-picture path leaves the attachment field unset.
        if (!TextUtils.isEmpty(result))
            userMessageRequestModel.setAttachURL(result);
        // RetrofitUtils supplies the Retrofit instance that creates the ShowApi service; the call
        // is asynchronous and its outcome arrives in onResponse or onFailure.
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class)
                .postSendMessage(RetrofitUtils.getRequestBody(userMessageRequestModel)).enqueue(this);
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // The dialog is dismissed first so it closes on every outcome, including a status other
        // than 200, which shows no toast.
        LoadDialog.dismiss(mActivity);
        if (response != null && response.code() == 200) {
            try {
                // The body is turned into text with toString and parsed as a JSON object before
                // its Success flag is read.
                JSONObject json = new JSONObject(response.body().toString());
                // A body with Success false or absent, or one that does not parse as JSON, is a
                // failure.
                if (!json.optBoolean("Success", false)) {
                    ToastUtils.showToast(R.string.failed_please_try_again);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(R.string.failed_please_try_again);
                return;
            }

            // On success the toast shows first, then the shared picture lists, Bimp.max and the
            // text field are reset so a later visit starts empty.
            ToastUtils.showToast(getString(R.string.submit_successfully_word), 0xff393940);
            Bimp.drr.clear();
            Bimp.bmp.clear();
            Bimp.max=0;
            mEditextContext.setYDText("");
            adapter.notifyDataSetChanged();
            // finish does not end this method, so the RxBus event below is still posted after the
            // screen is asked to close.
            finish();
            RxInfo event = new RxInfo();
            // Posting EVENT_1012 lets other RxBus subscribers react to the new message.
            event.setType(RxInfo.EVENT_1012);
            RxBus.post(event);
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        // Network-level failures dismiss the dialog and post the toast through the button so it
        // runs on the UI thread.
        LoadDialog.dismiss(mActivity);
        mBtnSubmit.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(R.string.submit_failed);
            }
        });
    }

    /**
     * Asks the server for the preparing-delay tip of the page named "message" and shows or hides
     * delay_text from the answer.
     */
    private void initDelay() {
        PrepareDelayRequestModel model = new PrepareDelayRequestModel();
        model.setPageName("message");
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class)
                .getProductPreparingDelayTip(RetrofitUtils.getRequestBody(model)).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                String result = response.body();
                // A null or empty body leaves delay_text as the layout set it.
                if (!TextUtils.isEmpty(result)) {
                    PrepareDelayResultModel model = new Gson().fromJson(result, PrepareDelayResultModel.class);
                    // A parsed model with empty data hides the tip line.
                    if (model != null && !TextUtils.isEmpty(model.getData())) {
                        delay_text.setText(model.getData());
                        delay_text.setVisibility(View.VISIBLE);
                    } else
                        delay_text.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Draws the picture grid straight from Bimp.drr, so any change to that list shows after a
     * data-set refresh; shape and selectedPosition only hold values set and read through their
     * accessors.
     */
    @SuppressLint("HandlerLeak")
    public class GridAdapter extends BaseAdapter {
        private boolean shape;
        private int selectedPosition = -1;
        /**
         * A message with what equal to 1 refreshes the activity's adapter; other values pass
         * straight to the base handler.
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

        public GridAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        @Override
        public int getCount() {
            // Gives one cell per picture plus the add cell, capped at four: 0 pictures gives 1, 2
            // gives 3, 3 gives 4, and 4 gives 4 with no add cell.
            return Bimp.drr.size() >= 3 ? 4 : (Bimp.drr.size() + 1);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void setRefresh() {
            this.notifyDataSetChanged();
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final ViewHolder holder;
            // Recycled views keep their ViewHolder in the tag, so the child lookups run only when
            // a cell is first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = convertView.findViewById(R.id.item_grida_image);
                holder.item_iv_delete = convertView.findViewById(R.id.item_iv_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position == Bimp.drr.size()) {
                // Both branches set the delete icon's visibility because a recycled cell may have
                // been a picture cell before.
                holder.item_iv_delete.setVisibility(View.GONE);
                GlideUtil.loadImage(mActivity, R.mipmap.icon_addpic_unfocused_9, holder.image);
                if (position == 4) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.item_iv_delete.setVisibility(View.VISIBLE);
                // Loads the picture from its stored path through GlideUtil and shows the delete
                // icon for it.
                GlideUtil.loadImage(mActivity, new File(Bimp.drr.get(position)), holder.image);
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
            public ImageView item_iv_delete;
        }
    }

    public String getString(String s) {
        String path = null;
        if (s == null) {
            path = "";
        } else {
            for (int i = s.length() - 1; i > 0; i--) {
                s.charAt(i);
            }
        }
        return path;
    }

    @Override
    protected void onRestart() {
        // The grid is refreshed on return because the shared list it draws from may have changed
        // while the screen was stopped.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    /**
     * Opens the album picker in three columns with the camera allowed and nothing pre-checked; the
     * selectable count is the room left, so with one picture already chosen it allows three.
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
        List<String> imagePath;
        if (requestCode == REQUESTCODE) {
            imagePath = null;
            try {
                // A parse failure is caught and leaves imagePath null, so nothing is added.
                imagePath = Album.parseResult(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (imagePath != null) {
                // A batch that would push the total past four is rejected whole with a toast
                // instead of being partly added; with three held, picking two adds neither.
                if (Bimp.drr.size() + imagePath.size() <= 4) {
                    Bimp.drr.addAll(imagePath);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(String.format(getString(R.string.max_page), 4));
                }
            }
        }
        // This refresh runs for every request code, not only the picker's.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // Records the resume time with AppStartTrace before the base class handles the resume.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.PublishedActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Records the start time with AppStartTrace before the base class handles the start.
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.PublishedActivity");
        super.onStart();
    }
}
