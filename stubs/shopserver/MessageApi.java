// Stand-in for the shop's web API, on loopback: messages in the account (the list of notices and
// conversations with the service, one conversation, writing to the service with photos).
package shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import shopserver.store.Message;
import shopserver.store.Order;
import shopserver.store.Store;
import shopserver.store.User;

import static shopserver.Json.obj;

final class MessageApi implements ShopServer.Area {
    /** User_message_website.MessageStatus: read shows the read icon. */
    private static final int UNREAD = 1;
    private static final int READ = 2;
    /** AdminID: 0 the user wrote it, 1 the shop did (the conversation view's two row kinds). */
    private static final int BY_USER = 0;
    private static final int BY_SHOP = 1;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/UserCenter/GetMessageList", this::list);
        server.post("/api/UserCenter/GetMessageDetail", this::conversation);
        server.post("/api/UserCenter/SendMessage", this::send);
    }

    private Map<String, Object> view(Message m, boolean read) {
        return obj(
                "ID", m.id,
                "AdminID", m.fromUser ? BY_USER : BY_SHOP,
                "Title", m.title,
                "Content", m.content,
                "AttachURL", m.attachUrl,
                "MessageStatus", read ? READ : UNREAD,
                "CreateTimeStr", new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US).format(new Date(m.time)));
    }

    private List<Message> thread(Message first) {
        List<Message> out = new ArrayList<>();
        out.add(first);
        for (Message m : store.messages) {
            if (m.parentId == first.id) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong(m -> m.time));
        return out;
    }

    private boolean threadRead(Message first) {
        for (Message m : thread(first)) {
            if (!m.fromUser && !m.read) {
                return false;
            }
        }
        return true;
    }

    /**
     * One page of the user's notices and conversations, the latest activity first
     * (MessageListRequestModel): MessageListResultModel; a conversation with an unread answer is
     * unread.
     */
    private Answer list(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        List<Message> firsts = new ArrayList<>();
        for (Message m : store.messages) {
            if (m.userId == u.id && m.parentId == 0) {
                firsts.add(m);
            }
        }
        firsts.sort(Comparator.comparingLong((Message m) -> -latest(m)));
        List<Object> out = new ArrayList<>();
        for (Message m : Views.page(firsts, req)) {
            out.add(view(m, threadRead(m)));
        }
        return Answer.ok(obj("messageList", out));
    }

    private long latest(Message first) {
        long t = first.time;
        for (Message m : thread(first)) {
            t = Math.max(t, m.time);
        }
        return t;
    }

    /**
     * A conversation (MessageDetailRequestModel.iD, the first message or any in it), oldest first:
     * MessageDetailResultModel.userMessageWebsiteList. Opening it reads it.
     */
    private Answer conversation(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        Message m = store.message(req.integer("iD", 0));
        if (m == null || m.userId != u.id) {
            return Answer.fail(Answer.NOT_FOUND, "No such message.");
        }
        Message first = m.parentId == 0 ? m : store.message(m.parentId);
        List<Object> out = new ArrayList<>();
        for (Message each : thread(first)) {
            each.read = true;
            out.add(view(each, true));
        }
        return Answer.ok(obj("userMessageWebsiteList", out));
    }

    /**
     * Writes to the service (UserMessageRequestModel: title, content, orderID, phone, attachURL the
     * uploaded photos, parentId to answer in a conversation): Data is the new message's id.
     */
    private Answer send(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        String content = req.str("content") == null ? "" : req.str("content").trim();
        String attach = req.str("attachURL") == null ? "" : req.str("attachURL");
        if (content.isEmpty() && attach.isEmpty()) {
            return Answer.fail(Answer.INVALID, "Please write your message.");
        }
        int parentId = req.integer("parentId", 0);
        Message parent = parentId == 0 ? null : store.message(parentId);
        if (parentId != 0 && (parent == null || parent.userId != u.id)) {
            return Answer.fail(Answer.NOT_FOUND, "No such conversation.");
        }
        int orderId = req.integer("orderID", 0);
        Order o = store.order(orderId);
        if (orderId != 0 && (o == null || o.userId != u.id)) {
            return Answer.fail(Answer.INVALID, "There is no such order in your account.");
        }
        String title = req.str("title");
        Message m = new Message(store.newId(), u.id,
                title == null || title.isEmpty() ? (parent == null ? "Message" : "Re: " + parent.title) : title,
                content, System.currentTimeMillis());
        m.fromUser = true;
        m.read = true;
        m.parentId = parent == null ? 0 : (parent.parentId == 0 ? parent.id : parent.parentId);
        m.attachUrl = attach;
        m.orderId = orderId;
        m.phone = req.str("phone") == null ? "" : req.str("phone");
        store.messages.add(m);
        return Answer.ok(m.id, "Your message has been sent.");
    }
}
