// Stand-in for com.google.firebase.firestore.IgnoreExtraProperties. The stand-in's toObject ignores
// unknown fields for every class, so the annotation is only a marker.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
