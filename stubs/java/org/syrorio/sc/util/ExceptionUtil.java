// Stand-in for the contract engine's exception helper: a throwable's stack trace as text.
package org.syrorio.sc.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {
    public static String exceptionToString(Throwable e) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
