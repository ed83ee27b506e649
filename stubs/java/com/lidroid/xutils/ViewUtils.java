// Stand-in for xUtils (com.lidroid.xutils), which no registry serves: view injection only.
package com.lidroid.xutils;

import android.app.Activity;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public final class ViewUtils {

    private ViewUtils() {}

    /** Sets each field marked @ViewInject, of the activity's class and its superclasses, to its view. */
    public static void inject(Activity activity) {
        for (Class<?> type = activity.getClass(); type != null && type != Activity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    try {
                        field.setAccessible(true);
                        field.set(activity, activity.findViewById(inject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

}
