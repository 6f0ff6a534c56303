/*
 * Event message sent through RxBus, carrying an int type code, an optional data payload and a
 * favourite flag. Subscribers tell events apart by comparing getType() with the constants below.
 * The setters return this for chaining, and post() sends the event as a plain, non-sticky post.
 */
package tlz.com.app.ericdress.utils;

import java.io.Serializable;

public class RxInfo implements Serializable {

    /**
     * Codes are plain ints compared by value. Nothing ties a code to a payload class, so senders
     * and subscribers must agree on what data holds for each code.
     */
    public static final int EVENT_101 = 101;

    public static final int EVENT_201 = 201;
    public static final int EVENT_202 = 202;
    public static final int EVENT_203 = 203;

    public static final int EVENT_300 = 300;

    public static final int EVENT_301 = 301;

    public static final int EVENT_401 = 401;

    public static final int EVENT_501 = 501;

    public static final int EVENT_601 = 601;

    public static final int EVENT_666 = 666;

    public static final int EVENT_701 = 701;

    public static final int EVENT_801 = 801;

    public static final int EVENT_802 = 802;
    public static final int EVENT_803 = 803;

    public static final int EVENT_886 = 886;

    public static final int EVENT_888 = 888;

    public static final int EVENT_999 = 999;

    public static final int EVENT_1001 = 1001;
    public static final int EVENT_1002 = 1002;

    public static final int EVENT_1011 = 1011;
    public static final int EVENT_1012 = 1012;

    public static final int EVENT_1021 = 1021;
    public static final int EVENT_1022 = 1022;

    public static final int EVENT_1031 = 1031;

    public static final int EVENT_1041 = 1041;
    public static final int EVENT_1042 = 1042;

    //MyFavorite
    public static final int EVENT_1051 = 1051;

    public static final int EVENT_1061 = 1061;

    public static final int EVENT_2000 = 2000;
    public static final int EVENT_2001 = 2001;

    public static final int EVENT_9001 = 9001;

    public static final int EVENT_901 = 901;
    public static final int EVENT_902 = 902;
    public static final int EVENT_911 = 911;
    public static final int EVENT_912 = 912;

    //收藏
    private boolean isFavorite = false;

    //type
    private int type;

    //data
    private Object data;

    /**
     * Leaves type at 0, which equals none of the constants, so a subscriber ignores the event
     * until setType is called.
     */
    public RxInfo() {
    }

    public RxInfo(int type) {
        this.type = type;
    }

    public RxInfo(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /**
     * Returns this so a message can be built and sent in one chain: new
     * RxInfo().setType(EVENT_101).setData(x).post().
     */
    public RxInfo setType(int type) {
        this.type = type;
        return this;
    }

    public RxInfo setData(Object data) {
        this.data = data;
        return this;
    }

    public void post() {
        RxBus.post(this);
    }
}
