package uh;

import java.io.IOException;

public interface b_2 {
    b_2 a = new f8.a_2();
    /**
     * Initializing the interface runs checkDefaults once.
     */
    boolean defaultsChecked = checkDefaults();

    /** Runs when the interface is initialized and verifies the default DNS value. */
    static boolean checkDefaults() {
        // (1 & 1) != 0 is always true, so n_2.f is always the value checked.
        l6.e_2.l((1 & 1) != 0 ? n_2.f : null, "defaultDns");
        return true;
    }

    z_2 a(g0_2 request, d0_2 payload) throws IOException;
}
