package com.brilanex.stub.server;

import static com.brilanex.stub.server.Routes.*;

/** The server stand-in's paths for start, home tab, news and downloads. */
final class RoutesHome {
    private RoutesHome() {
    }

    static void add() {
    }
}
