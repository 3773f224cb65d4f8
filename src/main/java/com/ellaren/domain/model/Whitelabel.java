/*
 * Plain data holder for a whitelabel's id, name, slug and main domain. It is marked @Parcel so
 * that Whitelabel$$Parcelable can move it through an Android Parcel using its public fields and
 * four-argument constructor.
 */
package com.ellaren.domain.model;

import org.parceler.Parcel;

@Parcel
public class Whitelabel {

    public static final String TAG = "Whitelabel";

    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String SLUG = "slug";
    public static final String MAIN_DOMAIN = "main_domain";

    /**
     * Defaults of 0 and empty strings mean a no-arg instance has no null fields, though the
     * four-argument constructor can still store null.
     */
    public int id = 0;
    public String name = "";
    public String slug = "";
    public String mainDomain = "";

    public Whitelabel() {}

    public Whitelabel(int id, String name, String slug, String mainDomain) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.mainDomain = mainDomain;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getMainDomain() {
        return mainDomain;
    }

    public void setMainDomain(String mainDomain) {
        this.mainDomain = mainDomain;
    }
}
