package com.brilanex.stub.server;

import static com.brilanex.stub.server.Routes.*;

/** The server stand-in's paths for server openings, gift packs, VIP and vouchers. */
final class RoutesKaifuGiftVip {
    private RoutesKaifuGiftVip() {
    }

    static void add() {
    }
}
