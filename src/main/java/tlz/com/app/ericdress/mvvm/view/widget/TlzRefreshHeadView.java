/*
 * A pull-to-refresh header whose loading animation is visible only while a refresh is loading.
 * Every constructor runs init, which inflates the header layout, adds it as this view's child and
 * looks up the indicator. PtrFrameLayout then drives the view through the PtrUIHandler callbacks.
 * The indicator is shown on refresh begin. It is hidden on reset, prepare, complete and on any
 * position change whose status is not loading, so dragging the header before release keeps it
 * hidden.
 */
package tlz.com.app.ericdress.mvvm.view.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.dialog.animationview.AVLoadingIndicatorView;
import tlz.com.app.ericdress.utils.ui.UIUtil;

public class TlzRefreshHeadView extends LinearLayout implements PtrUIHandler {

    View ptr;

    private AVLoadingIndicatorView avLoadingIndicatorView;

    public TlzRefreshHeadView(Context context) {
        super(context);
        init();
    }

    public TlzRefreshHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TlzRefreshHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TlzRefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // Inflated with a null parent, so the root's XML layout params are not applied; the next
        // line sets match-parent width and wrap-content height explicitly.
        ptr = LayoutInflater.from(getContext()).inflate(R.layout.ptr_head_loading_layout, null);
        ptr.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        this.addView(ptr);
        // Must run before PtrFrameLayout calls any handler method, because every callback below
        // dereferences avLoadingIndicatorView.
        findView(ptr);


        // Posted on the inflated view's queue, so it runs once, about a second after construction.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                UIUtil.printParentView(ptr, 0);
            }
        }, 1000);
    }

    private void findView(View view) {
        avLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.avloadingIndicatorView);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        avLoadingIndicatorView.hide();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        avLoadingIndicatorView.hide();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        avLoadingIndicatorView.show();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        avLoadingIndicatorView.hide();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Position changes keep arriving during loading; skipping the hide in that status keeps
        // the indicator that onUIRefreshBegin showed.
        if (status != PtrFrameLayout.PTR_STATUS_LOADING) {
            avLoadingIndicatorView.hide();
        }
    }
}
