package com.github.jasminb.jsonapi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so reflection can read it; only fields may carry it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MapFromRelationshipMeta {
    /**
     * Key for moving meta information into mapped object
     */
    public String value();


    /**
     * Getter for the field on the resource object
     */
    public String attribute();
}
