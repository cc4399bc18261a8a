package com.brilanex.stub.server;

import static com.brilanex.stub.server.Routes.*;

/** The server stand-in's paths for login, registration, binding, my page and settings. */
final class RoutesAccount {
    private RoutesAccount() {
    }

    static void add() {
    }
}
