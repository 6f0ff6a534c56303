// Stand-in for the shop's web API, on loopback: the category tab's routes (the category tree, a
// category's advert).
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import shopserver.store.Ad;
import shopserver.store.Category;
import shopserver.store.Store;

final class CategoryApi implements ShopServer.Area {
    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/leimu/getall", this::categories);
        server.post("/api/Publicize/GetNavPublicize", this::navPublicize);
    }

    /**
     * The category tree as one flat list (LeiMuRequestModel; a leiMuID narrows it to that
     * subtree): GateGoryModel, whose Data is the list of ChildBean.
     */
    private Answer categories(Req req) {
        int root = req.integer("leiMuID", 0);
        Set<Integer> wanted = root > 0 ? store.subtree(root) : null;
        List<Object> out = new ArrayList<>();
        for (Category c : store.categories) {
            if (wanted == null || wanted.contains(c.id)) {
                out.add(Views.category(req, store, c));
            }
        }
        return Answer.ok(out);
    }

    /** The advert over a category's page (IndexRequestModel.LeiMuID): PubliczeListModel. */
    private Answer navPublicize(Req req) {
        int leiMuId = req.integer("LeiMuID", 0);
        List<Ad> ads = leiMuId == 0 ? new ArrayList<>()
                : store.ads(Ad.Position.CATEGORY_NAV, leiMuId, System.currentTimeMillis());
        return Answer.ok(Views.publicizeList(req, ads));
    }
}
