/*
 * Prints tagged messages and exception traces to standard output, both only while the shared
 * enabled flag is true.
 */
package com.ellaren.util;

public class Logger {
    public static boolean enabled = true;

    public static void log(String message) {
        if (enabled) {
            System.out.println("LOG: " + message);
        }
    }

    public static void logException(Exception e) {
        if (enabled) {
            e.printStackTrace();
        }
    }
}
