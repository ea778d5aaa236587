// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.hg.superflight.comm.WapConstant;

/** The older screens' calls that no other area serves: the help cards on sale (CompanyIntroductionActivity). */
final class Older {

    private Older() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;

        // The help cards on sale now, a page of them.
        server.route("card/help", c -> {
            c.member();
            List<Map<String, Object>> help = new ArrayList<>();
            for (Cards.Card card : store.cards) {
                if (WapConstant.CARD_TYPE_HELP.equals(card.cardType) && card.endDate >= System.currentTimeMillis()) {
                    help.add(Map.of("id", card.id, "name", card.name, "price", card.price, "endDate", card.endDate));
                }
            }
            return StubServer.page(help, c.param("pageNo"));
        });
    }
}
