/*
 * Jackson ObjectMapper that ignores unknown JSON properties instead of failing deserialization on
 * them.
 */
package com.ellaren.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class LenientObjectMapper extends ObjectMapper {
    public LenientObjectMapper() {
        super();
        this.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
}
