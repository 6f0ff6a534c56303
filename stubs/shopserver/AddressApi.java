// Stand-in for the shop's web API, on loopback: the address book (shipping and billing addresses:
// list, add, edit, delete), the countries and provinces, and the place autocomplete the address
// form asks the maps service for.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import shopserver.store.Address;
import shopserver.store.Country;
import shopserver.store.Store;
import shopserver.store.User;

import static shopserver.Json.obj;

final class AddressApi implements ShopServer.Area {
    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.get("/api/country/GetAll", this::countries);
        server.post("/api/country/GetProvinceList", this::provinces);
        server.post("/api/shopcart/LoadAddressList", this::shippingAddresses);
        server.post("/api/UserCenter/GetAddressList", this::addressList);
        server.post("/api/shopcart/AddAddress", this::add);
        server.post("/api/shopcart/EditAddress", this::edit);
        server.post("/api/UserCenter/DeleteAddress", this::delete);
        server.get("/maps/api/place/autocomplete/json", this::places);
    }

    /**
     * Every country the shop delivers to: CountryModel (plain Gson), Data of CountryListModel. The
     * AreaCode is the digits only: AddAddressActivity puts the "+" before it.
     */
    private Answer countries(Req req) {
        List<Object> out = new ArrayList<>();
        for (Country c : store.countries) {
            out.add(obj("ID", String.valueOf(c.id), "ENName", c.name, "ShortName", c.shortName, "AreaCode", digits(c.areaCode),
                    "ProvinceENName", ""));
        }
        return Answer.ok(out);
    }

    /**
     * The provinces or states of a country (ProductRequestModel.countryName): CountryModel, each
     * province's name in ENName (empty when the country has none to choose).
     */
    private Answer provinces(Req req) {
        Country c = store.countryByName(req.str("countryName") == null ? "" : req.str("countryName"));
        List<Object> out = new ArrayList<>();
        if (c != null) {
            int n = 1;
            for (String p : c.provinces) {
                out.add(obj("ID", String.valueOf(c.id * 100 + n++), "ENName", p, "ShortName", "", "AreaCode", digits(c.areaCode),
                        "ProvinceENName", p));
            }
        }
        return Answer.ok(out);
    }

    private static String digits(String areaCode) {
        return areaCode.replaceFirst("^\\+", "");
    }

    private List<Object> views(List<Address> list) {
        List<Object> out = new ArrayList<>();
        for (Address a : list) {
            out.add(Views.address(store, a));
        }
        return out;
    }

    /** The shipping addresses, the default first: ShppingAddressModel (plain Gson, Data a list). */
    private Answer shippingAddresses(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        return Answer.ok(views(sorted(store.addressesOf(u.id, Address.SHIPPING))));
    }

    private static List<Address> sorted(List<Address> list) {
        List<Address> out = new ArrayList<>(list);
        out.sort((a, b) -> Boolean.compare(b.isDefault, a.isDefault));
        return out;
    }

    /** One page of the addresses of a kind (ListRequestModel.addressType 1 shipping, 2 billing): BillingListAddressModel. */
    private Answer addressList(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        int type = req.integer("addressType", Address.SHIPPING);
        List<Address> all = sorted(store.addressesOf(u.id, type));
        return Answer.ok(obj("AddressList", views(Views.page(all, req))));
    }

    /** Adds an address (AddressCreateRequestModel): Data is its id. */
    private Answer add(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        Address a = new Address(store.newId(), u.id);
        String problem = fill(a, req);
        if (problem != null) {
            return Answer.fail(Answer.INVALID, problem);
        }
        List<Address> same = store.addressesOf(u.id, a.type);
        store.addresses.add(a);
        if (a.isDefault || same.isEmpty()) {
            makeDefault(a);
        }
        return Answer.ok(a.id);
    }

    /** Changes an address (AddressCreateRequestModel with addressID): Data is its id. */
    private Answer edit(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        Address a = store.address(req.integer("addressID", 0));
        if (a == null || a.userId != u.id) {
            return Answer.fail(Answer.NOT_FOUND, "No such address.");
        }
        Address changed = new Address(a.id, a.userId);
        String problem = fill(changed, req);
        if (problem != null) {
            return Answer.fail(Answer.INVALID, problem);
        }
        store.addresses.set(store.addresses.indexOf(a), changed);
        if (changed.isDefault) {
            makeDefault(changed);
        } else if (a.isDefault) {
            changed.isDefault = true;
        }
        return Answer.ok(changed.id);
    }

    private void makeDefault(Address a) {
        for (Address other : store.addressesOf(a.userId, a.type)) {
            other.isDefault = other == a;
        }
    }

    /** Copies the form into an address; returns what is missing, or null. */
    private String fill(Address a, Req req) {
        String[] name = text(req, "fullName").split("\\s+", 2);
        a.firstName = name[0];
        a.lastName = name.length > 1 ? name[1] : "";
        a.phone = text(req, "phone");
        a.line1 = text(req, "address1");
        a.line2 = text(req, "address2");
        a.city = text(req, "city");
        a.province = text(req, "province");
        a.zip = text(req, "postCode");
        a.taxId = text(req, "taxID");
        a.countryId = req.integer("countryID", 0);
        a.type = req.integer("eAddressType", Address.SHIPPING) == Address.BILLING ? Address.BILLING : Address.SHIPPING;
        a.isDefault = req.integer("isDefault", 0) == 1;
        a.isAuthMessage = req.integer("isAuthMessage", 0);
        Country c = store.country(a.countryId);
        if (a.firstName.isEmpty()) {
            return "Please enter your full name.";
        }
        if (a.phone.isEmpty()) {
            return "Please enter your phone number.";
        }
        if (a.line1.isEmpty() || a.city.isEmpty()) {
            return "Please enter the street address and the city.";
        }
        if (c == null) {
            return "Please choose a country.";
        }
        if (!c.provinces.isEmpty() && !c.provinces.contains(a.province)) {
            return "Please choose a state or province.";
        }
        return null;
    }

    private static String text(Req req, String key) {
        String v = req.str(key);
        return v == null ? "" : v.trim();
    }

    /** Deletes an address (ListRequestModel.ID); another of its kind becomes the default. */
    private Answer delete(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        Address a = store.address(req.integer("ID", 0));
        if (a == null || a.userId != u.id) {
            return Answer.fail(Answer.NOT_FOUND, "No such address.");
        }
        store.addresses.remove(a);
        List<Address> rest = store.addressesOf(u.id, a.type);
        if (a.isDefault && !rest.isEmpty()) {
            makeDefault(rest.get(0));
        }
        return Answer.ok(true);
    }

    /**
     * The maps service's place autocomplete (query input): {"predictions": [{"description"}],
     * "status"} without the shop's envelope (PlaceCompleteModel), from the places in the store whose
     * text holds every word typed.
     */
    private Answer places(Req req) {
        String input = req.query.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        if (!input.isEmpty()) {
            for (String place : store.places) {
                boolean all = true;
                for (String word : input.split("[\\s,]+")) {
                    all &= place.toLowerCase(Locale.ROOT).contains(word);
                }
                if (all) {
                    out.add(obj("description", place, "place_id", "place-" + store.places.indexOf(place)));
                }
            }
        }
        return Answer.json(200, obj("predictions", out, "status", out.isEmpty() ? "ZERO_RESULTS" : "OK"));
    }
}
