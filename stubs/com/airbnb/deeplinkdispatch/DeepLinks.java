// Stand-in for DeepLinkDispatch 1.x's @DeepLinks (com.airbnb:deeplinkdispatch 1.3, not on Maven
// Central): the URI templates an activity answers. Kept at run time, since the stand-in
// DeepLinkActivity reads it instead of a generated registry.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DeepLinks {
    String[] value();
}
