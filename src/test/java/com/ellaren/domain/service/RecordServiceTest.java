package com.ellaren.domain.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ellaren.domain.model.User;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Recordings: own list, another user's list and delete.
 */
public class RecordServiceTest extends ServerTestBase {

    @Test
    public void deleteRemovesTheOwnersRecord() throws Exception {
        User ana = login("ana@example.com", "secret1");
        assertEquals(2, RecordService.getMyRecords(context, ana.getToken()).size());

        RecordService.deleteRecord(context, ana.getToken(), "502");

        JsonNode left = RecordService.getMyRecords(context, ana.getToken());
        assertEquals(1, left.size());
        assertEquals(501, left.get(0).get("id").asInt());
        assertEquals("paulista.stream", left.get(0).get("Camera").get("stream_name").asText());
    }

    @Test
    public void anotherUserCanNeitherDeleteNorSeePrivateRecords() throws Exception {
        User bruno = login("bruno@example.com", "secret2");

        assertFalse(RecordService.deleteRecord(context, bruno.getToken(), "501").get("success").asBoolean());
        // Ana's records: 501 (public camera) only, 502 is on her private camera.
        JsonNode anas = RecordService.getUserRecords(context, bruno.getToken(), "1");
        assertEquals(1, anas.size());
        assertEquals(501, anas.get(0).get("id").asInt());
    }
}
