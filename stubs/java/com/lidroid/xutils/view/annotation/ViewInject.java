// Stand-in for xUtils (com.lidroid.xutils), which no registry serves: the annotation that
// ViewUtils.inject reads.
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {

    /** The id of the view that the field gets. */
    int value();

}
