/*
 * Draws a horizontal presale progress bar: a grey track, a red fill whose length reflects how far
 * the current counts have advanced through the ranges, and a node with a count label above and a
 * price label below at each range boundary. The caller hands in the range list through
 * setmPreSalePriceRangeList, which sets interval_count to one less than the list size and requests
 * a redraw. onDraw then draws the track, the fill and the nodes in that order, so the fill covers
 * the track and the nodes and labels sit on top. All drawing shares one Paint, and each step
 * resets the colour, size and alignment it needs before it draws.
 */
package tlz.com.app.ericdress.mvvm.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.models.ResultModel.ListSKUPriceModel;
import tlz.com.app.ericdress.utils.business.PriceUtil;

/**
 * 预售进度
 */
public class EricIntervalView extends View {
    //字体
    private String TypefaceName = "fonts/Avenir-Book.ttf";
    //间隔个数
    private int interval_count = 2;
    //配置颜色
    private int color_line_bg = Color.parseColor("#eaeaea");
    private int color_schedule_line = Color.parseColor("#f44c4d");
    private int color_point = Color.parseColor("#550000");
    private int color_unselect_text = Color.parseColor("#abaaaa");
    private int color_select_text = Color.parseColor("#393940");

    /**
     * Single Paint reused by every draw step; its typeface and 2dp stroke width are set once in
     * init, while colour, text size and alignment are overwritten on each call.
     */
    private Paint mPaint;

    /**
     * Ranges in display order; element 0 supplies the current count for the fill and the first
     * node, the last element labels the end node, and the elements in between label the inner
     * nodes.
     */
    private List<ListSKUPriceModel.PreSalePriceRangeModel> mPreSalePriceRangeList;

    public EricIntervalView(Context context) {
        super(context);
        init();
    }

    public EricIntervalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EricIntervalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EricIntervalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), TypefaceName));
        mPaint.setStrokeWidth(ToolsUtil.dip2px(getContext(), 2));
        // The list is still null while the constructors run, so this always sets interval_count to
        // 0; the real count arrives through setmPreSalePriceRangeList.
        setInterval_count(mPreSalePriceRangeList != null ? mPreSalePriceRangeList.size() - 1 : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height spec to at most twice the left padding; with View's default measuring
        // the height becomes exactly that, which places the track, drawn at y = left padding, on
        // the vertical middle.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getPaddingLeft() * 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a list is supplied; the call order sets the stacking of track,
        // fill and nodes.
        if (mPreSalePriceRangeList != null) {
            drawBackgroundLine(canvas, mPaint);
            calculationScheduleRatio(canvas, mPaint);
            calculationPointCount(canvas, mPaint);
        }
    }

    public List<ListSKUPriceModel.PreSalePriceRangeModel> getmPreSalePriceRangeList() {
        return mPreSalePriceRangeList;
    }

    public void setmPreSalePriceRangeList(List<ListSKUPriceModel.PreSalePriceRangeModel> mPreSalePriceRangeList) {
        this.mPreSalePriceRangeList = mPreSalePriceRangeList;
        // n ranges give n - 1 intervals between n nodes; a null argument throws here because
        // size() is called on it.
        setInterval_count(mPreSalePriceRangeList.size() - 1);
        invalidate();
    }

    public int getInterval_count() {
        return interval_count;
    }

    public void setInterval_count(int interval_count) {
        this.interval_count = interval_count;
    }

    /**
     * 绘制底部背景线
     */
    private void drawBackgroundLine(Canvas canvas, Paint mPaint) {
        mPaint.setColor(color_line_bg);
        canvas.drawLine(getLineStartX(), getLineStartY(), getLineEndX(), getLineEndY(), mPaint);
    }

    /**
     * 绘制比例进度
     *
     * @param canvas
     * @param schedule
     */
    private void drawScheduleLine(Canvas canvas, Paint mPaint, float schedule) {
        mPaint.setColor(color_schedule_line);
        // A zero ratio draws a zero-length segment at the start; otherwise the fill ends at that
        // fraction of the track width, e.g. 0.25 on a 400 px track stops 100 px past the start.
        if (schedule == 0)
            canvas.drawLine(getLineStartX(), getLineStartY(), getLineStartX(), getLineEndY(), mPaint);
        else
            canvas.drawLine(getLineStartX(), getLineStartY(), getLineStartX() + (getLineEndX() - getLineStartX())
                    * schedule, getLineEndY(), mPaint);
    }

    /**
     * 绘制节点
     */
    private void drawPoint(Canvas canvas, Paint mPaint, float startX, float startY) {
        mPaint.setColor(color_point);
        canvas.drawPoint(startX, startY, mPaint);
    }

    private float getLineStartX() {
        return getPaddingLeft();
    }

    private float getLineStartY() {
        // The track's y also comes from the left padding, matching onMeasure, which sizes the
        // height from that same padding.
        return getPaddingLeft();
    }

    private float getLineEndX() {
        // Depends on the measured width, so it only gives a usable value after measurement, as in
        // onDraw.
        return getMeasuredWidth() - getPaddingRight();
    }

    private float getLineEndY() {
        return getLineStartY();
    }

    /**
     * 计算比例
     *
     * @param canvas
     * @param mPaint
     */
    private void calculationScheduleRatio(Canvas canvas, Paint mPaint) {
        float schedule = 0;
        // With one interval the ratio is the current count over the last range's begin value, e.g.
        // a count of 30 against 120 gives 0.25.
        if (getInterval_count() == 1) {//只有一个进度
            schedule = (float) mPreSalePriceRangeList.get(0).getCurrentRangeNum() / (float) mPreSalePriceRangeList.get(mPreSalePriceRangeList.size() - 1).getBeginValue();
        } else {
            //多个进度：逐个区间累加，每个区间占 1/interval_count
            float CurrentRangeNum = (float) mPreSalePriceRangeList.get(0).getCurrentRangeNum();
            // Each fully passed range adds a whole 1/interval_count share, and its end value plus
            // one is subtracted from the running count; the first range not reached adds a partial
            // share and stops the loop. With ends 100, 200, 300 and a count of 150, range 0 adds
            // 1/3 and leaves 49, and range 1 adds 1/3 * 49/200, giving about 0.415.
            for (int i = 0; i < getInterval_count(); i++) {
                if (CurrentRangeNum >= mPreSalePriceRangeList.get(i).getEndValue()) {
                    schedule += (1.0f / getInterval_count());
                    CurrentRangeNum = CurrentRangeNum - mPreSalePriceRangeList.get(i).getEndValue() - 1.0f;
                } else {
                    schedule += (1.0f / getInterval_count()) * (CurrentRangeNum / mPreSalePriceRangeList.get(i).getEndValue());
                    break;
                }
            }
        }
        // Clamps any overshoot so the fill stops at the track end.
        if (schedule > 1) schedule = 1f;
        drawScheduleLine(canvas, mPaint, schedule);
    }


    /**
     * 绘制点数
     *
     * @param canvas
     * @param mPaint
     */
    private void calculationPointCount(Canvas canvas, Paint mPaint) {
        // The first node is labelled from element 0 with offset -1, which sets its text relative
        // to the left padding area.
        drawPoint(canvas, mPaint, getLineStartX(), getLineStartY());
        //绘制首个点的文本描述，段descrption，价格区间
        drawTopText(canvas, mPaint, mPreSalePriceRangeList.get(0).getBeginValue()
                + returnTextDescription(mPreSalePriceRangeList.get(0).getPreSaleType(), 0), getLineStartX(), getLineStartY(),
                mPreSalePriceRangeList.get(0).getCurrentRangeNum(), mPreSalePriceRangeList.get(0).getBeginValue(), -1);
        drawBottomText(canvas, mPaint, PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(String.valueOf(mPreSalePriceRangeList.get(0).getPriceApp()))
                , getLineStartX(), getLineStartY(), mPreSalePriceRangeList.get(0).getCurrentRangeNum(), mPreSalePriceRangeList.get(0).getBeginValue(), -1);
        //分割线，不定个interval_count
        float Interval_value = (getLineEndX() - getLineStartX()) / (float) interval_count;
        int i = 1;
        // sum steps through the inner boundaries at 1/interval_count, 2/interval_count and so on
        // of the width, and stops before the end. With 3 intervals it draws nodes at one third and
        // two thirds, labelled from elements 1 and 2, because i advances in step with sum.
        for (float sum = Interval_value; sum < getLineEndX() - getLineStartX(); sum += Interval_value, i = i + 1) {
            drawPoint(canvas, mPaint, getLineStartX() + sum, getLineEndY());
            drawTopText(canvas, mPaint, mPreSalePriceRangeList.get(i).getBeginValue() +
                    returnTextDescription(mPreSalePriceRangeList.get(i).getPreSaleType(), 1), sum + getLineStartX(), getLineEndY(),
                    mPreSalePriceRangeList.get(i).getCurrentRangeNum(), mPreSalePriceRangeList.get(i).getBeginValue(), 0);
            drawBottomText(canvas, mPaint, PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(String.valueOf(mPreSalePriceRangeList.get(i).getPriceApp()))
                    , sum + getLineStartX(), getLineEndY(), mPreSalePriceRangeList.get(i).getCurrentRangeNum(), mPreSalePriceRangeList.get(i).getBeginValue(), 0);
        }
        //绘制尾部点文本描述,描述，总价格区间
        drawPoint(canvas, mPaint, getLineEndX(), getLineEndY());
        // The end node takes its count and price from the last element, and uses offset 1 so its
        // label ends toward the view's right edge.
        drawTopText(canvas, mPaint, mPreSalePriceRangeList.get(mPreSalePriceRangeList.size() - 1).getBeginValue()
                + returnTextDescription(mPreSalePriceRangeList.get(0).getPreSaleType(), 1), getLineEndX(), getLineEndY(),
                mPreSalePriceRangeList.get(mPreSalePriceRangeList.size() - 1).getCurrentRangeNum(), mPreSalePriceRangeList.get(mPreSalePriceRangeList.size() - 1).getBeginValue(), 1);
        drawBottomText(canvas, mPaint, PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(String.valueOf(mPreSalePriceRangeList.get(mPreSalePriceRangeList.size() - 1).getPriceApp()))
                , getLineEndX(), getLineEndY(), mPreSalePriceRangeList.get(mPreSalePriceRangeList.size() - 1).getCurrentRangeNum(),
                mPreSalePriceRangeList.get(mPreSalePriceRangeList.size() - 1).getBeginValue(), 1);
    }

    private void drawTopText(Canvas canvas, Paint mPaint, String drawText, float index_x, float index_y, int CurrentRangeNum, int EndBeginValue, int offset) {
        if (drawText == null) drawText = "";
        mPaint.setTextSize(ToolsUtil.sp2px(getContext(), 12));
        // A label turns dark once the node's current count reaches its begin value, and stays grey
        // otherwise.
        mPaint.setColor((CurrentRangeNum >= EndBeginValue) ? color_select_text : color_unselect_text);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setAntiAlias(true);
        Rect rect = new Rect();
        mPaint.getTextBounds(drawText, 0, drawText.length(), rect);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        // baseline works out to half the font's full height, (bottom - top) / 2, and the text
        // baseline is placed that far above the track.
        int baseline = (fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        float drawx = 0;
        // Offset -1 puts the text's left edge halfway between the view's left edge and the node.
        // Offset 0 centres the text on the node using half its width. Offset 1 makes the text end
        // halfway between the node and the view's right edge: a 1000 px width, a node at 980 and
        // text 60 px wide give x = 1000 - 10 - 60 = 930. Any other offset leaves x at 0.
        switch (offset) {
            case -1:
                drawx = index_x / 2;
                break;
            case 0://中间居中
                drawx = (index_x - rect.right / 2);
                break;
            case 1:
                drawx = getMeasuredWidth() - (getMeasuredWidth() - index_x) / 2 - rect.right;
                break;
        }
        canvas.drawText(drawText, drawx, index_y - baseline, mPaint);
    }

    private void drawBottomText(Canvas canvas, Paint mPaint, String drawText, float index_x, float index_y, int CurrentRangeNum, int BeginValue, int offset) {
        if (drawText == null) drawText = "";
        mPaint.setTextSize(ToolsUtil.sp2px(getContext(), 12));
        mPaint.setColor((CurrentRangeNum >= BeginValue) ? color_select_text : color_unselect_text);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setAntiAlias(true);
        Rect rect = new Rect();
        mPaint.getTextBounds(drawText, 0, drawText.length(), rect);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        int baseline = (fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        float drawx = 0;
        switch (offset) {
            case -1:
                drawx = index_x / 2;
                break;
            case 0:
                drawx = (index_x - rect.right / 2);
                break;
            case 1:
                drawx = getMeasuredWidth() - (getMeasuredWidth() - index_x) / 2 - rect.right;
                break;
        }
        // The baseline sits two half-heights below the track, mirroring the top label; horizontal
        // placement follows the same offset rules as drawTopText.
        canvas.drawText(drawText, drawx, index_y + baseline * 2, mPaint);
    }

    /**
     * 设置预售描述
     *
     * @param preSaleType
     * @return
     */
    private String returnTextDescription(int preSaleType, int offset) {
        String retStr = "";
        // Type 0 yields " Sold"; types 1 and 2 yield " Like" for offset 0 and " Likes" otherwise;
        // any other type yields an empty suffix.
        switch (preSaleType) {
            case 0:
                retStr = " Sold";
                break;
            case 1:
            case 2:
                retStr = (offset == 0 ? " Like" : " Likes");
                break;
        }
        return retStr;
    }
}
