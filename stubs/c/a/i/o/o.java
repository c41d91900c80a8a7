// Stand-in for the VPN SDK (not served here): the VPN client's error.
package c.a.i.o;

import c.a.f.c.e_2;

public class o extends e_2 {

    public o(String message) {
        super(message);
    }
}
