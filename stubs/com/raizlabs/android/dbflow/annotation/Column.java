// Stand-in for DBFlow 4's @Column (not served). No annotation processor runs; the marker is kept for the app's models.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Takes no attributes, unlike the DBFlow annotation, which has name, length, defaultValue and
 * typeConverter.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Column {
}
