// Stand-in for RxHttp's cache mode (CacheMode), under the name the code uses.
package i.f.b;

public enum b_2 {
    /** Network first; the cached body of the same request when the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
