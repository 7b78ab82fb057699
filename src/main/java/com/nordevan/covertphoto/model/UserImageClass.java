package com.nordevan.covertphoto.model;

/**
 * Holds a rectangle as int left, top, width and height, with no behaviour.
 */
public class UserImageClass {

    public int height;
    public int left;
    public int top;
    public int width;

}
