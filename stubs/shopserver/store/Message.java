// Stand-in for the shop's web API, on loopback: a message (a conversation with the shop's service,
// a user's notice, or a push message sent to devices), in its in-memory store.
package shopserver.store;

public final class Message {
    public final int id;
    /** The user it is for; 0 for a push message to every device. */
    public final int userId;
    /** The message this one answers (a conversation's first message), 0 for a first message. */
    public int parentId;
    public String title;
    public String content;
    /** The in-app link a push message opens, empty for none. */
    public String url = "";
    /** Images sent with the message: URLs separated by commas. */
    public String attachUrl = "";
    /** The order the message asks about, 0 for none. */
    public int orderId;
    public String phone = "";
    public long time;
    public boolean read;
    /** Set when the user wrote the message (to the shop's service). */
    public boolean fromUser;

    public Message(int id, int userId, String title, String content, long time) {
        this.id = id;
        this.userId = userId;
        this.title = title;
        this.content = content;
        this.time = time;
    }
}
