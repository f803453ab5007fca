/*
 * Starts screens either from a ready Intent or from a class name taken relative to the app
 * package. An Activity class gets an Intent flagged FLAG_ACTIVITY_CLEAR_TOP. That Intent, like a
 * ready one, is wrapped in a LaunchTask and passed to AdController.run after AdController.prepare.
 * Any other class is instantiated and its runIntent methods are called reflectively.
 */
package com.mivorio.dev440028.app465670;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    public static void launchIntent(Activity activity, Intent intent) {
        AdController.prepare();
        AdController.run(activity, new LaunchTask(activity, intent));
    }

    public static void launchActivity(Activity activity, String name, String target) {
        // The name is appended to the package name, so name "Foo" in package a.b resolves to class
        // a.b.Foo.
        String className = activity.getPackageName() + "." + name;
        try {
            Class<?> clazz = Class.forName(className);
            if (Activity.class.isAssignableFrom(clazz)) {
                Intent intent = new Intent(activity, clazz);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AdController.prepare();
                AdController.run(activity, new LaunchTask(activity, intent));
            } else {
                // Non-activity classes are instantiated and their runIntent(Activity) method is invoked.
                Object obj = clazz.newInstance();
                Method[] methods = clazz.getDeclaredMethods();
                for (int i = 0; i < methods.length; i++) {
                    Method m = methods[i];
                    // Only methods declared by this class itself are searched, since
                    // getDeclaredMethods skips inherited ones. Each one named runIntent is invoked
                    // with the activity as its only argument.
                    if (m.getName().equals("runIntent")) {
                        try {
                            m.invoke(obj, activity);
                        } catch (InvocationTargetException e) {
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // Reached when no class exists under the derived name; target only labels the log
            // message.
            Log.w("ActivityLauncher", String.format("Unknown class '%1$s' for '%2$s' activity.", className, target));
        } catch (InstantiationException e) {
            Log.w("ActivityLauncher", "Cannot instantiate " + className, e);
        } catch (IllegalAccessException e) {
            Log.w("ActivityLauncher", "Cannot access " + className, e);
        }
    }
}
