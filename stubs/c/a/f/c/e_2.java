// Stand-in for the VPN SDK (not served here): the partner API's error.
package c.a.f.c;

public class e_2 extends Exception {

    public e_2(String message) {
        super(message);
    }
}
