package uh;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public interface b_2 {
    b_2 a = new f8.a_2();
    /**
     * Initializing the interface runs checkDefaults once.
     */
    boolean defaultsChecked = checkDefaults();

    /** Runs when the interface is initialized and verifies the default DNS value. */
    static boolean checkDefaults() {
        // (1 & 1) != 0 is always true, so Dns.SYSTEM is always the value checked.
        Intrinsics.checkNotNullParameter((1 & 1) != 0 ? Dns.SYSTEM : null, "defaultDns");
        return true;
    }

    Request a(Route request, Response payload) throws IOException;
}
