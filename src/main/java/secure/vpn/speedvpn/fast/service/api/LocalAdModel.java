package secure.vpn.speedvpn.fast.service.api;

/**
 * An in-house ad entry; AdsManager.localAds only names the type and nothing reads a field.
 */
public class LocalAdModel {
}
