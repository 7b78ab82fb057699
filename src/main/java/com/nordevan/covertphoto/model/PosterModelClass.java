package com.nordevan.covertphoto.model;

/**
 * Holds three string addresses for an asset, an image and a thumbnail. Only asset_url has a
 * getter.
 */
public class PosterModelClass {

    public String asset_url;
    public String image_url;
    public String thumbnail_url;

    public String getAsset_url() {
        return this.asset_url;
    }
}
