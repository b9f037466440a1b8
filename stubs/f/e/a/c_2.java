// Stand-in for XXPermissions' OnPermissionCallback, under the name the code uses.
package f.e.a;

import java.util.List;

public interface c_2 {
    /** Denied; doNotAskAgain when one of them may no longer be asked for. */
    void a(List<String> permissions, boolean doNotAskAgain);

    /** Granted; all when every requested permission is. */
    void b(List<String> permissions, boolean all);
}
