package com.ellaren.domain.model;

/**
 * A country name collected while parsing cameras. Kept in a HashSet, so equality is by name.
 */
public class Country {

    private String name;

    public Country(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Country
                && (name == null ? ((Country) obj).name == null : name.equals(((Country) obj).name));
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
