/*
 * A bottom dialog that shows up to eight share targets as icon and label pairs, filled from two
 * static lists of names and image resources. The lists are static, so every instance shares them.
 * They are filled with eight default entries only when empty, and the static add methods append to
 * them. Only the first icon opens a Facebook share dialog, and the seventh calls the
 * setShareFackEmail hook. The other icons do nothing.
 */
package tlz.com.app.ericdress.custom.ctrl;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.helper.FacebookHelper;

public class Shareboard extends Dialog implements View.OnClickListener {
    private Activity mContext;
    private ImageView[] ivarray;
    /**
     * name and src are parallel lists: entry i of each fills label i and icon i.
     */
    private static ArrayList<String> name = new ArrayList<>();
    private static ArrayList<Integer> src = new ArrayList<>();
    private TextView tvarray[];
    private View line;
    private TableRow tb2;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public Shareboard(Activity context) {
        super(context, R.style.boardDialog);
        setContentView(R.layout.share_board);
        mContext = context;
        Window win = this.getWindow();
        // The window is set to full width, content height and bottom gravity, and dims what lies
        // behind it by half.
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = (float) 0.5;
        initview();
    }

    /**
     * 初始化view
     */
    private void initview() {
        // The slot order matches tvarray, so icon i and label i show the same entry.
        ivarray = new ImageView[]{(ImageView) findViewById(R.id.iv1), (ImageView) findViewById(R.id.iv2),
                (ImageView) findViewById(R.id.iv3), (ImageView) findViewById(R.id.iv4),
                (ImageView) findViewById(R.id.iv5), (ImageView) findViewById(R.id.iv6),
                (ImageView) findViewById(R.id.iv7), (ImageView) findViewById(R.id.iv8)};
        tvarray = new TextView[]{(TextView) findViewById(R.id.tv1), (TextView) findViewById(R.id.tv2),
                (TextView) findViewById(R.id.tv3), (TextView) findViewById(R.id.tv4),
                (TextView) findViewById(R.id.tv5), (TextView) findViewById(R.id.tv6),
                (TextView) findViewById(R.id.tv7), (TextView) findViewById(R.id.tv8)};

        line = findViewById(R.id.line);
        tb2 = (TableRow) findViewById(R.id.tableRow2);
        // toadd writes into both arrays, so it must run after they are looked up.
        toadd();
        for (int i = 0; i < ivarray.length; i++) {
            ivarray[i].setOnClickListener(this);
        }

    }

    /**
     * 显示那种view
     */
    private void toadd() {

        // The lists are filled only on first use, and later dialogs reuse them. If the static
        // methods add entries before the first dialog, the defaults are not added.
        if (name.size() == 0) {
            addFaceBook();
            addTwitter();
            addGooglePlus();
            addFaceBook();
            addTwitter();
            addGooglePlus();
            addFaceBook();
            addFaceBook();
        }
        // Slots beyond name.size keep whatever the layout gives them.
        for (int i = 0; i < name.size(); i++) {
            ivarray[i].setImageResource(src.get(i));
            tvarray[i].setText(name.get(i));
        }
        // More than four entries need the second row, so both the row and its divider are shown.
        if (name.size() > 4) {
            line.setVisibility(View.VISIBLE);
            tb2.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            tb2.setVisibility(View.GONE);
        }
    }

    /**
     * 添加facebook
     */
    public static void addFaceBook() {
        name.add("FaceBook");
        src.add(R.mipmap.login_facebook);
    }

    /**
     * 添加twetter
     */
    public static void addTwitter() {
        name.add("Twitter");
        src.add(R.mipmap.login_twitter);
    }

    /**
     * 添加googleplus
     */
    public static void addGooglePlus() {
        name.add("GooglePlus");
        src.add(R.mipmap.login_googleplus);
    }

    @Override
    public void onClick(View v) {
        // The share content is fixed here and does not come from the lists.
        if (v.getId() == R.id.iv1)
            FacebookHelper.showFacebookShareDialog(mContext, "http://www.baidu.com", "描述", "title", "http://images.example/share.jpg");
        else if (v.getId() == R.id.iv2) {

        } else if (v.getId() == R.id.iv3) {

        } else if (v.getId() == R.id.iv4) {

        } else if (v.getId() == R.id.iv5) {

        } else if (v.getId() == R.id.iv6) {

        } else if (v.getId() == R.id.iv7) {

            setShareFackEmail();
        } else {

        }
    }

    /**
     * 虚函数 shareFade
     */
    public void setShareFackEmail() {

    }

    /**
     * 虚函数：点击分享
     *
     * @param ShareName 分享名称
     * @param imageUri  图片url
     * @param text      文本
     * @param url       路由
     */
    public void ShareFaceBook(String ShareName, String imageUri, String text, String url) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 点击分享
     *
     * @param ShareName 分享名称
     */
    private void doshar(String ShareName) {
        // Fixed share values are passed to the ShareFaceBook hook, which does nothing unless
        // overridden, and then the dialog closes.
        ShareFaceBook(ShareName, "http://99touxiang.com/public/upload/nvsheng/125/27-011820_433.jpg", "test", "https://baidu.com");
        dismiss();
    }
}
