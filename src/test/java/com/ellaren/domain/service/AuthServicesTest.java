package com.ellaren.domain.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Facebook login, whitelabel and password recovery (e-mail login, sign-up and the session check
 * are in AuthUseCasesTest).
 */
public class AuthServicesTest extends ServerTestBase {

    @Test
    public void facebookLoginCreatesTheAccountOnceAndLinksIt() {
        JsonNode first = FacebookLoginService.loginWithFacebook(context, "Dora", "dora@example.com", "fb-77");
        JsonNode second = FacebookLoginService.loginWithFacebook(context, "Dora", "dora@example.com", "fb-77");

        assertTrue(first.get("success").asBoolean());
        assertEquals(first.get("id").asInt(), second.get("id").asInt());
        // The account has no password, so an e-mail login can't open it.
        assertEquals("PROFILE_CHANGE_PASSWORD_ERROR_WRONG_PASS",
                LoginService.login(context, "dora@example.com", "").get("message").asText());
    }

    @Test
    public void whitelabelIsTheUsersAndNeedsTheToken() throws Exception {
        String token = login("bruno@example.com", "secret2").getToken();

        assertEquals("demo", AuthService.getWhitelabel(context, token).get("slug").asText());
        assertFalse(AuthService.getWhitelabel(context, null).has("id"));
    }

    @Test
    public void passwordRecoveryKnowsTheEmail() {
        assertTrue(PasswordRecoveryService.recoverPassword(context, "bruno@example.com").get("success").asBoolean());
        assertEquals("RETURN_MESSAGE_USER_NOT_FOUND",
                PasswordRecoveryService.recoverPassword(context, "nobody@example.com").get("message").asText());
    }
}
