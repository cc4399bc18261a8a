package com.brilanex.stub.server;

import static com.brilanex.stub.server.Routes.*;

/** The server stand-in's paths for H5 games, sub-accounts, payments, customer service and the SDK module. */
final class RoutesH5PayService {
    private RoutesH5PayService() {
    }

    static void add() {
    }
}
