// Plain stand-in for the speech-translation SDK's languages, under the name the code uses; a() is
// the language code.
package f.a.a.a.i;

public enum a {
    Chinese("zh"), English("en"), Japanese("ja"), Korean("ko"), Thai("th"), German("de"), Russian("ru"),
    French("fr"), Spanish("es");

    private final String code;

    a(String code) {
        this.code = code;
    }

    public String a() {
        return code;
    }
}
