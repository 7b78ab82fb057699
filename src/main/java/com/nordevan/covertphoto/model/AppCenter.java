package com.nordevan.covertphoto.model;

/**
 * Plain holder for one listed app: its download count, image path, name, rating text and address.
 */
public class AppCenter {

    public int downloads;
    public String image_path;
    public String name;
    public String rating;
    public String url;

    public String getImage_path() {
        return this.image_path;
    }

}
