// Stand-in for the VPN SDK (not served here): the partner backend. Its country list is the data file
// countries.txt in stubs/ (a country code and a server count per line), read on every request.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import c.a.i.m.b_2;
import c.a.i.o.o;

import com.anchorfree.partner.api.f.d_2;
import com.anchorfree.partner.api.i.a_2;

public class Backend {

    /** Answers the country list on the main looper. */
    public void c(b_2<a_2> callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            a_2 countries = new a_2(read());
            handler.post(() -> callback.b(countries));
        } catch (o e) {
            handler.post(() -> callback.a(e));
        }
    }

    List<d_2> read() throws o {
        InputStream in = Backend.class.getResourceAsStream("/countries.txt");
        if (in == null) {
            throw new o("countries.txt not found");
        }
        List<d_2> countries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length == 2) {
                    countries.add(new d_2(fields[0], Integer.parseInt(fields[1])));
                }
            }
        } catch (IOException | NumberFormatException e) {
            throw new o("countries.txt unreadable: " + e.getMessage());
        }
        return countries;
    }
}
