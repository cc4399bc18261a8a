// Stand-in for Xiaomi MIMC's token fetcher callback (the in-process chat relay calls it on login).
package com.xiaomi.mimc;

public interface MIMCTokenFetcher {
    /** The token server's JSON answer; a login counts only when it is a JSON object with code 200. */
    String fetchToken();
}
