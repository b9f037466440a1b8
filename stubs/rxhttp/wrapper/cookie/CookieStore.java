// Stand-in for RxHttp's file cookie store (CookieStore(File)): an okhttp3.CookieJar that keeps persistent cookies in the file (one "domain<TAB>Set-Cookie" a line).
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * This stub has only CookieJar's two methods, while RxHttp's CookieStore can also remove the
 * cookies of one URL or all of them.
 */
public class CookieStore implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public CookieStore(File file) {
        this.file = file;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int tab = line.indexOf('\t');
                HttpUrl url = HttpUrl.parse("http://" + line.substring(0, Math.max(tab, 0)) + "/");
                Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                if (cookie != null) cookies.add(cookie);
            }
        } catch (IOException e) {
            // no file yet
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie c : list) {
            cookies.removeIf(old -> old.name().equals(c.name()) && old.domain().equals(c.domain())
                    && old.path().equals(c.path()));
            cookies.add(c);
        }
        persist();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        if (cookies.removeIf(c -> c.expiresAt() < now)) persist();
        List<Cookie> matching = new ArrayList<>();
        for (Cookie c : cookies) if (c.matches(url)) matching.add(c);
        return matching;
    }

    private void persist() {
        StringBuilder text = new StringBuilder();
        for (Cookie c : cookies) {
            if (c.persistent()) text.append(c.domain()).append('\t').append(c).append('\n');
        }
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the cookies stay in memory
        }
    }
}
