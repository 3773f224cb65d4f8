package com.ellaren.domain.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ellaren.domain.model.User;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

public class DashboardServiceTest extends ServerTestBase {

    @Test
    public void dashboardListsItsCameras() {
        User ana = login("ana@example.com", "secret1");

        JsonNode dashboards = DashboardService.getDashboard(context, ana.getToken());

        assertEquals(1, dashboards.size());
        JsonNode cameras = dashboards.get(0).get("CameraDashboard");
        assertEquals(2, cameras.size());
        assertEquals("30dias", cameras.get(0).get("Plan").get("slug").asText());
        assertEquals(0, DashboardService.getDashboard(context, login("bruno@example.com", "secret2").getToken()).size());
    }

    @Test
    public void dashboardWithoutTokenIsNoList() {
        assertFalse(DashboardService.getDashboard(context, null).isArray());
    }
}
