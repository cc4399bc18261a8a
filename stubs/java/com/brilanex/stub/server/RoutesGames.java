package com.brilanex.stub.server;

import static com.brilanex.stub.server.Routes.*;

/** The server stand-in's paths for game catalogue and game detail. */
final class RoutesGames {
    private RoutesGames() {
    }

    static void add() {
    }
}
