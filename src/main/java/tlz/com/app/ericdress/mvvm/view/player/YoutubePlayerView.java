/*
 * Builds an HTML page around YouTube's IFrame player, loads it into this WebView and links page
 * and Java both ways. initialize() turns scripts on, sends the console to the listener, registers
 * a PlayerBridge under BRIDGE_NAME and loads the page that buildPlayerPage() writes. The page's
 * player events call the bridge, which updates mPlayerState and passes each event on to the
 * listener. play(), pause() and stop() work the other way, running page functions through
 * javascript: URLs. The bridge name and the page's function names appear both in Java and in the
 * page text, so they must change together.
 */
package tlz.com.app.ericdress.mvvm.view.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * YouTube播放器
 * <p>
 * A WebView that plays a YouTube video through YouTube's IFrame player API. initialize() loads the
 * player page for a video id; play(), pause() and stop() drive the player; its events come back
 * through the YouTubeListener, on the WebView's script thread, and its state is kept for
 * getPlayerState().
 */
public class YoutubePlayerView extends WebView {

    /**
     * NONE is the state after initialize() until the page reports one, and the state for any
     * number the bridge's switch does not map.
     */
    public enum STATE {
        UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, CUED, NONE
    }

    public interface YouTubeListener {
        void onReady();

        void onStateChange(STATE state);

        /**
         * arg is String(e.data) of the API event, passed on unparsed; the rate, error and
         * API-change callbacks get their text the same way.
         */
        void onPlaybackQualityChange(String arg);

        void onPlaybackRateChange(String arg);

        void onError(String arg);

        void onApiChange(String arg);

        /**
         * Called about once a second by a 1000 ms page timer, only while the player is playing,
         * with the current time in seconds, or 0 if the page's text does not parse.
         */
        void onCurrentSecond(double second);

        /**
         * Called once, when the player is ready, with the length in seconds as the player reports
         * it at that moment.
         */
        void onDuration(double duration);

        /**
         * Receives every console message the page writes.
         */
        void logs(String log);
    }

    /**
     * The page reaches the bridge by this name; the script text built in buildPlayerPage() calls
     * its methods through it.
     */
    private static final String BRIDGE_NAME = "PlayerBridge";

    /**
     * volatile because the bridge writes it on WebView's background thread for JavaScript
     * interface calls, while getPlayerState() may read it on another thread.
     */
    private volatile STATE mPlayerState = STATE.NONE;
    private YouTubeListener mYouTubeListener;

    public YoutubePlayerView(Context context) {
        super(context);
    }

    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the player for the video videoId. autoPlay starts it once it is ready, showControls
     * shows the player's own controls, loop plays the video again when it ends. listener may be
     * null.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initialize(String videoId, boolean autoPlay, boolean showControls, boolean loop, YouTubeListener listener) {
        mYouTubeListener = listener;
        // A new page starts with no state, so a state left from an earlier video is dropped.
        mPlayerState = STATE.NONE;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets playVideo() called from script start playback without a tap, which autoPlay and
        // play() rely on.
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // The player page's console goes to the listener's log.
                if (mYouTubeListener != null) {
                    mYouTubeListener.logs(consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // The bridge from an earlier call is removed first. The new one is added before the load
        // because an injected object only becomes visible to the page on its next load.
        removeJavascriptInterface(BRIDGE_NAME);
        addJavascriptInterface(new PlayerBridge(), BRIDGE_NAME);
        // With a YouTube base URL the page runs with that origin rather than as an opaque data
        // page.
        loadDataWithBaseURL("https://www.youtube.com", buildPlayerPage(videoId, autoPlay, showControls, loop),
                "text/html", "utf-8", null);
    }

    public STATE getPlayerState() {
        return mPlayerState;
    }

    public void play() {
        // Runs the page's playVideo(), which does nothing until the player object exists; pause()
        // and stop() are guarded the same way.
        loadUrl("javascript:playVideo()");
    }

    public void pause() {
        loadUrl("javascript:pauseVideo()");
    }

    public void stop() {
        loadUrl("javascript:stopVideo()");
    }

    /**
     * The video id enters the script only through jsString(), so its characters cannot leave the
     * string literal. onReady reports readiness and duration, and with autoPlay it also starts
     * playback from script, besides setting the autoplay player variable. onStateChange passes the
     * raw state number and runs the one-second timer only while the state is 1 (playing); it
     * clears the old timer first, so two timers never run at once.
     */
    private static String buildPlayerPage(String videoId, boolean autoPlay, boolean showControls, boolean loop) {
        // null becomes an empty id, and surrounding spaces are dropped.
        String id = videoId == null ? "" : videoId.trim();
        return "<!DOCTYPE html><html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>html,body{margin:0;padding:0;width:100%;height:100%;background:#000;overflow:hidden}"
                + "#player{width:100%;height:100%}</style></head><body><div id=\"player\"></div>"
                + "<script src=\"https://www.youtube.com/iframe_api\"></script><script>"
                + "var player;var timer;"
                + "function onYouTubeIframeAPIReady(){player=new YT.Player('player',{width:'100%',height:'100%',"
                + "videoId:" + jsString(id) + ","
                // A looping video needs itself as its playlist.
                + "playerVars:{playsinline:1,rel:0,autoplay:" + (autoPlay ? 1 : 0)
                + ",controls:" + (showControls ? 1 : 0)
                + (loop ? ",loop:1,playlist:" + jsString(id) : "") + "},"
                + "events:{onReady:function(e){" + BRIDGE_NAME + ".onReady();"
                + BRIDGE_NAME + ".onDuration(String(player.getDuration()));"
                + (autoPlay ? "player.playVideo();" : "") + "},"
                + "onStateChange:function(e){" + BRIDGE_NAME + ".onStateChange(e.data);"
                + "if(e.data==1){clearInterval(timer);timer=setInterval(function(){"
                + BRIDGE_NAME + ".onCurrentSecond(String(player.getCurrentTime()));},1000);}"
                + "else{clearInterval(timer);}},"
                + "onPlaybackQualityChange:function(e){" + BRIDGE_NAME + ".onPlaybackQualityChange(String(e.data));},"
                + "onPlaybackRateChange:function(e){" + BRIDGE_NAME + ".onPlaybackRateChange(String(e.data));},"
                + "onError:function(e){" + BRIDGE_NAME + ".onError(String(e.data));},"
                + "onApiChange:function(e){" + BRIDGE_NAME + ".onApiChange(String(e.data));}}});}"
                + "function playVideo(){if(player&&player.playVideo){player.playVideo();}}"
                + "function pauseVideo(){if(player&&player.pauseVideo){player.pauseVideo();}}"
                + "function stopVideo(){if(player&&player.stopVideo){player.stopVideo();}}"
                + "</script></body></html>";
    }

    /**
     * A JavaScript string literal holding value.
     */
    private static String jsString(String value) {
        StringBuilder out = new StringBuilder("'");
        for (char c : value.toCharArray()) {
            if (Character.isLetterOrDigit(c) || c == '-' || c == '_') {
                out.append(c);
            } else {
                // Each UTF-16 char is escaped on its own; JavaScript joins a surrogate pair back
                // together from its two escapes.
                out.append(String.format("\\u%04x", (int) c));
            }
        }
        return out.append('\'').toString();
    }

    /**
     * The page sends numbers as text. Text that does not parse gives 0 instead of an exception on
     * the bridge thread.
     */
    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Receives the player's events from the page.
     */
    private class PlayerBridge {
        @JavascriptInterface
        public void onReady() {
            if (mYouTubeListener != null) {
                mYouTubeListener.onReady();
            }
        }

        /**
         * The IFrame API's state numbers: -1 unstarted, 0 ended, 1 playing, 2 paused, 3 buffering,
         * 5 cued.
         */
        @JavascriptInterface
        public void onStateChange(int state) {
            // The result is stored before the listener is told, so getPlayerState() already
            // returns the new state inside onStateChange().
            switch (state) {
                case -1:
                    mPlayerState = STATE.UNSTARTED;
                    break;
                case 0:
                    mPlayerState = STATE.ENDED;
                    break;
                case 1:
                    mPlayerState = STATE.PLAYING;
                    break;
                case 2:
                    mPlayerState = STATE.PAUSED;
                    break;
                case 3:
                    mPlayerState = STATE.BUFFERING;
                    break;
                case 5:
                    mPlayerState = STATE.CUED;
                    break;
                default:
                    mPlayerState = STATE.NONE;
                    break;
            }
            if (mYouTubeListener != null) {
                mYouTubeListener.onStateChange(mPlayerState);
            }
        }

        @JavascriptInterface
        public void onPlaybackQualityChange(String arg) {
            if (mYouTubeListener != null) {
                mYouTubeListener.onPlaybackQualityChange(arg);
            }
        }

        @JavascriptInterface
        public void onPlaybackRateChange(String arg) {
            if (mYouTubeListener != null) {
                mYouTubeListener.onPlaybackRateChange(arg);
            }
        }

        @JavascriptInterface
        public void onError(String arg) {
            if (mYouTubeListener != null) {
                mYouTubeListener.onError(arg);
            }
        }

        @JavascriptInterface
        public void onApiChange(String arg) {
            if (mYouTubeListener != null) {
                mYouTubeListener.onApiChange(arg);
            }
        }

        @JavascriptInterface
        public void onCurrentSecond(String second) {
            if (mYouTubeListener != null) {
                mYouTubeListener.onCurrentSecond(parseDouble(second));
            }
        }

        @JavascriptInterface
        public void onDuration(String duration) {
            if (mYouTubeListener != null) {
                mYouTubeListener.onDuration(parseDouble(duration));
            }
        }
    }
}
