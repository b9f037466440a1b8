// Stand-in for RxHttp's cache settings (RxHttpPlugins.setCache / setExcludeCacheKeys): one response
// body per request in a directory, used by RxHttpFormParam.
package rxhttp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    static File dir;
    static long maxSize;
    static CacheMode mode;
    static final Set<String> excludedKeys = new HashSet<>();

    private RxHttpPlugins() {
    }

    public static void setCache(File cacheDir, long maxBytes, CacheMode cacheMode) {
        dir = cacheDir;
        maxSize = maxBytes;
        mode = cacheMode;
    }

    /** Parameters left out of the cache key. */
    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static boolean excluded(String key) {
        return excludedKeys.contains(key);
    }

    /** The cached body for the key, or null (no cache, or none stored). */
    public static synchronized String read(String key) {
        if (mode == null) return null;
        File f = new File(dir, key);
        try {
            return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores a body, then drops the oldest entries while the directory is over its size. */
    public static synchronized void write(String key, String body) {
        if (mode == null) return;
        try {
            dir.mkdirs();
            Files.write(new File(dir, key).toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        for (int n = 0; total > maxSize && n < files.length; n++) {
            total -= files[n].length();
            files[n].delete();
        }
    }
}
