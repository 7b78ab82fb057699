package com.nordevan.covertphoto.model;

/**
 * Four public int fields, left, top, x and y, with no behaviour.
 */
public class IconClass {
    public int left;
    public int top;
    public int x;
    public int y;

}
