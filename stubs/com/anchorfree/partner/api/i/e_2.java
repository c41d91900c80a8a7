// Stand-in for the VPN SDK (not served here): a helper the list adapters create but do not call.
package com.anchorfree.partner.api.i;

public class e_2 {
}
