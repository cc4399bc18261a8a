package com.brilanex.stub.server;

import static com.brilanex.stub.server.Routes.*;

/** The server stand-in's paths for points shop, invites, campaigns and account trading. */
final class RoutesPointsDeal {
    private RoutesPointsDeal() {
    }

    static void add() {
    }
}
