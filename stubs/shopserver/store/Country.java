// Stand-in for the shop's web API, on loopback: a country the shop delivers to, with its provinces,
// in its in-memory store.
package shopserver.store;

import java.util.ArrayList;
import java.util.List;

public final class Country {
    public final int id;
    public final String name;
    /** ISO code, e.g. US. */
    public final String shortName;
    /** Telephone code, e.g. +1. */
    public final String areaCode;
    /** Provinces or states an address must name; empty when the country has none to choose. */
    public final List<String> provinces = new ArrayList<>();

    public Country(int id, String name, String shortName, String areaCode, String... provinces) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.areaCode = areaCode;
        for (String p : provinces) {
            this.provinces.add(p);
        }
    }
}
