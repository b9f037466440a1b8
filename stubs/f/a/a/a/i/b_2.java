// Plain stand-in for the speech-translation SDK's result, under the name the code uses.
package f.a.a.a.i;

public class b_2 {
    private final String text;
    private final int errorCode;
    private final String errorMessage;
    private final String language;
    private final String translation;

    public b_2(String text, int errorCode, String errorMessage, String language, String translation) {
        this.text = text;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.language = language;
        this.translation = translation;
    }

    /** The recognised text. */
    public String a() {
        return text;
    }

    /** 0, or the error code. */
    public int b() {
        return errorCode;
    }

    public String c() {
        return errorMessage;
    }

    /** The source language code. */
    public String d() {
        return language;
    }

    public String e() {
        return translation;
    }
}
