/*
 * Orders camera lists for display: in place by title or by distance from the user, or into a new
 * collection with enabled cameras ahead of disabled ones. The enabledFirst methods leave their
 * input untouched and keep each group's original relative order.
 */
package com.ellaren.util;

import com.ellaren.domain.model.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;

public class CameraSorter {

    public static void sortByTitle(ArrayList<Camera> cameras) {
        Collections.sort(cameras, new Comparator<Object>() {

            public int compare(Object object1, Object object2) {
                return compareByTitle((Camera) object1, (Camera) object2);
            }

            public int compareByTitle(Camera camera1, Camera camera2) {
                // Upper-casing both titles makes the order ignore case, so "beta" and "Beta"
                // compare equal and keep their existing order.
                return camera1.getTitle().toUpperCase().compareTo(camera2.getTitle().toUpperCase());
            }
        });
    }

    /**
     * Sorts in place, nearest first, comparing distances exactly. Collections.sort is stable,
     * so equal distances keep their order.
     */
    public static void sortByDistance(ArrayList<Camera> cameras) {
        Collections.sort(cameras, new Comparator<Object>() {

            public int compare(Object object1, Object object2) {
                return compareByDistance((Camera) object1, (Camera) object2);
            }

            public int compareByDistance(Camera camera1, Camera camera2) {
                return Double.compare(camera1.getDistanceOfUser(), camera2.getDistanceOfUser());
            }
        });
    }


    /**
     * Both groups are LinkedHashSets, so cameras that are equal by Camera's equals appear only
     * once in the result. For example, [A off, B on, A off] gives [B, A].
     */
    public static ArrayList<Camera> enabledFirst(ArrayList<Camera> cameras) {
        ArrayList<Camera> sorted = new ArrayList<>(cameras.size());

        LinkedHashSet<Camera> enables = new LinkedHashSet<>();
        LinkedHashSet<Camera> disables = new LinkedHashSet<>();

        for(Camera c : cameras) {
            if(c.isEnabled()) enables.add(c);
            else disables.add(c);
        }
        sorted.addAll(enables);
        sorted.addAll(disables);

        return sorted;
    }

    /**
     * Same split as the list version, returning a new set with the enabled cameras first.
     */
    public static LinkedHashSet<Camera> enabledFirst(LinkedHashSet<Camera> cameras) {
        LinkedHashSet<Camera> sorted = new LinkedHashSet<>(cameras.size());

        LinkedHashSet<Camera> enables = new LinkedHashSet<>();
        LinkedHashSet<Camera> disables = new LinkedHashSet<>();

        for(Camera c : cameras) {
            if(c.isEnabled()) enables.add(c);
            else disables.add(c);
        }
        sorted.addAll(enables);
        sorted.addAll(disables);

        return sorted;
    }

}
