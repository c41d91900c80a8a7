// Stand-in for the VPN SDK (not served here): a callback for a call that completes or fails.
package c.a.i.m;

import c.a.i.o.o;

public interface c_2 {

    /** A callback that ignores both outcomes. */
    c_2 a = new c_2() {
        @Override
        public void a() {
        }

        @Override
        public void b(o e) {
        }
    };

    void a();

    void b(o e);
}
