package app.filter;

import android.graphics.Bitmap;

import d.o.a.b.a_2;

/**
 * Filter item holding a preview bitmap and its filter
 */
 public class FilterItem {
    /**
     * Null until assigned; options is set for every new item.
     */
    public Bitmap bitmap = null;
    public a_2 options = new a_2 ();
}
