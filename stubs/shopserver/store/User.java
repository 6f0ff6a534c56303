// Stand-in for the shop's web API, on loopback: a shop account in its in-memory store.
package shopserver.store;

import java.util.LinkedHashSet;
import java.util.Set;

public final class User {
    public final int id;
    public String email;
    public String password;
    public String firstName = "";
    public String lastName = "";
    /** The app's codes: 0 male, 1 female, 2 rather not say, -1 not given. */
    public int sex = -1;
    public String birthday = "";
    /** Body measurements from the profile (its size screen: inches, pounds), 0 when not given. */
    public double height;
    public double weight;
    public int bust;
    public int waist;
    public int hip;
    public String dailySize = "";
    /** Image name on this server (see Req.img), empty for none. */
    public String headImage = "";
    /** How the account was made: 0 e-mail, 1 Facebook, 2 Google. */
    public int regType;
    public int userLevel;
    public String inviteCode;
    /** Id of the user whose invite code this user entered, 0 for none. */
    public int invitedBy;
    /** When the user entered the invite code. */
    public long invitedTime;
    public long regDate;
    public long lastLoginDate;
    public int cultureId = 1;
    /** 1 when the user agreed to marketing messages. */
    public int isAuthMessage;
    /** Set once the user confirmed the address by the mail the shop sent. */
    public boolean emailVerified = true;
    /** Set when the user subscribed to the shop's mails. */
    public boolean subscribed;
    /** The id the Facebook or Google sign-in gave (regType 1 or 2), empty otherwise. */
    public String thirdPartyId = "";
    /** The privacy terms version the user agreed to (see Store.privacyTerms). */
    public int termsAgreed = 1;
    /** GDPR requests the user sent (copy or deletion of the data). */
    public final java.util.List<String> dataRequests = new java.util.ArrayList<>();
    /** Set when the account was closed; the app then signs the user out. */
    public boolean cancelled;
    /** SPU ids the user marked as favourites, in the order added. */
    public final Set<Integer> favourites = new LinkedHashSet<>();

    public User(int id, String email, String password) {
        this.id = id;
        this.email = email;
        this.password = password;
    }
}
