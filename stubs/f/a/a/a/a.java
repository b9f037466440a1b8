// Plain stand-in for the speech-translation SDK's result listener, under the name the code uses.
package f.a.a.a;

import f.a.a.a.i.b_2;

public interface a {
    /** code 0: a result is delivered (its own b() tells whether it holds an error). */
    void a(int code, b_2 result);
}
