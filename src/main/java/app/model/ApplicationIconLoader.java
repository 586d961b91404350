/*
 * Turns an ApplicationInfo model into an icon resource: a() asks the package manager for that
 * app's icon and wraps it in a DrawableResource, ignoring width and height, and the no-argument
 * a() returns a fixed id string.
 */
package app.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import c.c.a.l.i.k;

public class ApplicationIconLoader implements  c.c.a.l.e {
    public final Context context;
    public ApplicationIconLoader(Context context) {
        this.context = context;
    }

    @Override
    public k a(Object model, int width, int height) {
        ApplicationInfo applicationInfo = (ApplicationInfo) model;
        Drawable icon = context.getPackageManager().getApplicationIcon(applicationInfo);
        return new DrawableResource(this,icon);
    }

    @Override
    public String a() {
        return "ApplicationInfoToDrawable";
    }
}
