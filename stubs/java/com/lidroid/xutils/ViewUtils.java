// Stand-in for xUtils (com.lidroid.xutils), which no registry serves: view injection and the
// binding of event handlers by annotation, done by reflection at inject time.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lidroid.xutils.view.annotation.event.OnLongClick;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;
import com.lidroid.xutils.view.annotation.event.OnTouch;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The walk up the superclasses stops at Object or at the first class whose name starts with
 * android. Each bound listener later calls its method through call. call passes only as many event
 * arguments as the method declares, so an item-click method taking three parameters gets no row
 * id. It rethrows a runtime exception thrown inside the method unchanged.
 */
public final class ViewUtils {

    private ViewUtils() {}

    /** Injects the activity's own views: fields marked @ViewInject and methods marked @On*. */
    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    /**
     * Sets each field marked @ViewInject, of the handler's class and its superclasses, to the view
     * of that id under root, and binds each method marked @OnClick, @OnLongClick, @OnTouch,
     * @OnItemClick or @OnRadioGroupCheckedChange to the views of its ids.
     */
    public static void inject(Object handler, View root) {
        for (Class<?> type = handler.getClass(); type != null && type != Object.class
                && !type.getName().startsWith("android."); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    try {
                        field.setAccessible(true);
                        field.set(handler, root.findViewById(inject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (Method method : type.getDeclaredMethods()) {
                bind(handler, root, method);
            }
        }
    }

    private static void bind(final Object handler, View root, final Method method) {
        method.setAccessible(true);
        OnClick click = method.getAnnotation(OnClick.class);
        if (click != null) {
            for (int id : click.value()) {
                View view = root.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            call(handler, method, v);
                        }
                    });
                }
            }
        }
        OnLongClick longClick = method.getAnnotation(OnLongClick.class);
        if (longClick != null) {
            for (int id : longClick.value()) {
                View view = root.findViewById(id);
                if (view != null) {
                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return Boolean.TRUE.equals(call(handler, method, v));
                        }
                    });
                }
            }
        }
        OnTouch touch = method.getAnnotation(OnTouch.class);
        if (touch != null) {
            for (int id : touch.value()) {
                View view = root.findViewById(id);
                if (view != null) {
                    view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return Boolean.TRUE.equals(call(handler, method, v, event));
                        }
                    });
                }
            }
        }
        OnItemClick itemClick = method.getAnnotation(OnItemClick.class);
        if (itemClick != null) {
            for (int id : itemClick.value()) {
                View view = root.findViewById(id);
                if (view instanceof AdapterView) {
                    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
                            call(handler, method, parent, v, position, rowId);
                        }
                    });
                }
            }
        }
        OnRadioGroupCheckedChange checked = method.getAnnotation(OnRadioGroupCheckedChange.class);
        if (checked != null) {
            for (int id : checked.value()) {
                View view = root.findViewById(id);
                if (view instanceof RadioGroup) {
                    ((RadioGroup) view).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            call(handler, method, group, checkedId);
                        }
                    });
                }
            }
        }
    }

    /** Calls the handler's method with as many of the event's arguments as it takes. */
    private static Object call(Object handler, Method method, Object... args) {
        Object[] taken = new Object[method.getParameterTypes().length];
        System.arraycopy(args, 0, taken, 0, Math.min(taken.length, args.length));
        try {
            return method.invoke(handler, taken);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

}
