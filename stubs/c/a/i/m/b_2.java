// Stand-in for the VPN SDK (not served here): a callback for a call that answers a value or fails.
package c.a.i.m;

import c.a.i.o.o;

public interface b_2<T> {

    void a(o e);

    void b(T value);
}
