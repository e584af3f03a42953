package dev.langchain4j;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks an API that may still change. */
@Documented
@Target(ElementType.TYPE)
public @interface Experimental {
}
