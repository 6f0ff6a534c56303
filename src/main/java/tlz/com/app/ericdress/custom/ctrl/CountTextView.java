/*
 * Shows the time left until a deadline as text, built from a format pattern whose dd, hh, mm, ss
 * and ms tokens are replaced with the remaining days, hours, minutes, seconds and tenths of a
 * second. A CountDownTimer redraws the text every duration milliseconds and calls the listener
 * when it finishes. refresh cancels any running timer before starting a new one, so changing the
 * deadline, format or interval, or reattaching to a window, restarts the countdown. Detaching or
 * calling stop cancels the timer.
 */
package tlz.com.app.ericdress.custom.ctrl;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;

import tlz.com.app.ericdress.R;

/**
 * 带字体的倒计时
 */
public class CountTextView extends FontTextView {

    /**
     * 秒数微调
     */
    private static final long LONTH_SECOND = 1000;
    /**
     * 分钟微调
     */
    private static final long LONTH_MINUTE = LONTH_SECOND * 60;
    /**
     * 小时微调
     */
    private static final long LONTH_HOUR = LONTH_MINUTE * 60;
    /**
     * 天数微调
     */
    private static final long LONTH_DAY = LONTH_HOUR * 24;
    
    /**
     * 时间格式化
     */
    private String format;
    
    /**
     * 截至时间
     */
    private long shoutDownTime;

    /**
     * 间隔时间
     */
    private long duration;
    /**
     * 截止监听
     */
    private OnShoutDownListener listener;
    /**
     * 刷新数据
     */
    private CountDownTimer timer;

    /**
     * This constructor skips init, so format stays null and reShow leaves the text unchanged until
     * setFormat supplies a pattern.
     */
    public CountTextView(Context context) {
        super(context);
    }

    /**
     * 构造函数
     */
    public CountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Index 0 is the format pattern and index 1 the tick interval in milliseconds, which
        // defaults to 1000.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountTextView);
        format = typedArray.getString(0);
        duration = typedArray.getInteger(1, 1000);
        // A missing or empty pattern falls back to the default, which renders, for example, as "1D
        // 01:01:01:50".
        if (TextUtils.isEmpty(format)) {
            format = "ddD hh:mm:ss:ms";
        }

        typedArray.recycle();
    }

    /**
     * 获取截至时间
     *
     * @return
     */
    public long getShoutDownTime() {
        return shoutDownTime;
    }

    /**
     * 设置截至时间并开始验证
     *
     * @param shoutDownTime 截至时间
     */
    public void setShoutDownTime(long shoutDownTime) {
        // The deadline is compared with System.currentTimeMillis, so it is an epoch time in
        // milliseconds.
        this.shoutDownTime = shoutDownTime;
        refresh();

        // For a deadline already past, refresh only shows zeros and starts no timer, so the
        // listener is called here directly. For a future deadline the timer's onFinish calls it
        // instead.
        if (shoutDownTime < System.currentTimeMillis()) {
            if (listener != null) {
                listener.onShoutDown();
            }
        }
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setShoutDownListener(OnShoutDownListener listener) {
        this.listener = listener;
    }

    /**
     * 获取输出格式
     *
     * @return 输出格式
     */
    public String getFormat() {
        return format;
    }

    /**
     * 设置输出格式<br/>
     * dd 天 <br/>
     * hh 小时 <br/>
     * mm 分钟 <br/>
     * ss 秒数 <br/>
     * ms 毫秒 <br/>
     *
     * @param format 输出格式
     */
    public void setFormat(String format) {
        this.format = format;
        refresh();
    }

    /**
     * 获取间隔时间
     *
     * @return
     */
    public long getDuration() {
        return duration;
    }

    /**
     * 设置间隔时间
     *
     * @param duration
     */
    public void setDuration(long duration) {
        this.duration = duration;
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 刷新值
     */
    private void refresh() {
        // Cancelling first means at most one timer ticks for this view.
        if (this.timer != null) {
            this.timer.cancel();
        }

        long time =System.currentTimeMillis();
        if (time > shoutDownTime) {

            reShow();
        } else {

            reShow();
            // The timer runs for the time left and ticks every duration ms. Each tick recomputes
            // the text from the clock, not from millisUntilFinished.
            this.timer = new CountDownTimer(shoutDownTime - time, duration) {

                @Override
                public void onTick(long millisUntilFinished) {
                    reShow();
                }

                @Override
                public void onFinish() {
                    reShow();
                    if (listener != null) {
                        listener.onShoutDown();
                    }
                }
            };
            this.timer.start();
        }
    }


    /**
     * 手动关闭
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 重新显示
     */
    private void reShow() {
        // The format is null only after the one-argument constructor, when setFormat has not been
        // called.
        if (format == null) {
            return;
        }
        long time=System.currentTimeMillis();
        if (time > shoutDownTime) {
            // Once the deadline has passed, every token shows "00".
            setText(format
                    .replaceAll("dd", "00")
                    .replaceAll("hh", "00")
                    .replaceAll("mm", "00")
                    .replaceAll("ss", "00")
                    .replace("ms", "00"));
        } else {
            long duration = shoutDownTime - time;
            // Tokens are replaced in the order dd, hh, mm, ss, ms. replaceAll treats each token as
            // a regex, and these match literally. Example: with 90,061,500 ms left, the default
            // pattern gives "1D 01:01:01:50".
            setText(format
                    .replaceAll("dd", getDay(duration))
                    .replaceAll("hh", getHour(duration))
                    .replaceAll("mm", getMinute(duration))
                    .replaceAll("ss", getSecond(duration))
                    .replace("ms", getMSecond(duration)));
        }
    }

    private String getDay(long time) {
        // Days are neither padded nor capped: 100 days shows "100".
        return time / LONTH_DAY + "";
    }

    private String getHour(long time) {
        // Hours within the current day, padded to two digits: 90,061,500 % 86,400,000 = 3,661,500,
        // and / 3,600,000 gives 1, shown as "01".
        long hour = (time % LONTH_DAY) / LONTH_HOUR;
        return (hour < 10 ? "0" : "") + hour;
    }

    private String getMinute(long time) {
        // 90,061,500 % 3,600,000 = 61,500, and / 60,000 gives 1, shown as "01".
        long minute = (time % LONTH_HOUR) / LONTH_MINUTE;
        return (minute < 10 ? "0" : "") + minute;
    }

    private String getSecond(long time) {
        // 61,500 % 60,000 = 1,500, and / 1,000 gives 1, shown as "01".
        long second = (time % LONTH_MINUTE) / LONTH_SECOND;
        return (second < 10 ? "0" : "") + second;
    }

    private String getMSecond(long time) {
        // Only the tenths digit is kept and a literal "0" is appended, so 500 ms shows "50" and
        // 1,234 ms shows "20". The result always has two characters.
        long ms = (time % LONTH_SECOND) / 100;
        return ms + "0";
    }

    /**
     * 截止时间监听
     */
    public interface OnShoutDownListener {
        void onShoutDown();
    }
}
