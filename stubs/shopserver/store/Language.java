// Stand-in for the shop's web API, on loopback: a language (culture) of the shop, in its in-memory
// store.
package shopserver.store;

public final class Language {
    /** The CultureID the app sends. */
    public final int id;
    /** e.g. EN. */
    public final String code;
    public final String name;

    public Language(int id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }
}
