package tlz.com.app.ericdress.utils.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.ScreenUtils;
import tlz.com.app.ericdress.common.utils.StatusBarUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.player.YoutubePlayerView;
import tlz.com.app.ericdress.utils.LogUtil;

/**
 * View helpers shared by the screens: tab styling, fonts, small popups, the clipboard and
 * opening a product.
 */
public class UIUtil {

    private static final long TOP_POP_DURATION = 2000;
    private static final int[] SORT_ITEM_IDS = {R.id.recommend, R.id.best_selling, R.id.new_arrival,
            R.id.discount, R.id.low_price, R.id.high_price};

    /**
     * Spreads the tabs over the whole width, all of equal width.
     */
    public static void setTablyoutFull(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * Narrows the tab indicator to the width of each tab's title: once the tabs are laid out,
     * each tab view shrinks to its title and keeps its place through equal side margins.
     */
    public static void reflexTabLine(final TabLayout tabLayout) {
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (tabLayout.getChildCount() == 0) return;
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    TextView title = findTextView(tabView);
                    if (title == null || tabView.getWidth() == 0) continue;
                    int textWidth = (int) Math.ceil(title.getPaint().measureText(title.getText().toString()));
                    int width = Math.min(textWidth, tabView.getWidth());
                    int margin = (tabView.getWidth() - width) / 2;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    params.weight = 0;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                    tabView.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Sets the font from the app's assets on every tab title; tabs keep their font when the
     * asset is missing.
     */
    public static void ChangeTextFont(TabLayout tabLayout, String fontPath) {
        Typeface typeface = loadFont(tabLayout.getContext(), fontPath);
        if (typeface == null || tabLayout.getChildCount() == 0) return;
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            setFont(strip.getChildAt(i), typeface);
        }
    }

    /**
     * Sets the font from the app's assets on the text; it keeps its font when the asset is
     * missing.
     */
    public static void setTextFont(TextView textView, String fontPath) {
        Typeface typeface = loadFont(textView.getContext(), fontPath);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /**
     * The screen's diagonal in inches.
     */
    public static double getScreenInch(Context activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        double width = dm.widthPixels / (double) dm.xdpi;
        double height = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    /**
     * Logs the view and its parents, one line each, indented from the given depth, for finding
     * where a view sits.
     */
    public static void printParentView(View view, int depth) {
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < depth; i++) indent.append("  ");
        LogUtil.d("UIUtil", indent + view.getClass().getName() + " id=" + view.getId());
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            printParentView((View) parent, depth + 1);
        }
    }

    /**
     * Opens the product's detail screen, as the product lists do.
     */
    public static void gotoProductDetail(View view, MongoDBSpuListModel model) {
        if (model == null) return;
        ProductRequestModel productRequestModel = new ProductRequestModel();
        productRequestModel.setSpuId(String.valueOf(model.getSPUID()));
        productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
        productRequestModel.setPlatform("3");
        productRequestModel.setpId(String.valueOf(model.getPID()));
        Bundle bundle = new Bundle();
        bundle.putSerializable("productRequestModel", productRequestModel);
        Intent intent = new Intent(view.getContext(), ProductTerminalActivity.class);
        intent.putExtras(bundle);
        if (model.getImages() != null) {
            intent.putExtra("IMAGES", new ArrayList<String>(Arrays.asList(model.getImages())));
        }
        intent.putExtra("SPUID", model.getSPUID());
        intent.putExtra("CATEGORYID", model.getCategoryID());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }

    public static void copyToShearPlate(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * A short note in a bar across the top of the screen, under the status bar, that goes away by
     * itself. Without a screen to show it on, it is shown as a toast at the top.
     */
    public static void showTopPopWindow(Context context, String text) {
        Activity activity = activityOf(context);
        if (activity == null || activity.isFinishing()) {
            ToastUtils.showToastTop(context, text, (int) TOP_POP_DURATION);
            return;
        }
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(14);
        view.setGravity(Gravity.CENTER);
        int padding = ToolsUtil.dip2px(activity, 12);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(0xFF393940);
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View root = activity.getWindow().getDecorView();
        popup.showAtLocation(root, Gravity.TOP, 0, StatusBarUtil.getStatusBarHeight(activity));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popup.isShowing()) {
                    try {
                        popup.dismiss();
                    } catch (IllegalArgumentException ignored) {
                        // The screen has gone meanwhile.
                    }
                }
            }
        }, TOP_POP_DURATION);
    }

    /**
     * The sort choices under the anchor: recommended, best selling, new arrivals, discount, price
     * up and price down (R.id.recommend ... R.id.high_price), with the one at index sort marked.
     * A choice closes the popup and is passed to listener as the clicked view.
     */
    public static void showSortPop(View anchor, int sort, final View.OnClickListener listener) {
        View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.util_sort_pop, null);
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int selectedColor = anchor.getContext().getResources().getColor(R.color.util_sort_selected);
        for (int i = 0; i < SORT_ITEM_IDS.length; i++) {
            TextView item = (TextView) content.findViewById(SORT_ITEM_IDS[i]);
            if (i == sort) {
                item.setSelected(true);
                item.setTextColor(selectedColor);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
        popup.showAsDropDown(anchor);
    }

    /**
     * Puts a YouTube player for the video link (or id) into the container, as wide as the
     * container and width / ratio high, under the id R.id.youtubePlayerView so that screens find
     * it again. autoPlay starts playback once the player is ready; showControls shows the
     * player's own controls; loop starts the video again when it ends. The listener, which may be
     * null, hears the player's events.
     */
    public static void playYouTuBeVideo(BaseActivity activity, ViewGroup container, String video, boolean autoPlay,
                                        boolean showControls, double ratio, boolean loop,
                                        YoutubePlayerView.YouTubeListener listener) {
        if (activity == null || container == null || TextUtils.isEmpty(video)) {
            return;
        }
        String videoId = StringUtil.getYouToBeVideoId(video.split(",")[0]);
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        View old = container.findViewById(R.id.youtubePlayerView);
        if (old != null && old.getParent() instanceof ViewGroup) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
        int width = container.getWidth() > 0 ? container.getWidth() : ScreenUtils.getScreenWidth(activity);
        int height = ratio > 0 ? (int) Math.round(width / ratio) : ViewGroup.LayoutParams.MATCH_PARENT;
        YoutubePlayerView player = new YoutubePlayerView(activity);
        player.setId(R.id.youtubePlayerView);
        container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        player.initialize(videoId, autoPlay, showControls, loop, listener);
    }

    private static Typeface loadFont(Context context, String fontPath) {
        try {
            return Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (Exception e) {
            return null;
        }
    }

    private static void setFont(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i), typeface);
            }
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) continue;
                TextView found = findTextView(child);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
