// Stand-in for the VPN SDK (not served here): the partner API's callback for a value or an error.
package com.anchorfree.partner.api.e;

import c.a.f.c.e_2;

public interface b_2<T> {

    void a(e_2 error);

    void b(T value);
}
