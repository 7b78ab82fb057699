package com.nordevan.covertphoto.model;

/**
 * Data holder for one text item: its content, font name, colour code, size, rotation, width and
 * position.
 */
public class TextModelClass {
    public String color_code;
    public String fontName;
    public float font_rotation;
    public float size;
    public String text;
    public float w;
    public float x;
    public float y;

}
