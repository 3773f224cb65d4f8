package com.ellaren.domain.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.ellaren.domain.model.User;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Profile edit, password change and camera location (a wrong current password: AuthUseCasesTest).
 */
public class AccountServiceTest extends ServerTestBase {

    @Test
    public void updateUserStoresTheProfile() {
        User ana = login("ana@example.com", "secret1");
        ana.setName("Ana S.");
        ana.setNickname("aninha");

        assertTrue(AccountService.updateUser(context, ana).has("email"));
        assertEquals("aninha", LoginService.login(context, "ana@example.com", "secret1").get("nickname").asText());
    }

    @Test
    public void updateUserRefusesAnotherUsersEmail() {
        User ana = login("ana@example.com", "secret1");
        ana.setEmail("bruno@example.com");

        JsonNode response = AccountService.updateUser(context, ana);

        assertFalse(response.has("success") | response.has("email"));
        assertEquals("RETURN_MESSAGE_EMAIL_BEING_USED", response.get("message").asText());
    }

    @Test
    public void changePasswordReplacesTheOldOne() {
        User bruno = login("bruno@example.com", "secret2");

        assertTrue(AccountService.changePassword(context, bruno, "secret2", "new-pass").get("success").asBoolean());
        assertTrue(LoginService.login(context, "bruno@example.com", "new-pass").get("success").asBoolean());
        assertFalse(LoginService.login(context, "bruno@example.com", "secret2").get("success").asBoolean());
    }

    @Test
    public void updateCameraLocationMovesOnlyTheOwnersCamera() throws Exception {
        User ana = login("ana@example.com", "secret1");
        Location location = new Location("gps");
        location.setLatitude(-23.6);
        location.setLongitude(-46.7);

        assertTrue(AccountService.updateCameraLocation(context, 101, ana.getToken(), location).get("success").asBoolean());
        assertEquals(-23.6, CameraService.getCamera(context, 101).get("latitude").asDouble(), 1e-9);

        // Camera 103 is Bruno's.
        assertFalse(AccountService.updateCameraLocation(context, 103, ana.getToken(), location).get("success").asBoolean());
    }
}
