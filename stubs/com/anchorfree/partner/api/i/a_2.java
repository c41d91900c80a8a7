// Stand-in for the VPN SDK (not served here): the backend's answer listing the countries.
package com.anchorfree.partner.api.i;

import java.util.List;

import com.anchorfree.partner.api.f.d_2;

public class a_2 {

    private final List<d_2> countries;

    public a_2(List<d_2> countries) {
        this.countries = countries;
    }

    public List<d_2> a() {
        return countries;
    }
}
