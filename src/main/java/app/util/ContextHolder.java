/*
 * Wraps a Context, given at construction, in a public field that can be reassigned.
 */
package app.util;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
