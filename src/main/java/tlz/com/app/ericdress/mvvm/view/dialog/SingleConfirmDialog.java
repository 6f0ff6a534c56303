/*
 * A plain dialog built from a layout with a message and an OK button, configured after
 * construction through chained setters: withContent, withSureText, setListener and setCancle. OK
 * calls the listener and then dismisses, but only when a listener is set. The cancel button is
 * shown and wired only when one of the setCancle methods is called.
 */
package tlz.com.app.ericdress.mvvm.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

public class SingleConfirmDialog extends Dialog {


    /**
     * While this is null, tapping OK neither calls back nor dismisses the dialog.
     */
    OnSelectListener listener;

    public SingleConfirmDialog(Context ctx) {
        super(ctx);
        setContentView(R.layout.change_password_dialog);
        setparams();
        // setparams turns off cancel-on-outside-touch, but this call runs after it, and the
        // override below turns outside touch back on.
        setCancelable(true);
        findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSure();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        setCanceledOnTouchOutside(flag);
    }

    public SingleConfirmDialog withContent(String content) {
        TextView textView = (TextView) findViewById(R.id.tv_dialog_msg);
        // The message view is made visible only when content is supplied.
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
        return this;
    }

    public SingleConfirmDialog withSureText(String content) {
        TextView textView = (TextView) findViewById(R.id.tv_dialog_ok);
        textView.setText(content);
        return this;
    }

    private void setparams() {
        setCanceledOnTouchOutside(false);
        WindowManager m = getWindow().getWindowManager();
        m.getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.alpha = 1.0f;    //设置本身透明度
        Window dialogWindow =getWindow();
        dialogWindow.setAttributes(p);
        // Setting the decor background's alpha to 0 hides the window's default background, leaving
        // only the layout's own drawing visible.
        dialogWindow.getDecorView().getBackground().setAlpha(0);  //0-255

    }

    public interface OnSelectListener {
        void onSure();
    }

    public SingleConfirmDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public SingleConfirmDialog setCancle(String text) {
        TextView textView = (TextView) findViewById(R.id.cancle);
        textView.setText(text);
        // Sets the label first, then reuses the no-argument version to show the button and wire
        // its dismiss action.
        return setCancle();
    }
    public SingleConfirmDialog setCancle() {
        FontTextView cancle = (FontTextView) findViewById(R.id.cancle);
        cancle.setVisibility(View.VISIBLE);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return this;
    }

}
