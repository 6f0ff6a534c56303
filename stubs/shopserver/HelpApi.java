// Stand-in for the shop's web API, on loopback: the help centre (its categories with their
// articles and sub-categories).
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.store.HelpCategory;
import shopserver.store.Store;

import static shopserver.Json.obj;

final class HelpApi implements ShopServer.Area {
    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/HelpCenter/GetHelpCenterData", this::helpCentre);
    }

    /**
     * The help centre (HelpCenterRequestModel): HelpCenterResultModel.helpCenterCategoryList, the
     * top categories, or with oneCategoryID the sub-categories of that one (among which a page that
     * shows one article looks for it: 15 the return policy, 22 the card terms).
     */
    private Answer helpCentre(Req req) {
        int only = req.integer("oneCategoryID", 0);
        HelpCategory one = store.helpCategory(only);
        List<Object> out = new ArrayList<>();
        for (HelpCategory c : only == 0 ? store.help : one == null ? new ArrayList<HelpCategory>() : one.children) {
            out.add(view(c));
        }
        return Answer.ok(obj("helpCenterCategoryList", out));
    }

    private static Map<String, Object> view(HelpCategory c) {
        List<Object> articles = new ArrayList<>();
        for (HelpCategory.Article a : c.articles) {
            articles.add(obj("ID", a.id, "Title", a.title, "Content", a.content));
        }
        List<Object> children = new ArrayList<>();
        for (HelpCategory child : c.children) {
            children.add(view(child));
        }
        return obj("ID", c.id, "DefaultCulureName", c.name, "SonHelpCategorylist", children, "ContentList", articles);
    }
}
