// Stand-in for RxHttp's cache mode (CacheMode; the library spells its package "cahce").
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Network first; the cached body of the same request when the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
