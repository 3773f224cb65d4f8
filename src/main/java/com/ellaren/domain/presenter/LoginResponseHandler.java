/*
 * Turns a login response into a locally stored user and a Bundle from AccountCreator.
 * buildLoginBundle first clears the stored user and the push registration. It then maps the
 * response onto a UserRealm, overlays a few response fields and the caller's name, email and login
 * source, saves the realm and creates the account. It returns null when success or token is
 * absent, when success is false, or when any step after clearing fails.
 */
package com.ellaren.domain.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ellaren.auth.AccountCreator;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.util.LenientObjectMapper;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class LoginResponseHandler {
  public static Bundle buildLoginBundle(
      Context context, JsonNode response, String name, String email, boolean fromFacebook) {
    Bundle bundle = null;

    if (response != null
        && response.has("success")
        && response.has("token")
        && response.get("success").asBoolean()) {

      // The old user is deleted before the new one is parsed. A later parsing failure therefore
      // leaves no stored user and returns a null bundle.
      UserQuery.deleteUser(context);

      // Failures while clearing the instance id or the stored registration are only logged, and
      // the login still proceeds.
      try {
        InstanceID instanceID = InstanceID.getInstance(context);
        instanceID.deleteInstanceID();

        SharedPreferences prefs = context.getSharedPreferences("easygcm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("registration_id");
        editor.commit();
      } catch (Exception e) {
        if (Logger.enabled) e.printStackTrace();
      }

      try {
        // The response carries the session token, so only its arrival is logged
        Logger.log("response received");

        LenientObjectMapper mapper = new LenientObjectMapper();

        UserRealm userRealm =
            mapper.readValue(response.toString(), new TypeReference<UserRealm>() {});

        // The response name wins over the argument. With no name field and a name argument of N,
        // the realm gets N. With neither, the mapped value stays.
        if (response.has("name")) {
          userRealm.setName(response.get("name").asText());
        } else if (name != null) {
          userRealm.setName(name);
        }

        if (response.has("image")) userRealm.setImage(response.get("image").asText());

        if (response.has("token")) userRealm.setToken(response.get("token").asText());

        if (response.has("nickname")) userRealm.setNickname(response.get("nickname").asText());

        Logger.log("profile ID: " + userRealm.getProfileId());

        userRealm.setFromFacebook(fromFacebook);
        // The email argument is always written, even when it is null. It replaces any email mapped
        // from the response.
        userRealm.setEmail(email);

        UserQuery.saveUser(context, userRealm);

        User user = ModelMapper.toUser(userRealm);
        bundle = AccountCreator.createAccount(context, user);
      } catch (IOException e) {
        if (Logger.enabled) e.printStackTrace();
      } catch (Exception e) {
        if (Logger.enabled) e.printStackTrace();
      }
    }

    return bundle;
  }
}
