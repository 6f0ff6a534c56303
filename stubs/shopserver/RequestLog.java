// Stand-in for the shop's web API, on loopback: the log of every request it received, for tests
// to check that a request reached it with the values the app computed.
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RequestLog {
    public static final class Entry {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        /** The parsed JSON body, or null. */
        public final JsonObject body;
        public final Map<String, String> form;
        public final String rawBody;
        public final int status;
        /** The answer's text (image answers are logged as "<image>"). */
        public final String answer;
        /** False when no route serves the path. */
        public final boolean served;

        Entry(Req req, int status, String answer, boolean served) {
            this.method = req.method;
            this.path = req.path;
            this.headers = req.headers;
            this.body = req.body;
            this.form = req.form;
            this.rawBody = req.rawBody;
            this.status = status;
            this.answer = answer;
            this.served = served;
        }

        @Override
        public String toString() {
            return method + " " + path + (body != null ? " " + body : rawBody.isEmpty() ? "" : " " + rawBody);
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    synchronized void add(Entry e) {
        entries.add(e);
    }

    public synchronized List<Entry> all() {
        return new ArrayList<>(entries);
    }

    /** Entries whose path equals this one, ignoring letter case and a trailing slash. */
    public synchronized List<Entry> find(String path) {
        String key = ShopServer.routeKey(path);
        List<Entry> out = new ArrayList<>();
        for (Entry e : entries) {
            if (ShopServer.routeKey(e.path).equals(key)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The latest entry for this path, or null. */
    public synchronized Entry last(String path) {
        List<Entry> found = find(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** Requests that no route served, so later work sees what the app asked for. */
    public synchronized List<Entry> unserved() {
        List<Entry> out = new ArrayList<>();
        for (Entry e : entries) {
            if (!e.served) {
                out.add(e);
            }
        }
        return Collections.unmodifiableList(out);
    }

    public synchronized void clear() {
        entries.clear();
    }
}
