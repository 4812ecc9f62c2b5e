// Stand-in for the node's HTTP server: marks a method (ctx, FullHttpRequest) as the handler of a
// path and an HTTP method; the path "" takes every path.
package org.syrorio.server.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface URIPath {
    String value() default "";

    HttpMethod method() default HttpMethod.GET;
}
