package com.library.zomato.ordering.network.ssl;

import com.library.zomato.ordering.network.SslSocketFactory;

/**
 * HTTPS sockets of the fallback client: the server's chain is checked against the platform's
 * default trust store instead of the pinned one.
 */
public class TrustedSocketFactory extends SslSocketFactory {

    public TrustedSocketFactory() {
        super(null);
    }
}
