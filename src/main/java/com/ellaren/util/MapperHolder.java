/*
 * Holds one shared LenientObjectMapper in an enum singleton, which the JVM creates once when
 * INSTANCE is first initialized.
 */
package com.ellaren.util;

public class MapperHolder {

    public enum MapperSingleton {
        INSTANCE;
        private final LenientObjectMapper mapper;

        MapperSingleton() {
            mapper = new LenientObjectMapper();
        }

        public LenientObjectMapper getMapper(){
            return mapper;
        }
    }
}
