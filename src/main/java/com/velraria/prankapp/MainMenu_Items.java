/*
 * Mutable holder for one home-screen menu entry: a string id, a display name, a description, a
 * drawable resource id, a like count, a favourite flag and a Class value. MainActivity fills the
 * name and description from string resources and later overwrites likes from Firestore through
 * setLikes.
 */
package com.velraria.prankapp;

public class MainMenu_Items {
    String name;
    String desc;
    String id;
    int icon_image;
    /**
     * Starts at the constructor value (0 in MainActivity) and is replaced, not incremented, by
     * setLikes.
     */
    int likes;
    /**
     * Not set by the constructor, so it starts as false.
     */
    boolean isClickedFavorited;
    /**
     * Raw Class, such as main_Machine.class; nothing here limits it to an Activity type.
     */
    Class mClass;

    public MainMenu_Items(String id, String name, String desc, int icon_image, int likes, Class mClass) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.icon_image = icon_image;
        this.likes = likes;
        this.mClass = mClass;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isClickedFavorited() {
        return isClickedFavorited;
    }

    public void setClickedFavorited(boolean clickedFavorited) {
        isClickedFavorited = clickedFavorited;
    }

    public Class getmClass() {
        return mClass;
    }

    public void setmClass(Class mClass) {
        this.mClass = mClass;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon_image() {
        return icon_image;
    }

    public void setIcon_image(int icon_image) {
        this.icon_image = icon_image;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
