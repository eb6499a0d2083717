// Stand-in for the bundled chat SDK's file model (a Java class: its flags are read as properties and as calls).
package com.dordavel.channel.plugin.android.model.rest;

import android.graphics.Point;

public class File {
    private final String name;
    private final String type;
    private final String url;

    public File(String name, String type, String url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    public String getName() { return name; }

    public boolean isImage() { return type != null && type.startsWith("image"); }

    public boolean isVideo() { return type != null && type.startsWith("video"); }

    public boolean isPreviewable() { return isImage() || isVideo(); }

    public String getThumbnailURL(Point size) { return url; }
}
