// Stand-in for the shop's web API, on loopback: a mail the shop sent (a password reset, an address
// check), kept in its in-memory store instead of being sent.
package shopserver.store;

public final class Mail {
    public final String to;
    public final String subject;
    public final String text;
    public final long time;

    public Mail(String to, String subject, String text, long time) {
        this.to = to;
        this.subject = subject;
        this.text = text;
        this.time = time;
    }
}
