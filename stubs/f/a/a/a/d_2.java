// Plain stand-in for the speech-translation SDK's configuration (app id, secret), under the name
// the code uses. No speech service is here, so the credentials are not used.
package f.a.a.a;

public class d_2 {
    public d_2(String appId, String secretKey) {
    }
}
