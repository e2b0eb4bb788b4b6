// Stand-in for the offline web cache library (not served by any registry): how the interceptor
// uses its disk cache. Written from the app's calls.
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    /** Plain HTTP caching: the server's cache headers decide. */
    NORMAL,
    /** A cached copy is used whenever there is one; the network only when there is none. */
    FORCE
}
