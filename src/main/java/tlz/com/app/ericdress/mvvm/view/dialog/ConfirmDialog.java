/*
 * Plain Android dialog with an OK button and a cancel button. Its title and content views start
 * hidden and appear only once text is supplied for them. The with- and set- methods each return
 * the dialog, so calls can be chained before show. setListener supplies the callback object that
 * both button handlers consult. setparams runs in the constructor after the layout is set. It
 * makes the window fully opaque while its decor background is made fully transparent.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import tlz.com.app.ericdress.R;

public class ConfirmDialog extends Dialog {
    /**
     * Package-private and possibly null, so both click handlers check it before calling it.
     */
    OnSelectListener listener;

    public ConfirmDialog(Context ctx) {
        super(ctx);
        this.setContentView(R.layout.dialog_confirm);
        // setparams turns off outside-touch cancel, but the setCancelable(true) call right after
        // turns it back on through the override below.
        setparams();
        this.setCancelable(true);
        this.findViewById(R.id.title).setVisibility(View.GONE);//隐藏标题
        this.findViewById(R.id.content).setVisibility(View.GONE);//隐藏内容
        this.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onSure();

                    dismiss();

                }

            }

        });

        this.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCancle();
                }
                // Cancel closes the dialog whether or not a listener is set.
                dismiss();
            }
        });
    }


    @Override
    public void setCancelable(boolean flag) {
        // The override ties outside-touch cancel to the back-key setting, so setIsCancel(false)
        // disables both.
        super.setCancelable(flag);
        this.setCanceledOnTouchOutside(flag);
    }



    public ConfirmDialog setIsCancel(boolean isCancel) {
        this.setCancelable(isCancel);
        return this;
    }




    /**
     * Each text setter also makes its view visible, undoing the hiding done in the constructor for
     * the title and the content.
     */
    public ConfirmDialog withTitle(String title) {
        TextView text = (TextView) this.findViewById(R.id.title);
        text.setVisibility(View.VISIBLE);
        text.setText(title);
        return this;
    }

    public ConfirmDialog withContent(String content) {
        TextView text = (TextView) this.findViewById(R.id.content);
        text.setVisibility(View.VISIBLE);
        text.setText(content);
        return this;
    }

    //设置取消按钮
    public ConfirmDialog setCancleBtnText(String content){
        TextView text = (TextView) this.findViewById(R.id.cancel);
        text.setVisibility(View.VISIBLE);
        text.setText(content);
        return this;
    }

    //设置确定按钮
    public ConfirmDialog setSureBtnText(String content){
        TextView text = (TextView) this.findViewById(R.id.ok);
        text.setVisibility(View.VISIBLE);
        text.setText(content);
        return this;
    }


    /**
     * Restyles the OK button with the gray border drawable and a dark text color.
     */
    public ConfirmDialog setSureBtnStyleSameAsCancelBtn(){
        TextView ok = (TextView) this.findViewById(R.id.ok);
        ok.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.textview_border_gray));
        ok.setTextColor(Color.parseColor("#393940"));
        return this;
    }

    private void setparams() {
        this.setCanceledOnTouchOutside(false);
        WindowManager m = getWindow().getWindowManager();
        m.getDefaultDisplay();

        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.alpha = 1.0f;
        Window window = getWindow();
        window.setAttributes(p);     //设置生效
        // An alpha of 0 on the decor background removes the window's own backdrop, so only what
        // the layout draws is visible.
        window.getDecorView().getBackground().setAlpha(0);//设置窗口背景的透明度
    }


    public ConfirmDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike setIsCancel, this changes only outside-touch cancel and leaves back-key cancel as it
     * is. A later setIsCancel call overrides it.
     */
    public ConfirmDialog setCanceledOnCilckOutside(boolean isTouch) {
        this.setCanceledOnTouchOutside(isTouch);
        return this;
    }

    public interface OnSelectListener {
        void onSure();
        void onCancle();
    }

}
