package app.net;

import h.C;
import h.J;
import h.O;
import h.a.c.g_2;

/**
 * Rebuilds each outgoing request with two fixed headers.
 */
public final class AuthHeaderInterceptor implements C {
    @Override
    public O a(C.a_2 chain) {
        g_2 realChain = (g_2) chain;
        J.a_2 c = realChain.e.c();
        c.c.a("Authorization", "com.example.postermaker");
        c.c.a("content-type", "application/json");
        // The rebuilt request is passed on, so every call through this chain carries both headers.
        return realChain.a(c.a(), realChain.b, realChain.c);
    }
}
