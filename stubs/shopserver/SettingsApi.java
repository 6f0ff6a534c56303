// Stand-in for the shop's web API, on loopback: the settings' lists (currencies, languages) and the
// currency rates.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import shopserver.store.Currency;
import shopserver.store.Language;
import shopserver.store.Store;

import static shopserver.Json.obj;

final class SettingsApi implements ShopServer.Area {
    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.get("/api/Country/GetCurrencyList", this::currencies);
        server.get("/api/Country/GetCultureList", this::languages);
        server.post("/api/Price/GetRate", this::rates);
    }

    /** The currencies to choose from: CurrencyResultModel (plain Gson), Name the code, ShortSymbol the symbol. */
    private Answer currencies(Req req) {
        List<Object> out = new ArrayList<>();
        for (Currency c : store.currencies) {
            out.add(obj("Name", c.code, "ShortSymbol", c.symbol));
        }
        return Answer.ok(out);
    }

    /** The languages to choose from: LanguageResultModel (plain Gson), ID the CultureID. */
    private Answer languages(Req req) {
        List<Object> out = new ArrayList<>();
        for (Language l : store.languages) {
            out.add(obj("ID", l.id, "Text", l.name, "Code", l.code));
        }
        return Answer.ok(out);
    }

    /** The rates against the base currency: RateResultModel, code -> [code, symbol, rate]. */
    private Answer rates(Req req) {
        return Answer.ok(Views.rates(store));
    }
}
