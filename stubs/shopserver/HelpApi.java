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
     * The help centre (HelpCenterRequestModel: oneCategoryID narrows it to that category, 0 all):
     * HelpCenterResultModel.helpCenterCategoryList.
     */
    private Answer helpCentre(Req req) {
        int only = req.integer("oneCategoryID", 0);
        List<Object> out = new ArrayList<>();
        for (HelpCategory c : store.help) {
            if (only == 0 || c.id == only) {
                out.add(view(c));
            }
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
