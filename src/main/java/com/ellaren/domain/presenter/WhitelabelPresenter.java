/*
 * Fetches the whitelabel for the stored user from AuthService on the ThreadExecutor and posts it,
 * or an error code, to the view through MainThread. setView stores the view and starts run at
 * once. A host lookup failure reports RETURN_MESSAGE_UNKNOWN. Every other failure, including a
 * missing user or a zero id, reports RETURN_MESSAGE_UNAUTHORIZED.
 */
package com.ellaren.domain.presenter;

import android.content.Context;

import com.ellaren.domain.model.User;
import com.ellaren.domain.model.Whitelabel;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.service.AuthService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.net.UnknownHostException;

import javax.inject.Inject;

public class WhitelabelPresenter extends PresenterBase
    implements Interactor, WhitelabelContract  {
  private final ThreadExecutor eventBus;
  private final MainThread mainThread;
  private View view;

  @Inject
  WhitelabelPresenter(ThreadExecutor eventBus, MainThread mainThread) {
    this.eventBus = eventBus;
    this.mainThread = mainThread;
  }

  @Override
  public void setView(View view) {
    requireCallback(view);
    this.view = view;
    this.eventBus.execute(this);
  }

  @Override
  public void run() {
    try {
      Context context = view.getContext();

      UserRealm userRealm = UserQuery.getUser(context);

      if (userRealm != null) {
        User user = ModelMapper.toUser(userRealm);

        if (user != null) {
          JsonNode response = AuthService.getWhitelabel(context, user.getToken());

          if (response != null) {
            // JsonNode.get returns null for an absent field. A response missing id, name, slug or
            // main_domain therefore throws a NullPointerException here and ends as
            // RETURN_MESSAGE_UNAUTHORIZED.
            Whitelabel whitelabel = new Whitelabel(
                response.get("id").asInt(),
                response.get("name").asText(),
                response.get("slug").asText(),
                response.get("main_domain").asText());

            // An id of 0 is treated as no whitelabel. asInt also yields 0 for a non-numeric id.
            if (whitelabel.getId() != 0) {
              postWhitelabel(whitelabel);
            } else {
              postError("RETURN_MESSAGE_UNAUTHORIZED");
            }
          } else {
            postError("RETURN_MESSAGE_UNAUTHORIZED");
          }
        } else {
          postError("RETURN_MESSAGE_UNAUTHORIZED");
        }
      } else {
        postError("RETURN_MESSAGE_UNAUTHORIZED");
      }
    } catch (UnknownHostException e) {
      // This catch must stay before the general Exception catch, because Java rejects a catch for
      // a subtype placed after its supertype.
      if (Logger.enabled) e.printStackTrace();
      postError("RETURN_MESSAGE_UNKNOWN");
    } catch (Exception e) {
      if (Logger.enabled) e.printStackTrace();
      postError("RETURN_MESSAGE_UNAUTHORIZED");
    }
  }

  private void postWhitelabel(final Whitelabel whitelabel) {
    this.mainThread.post(
        new Runnable() {
          @Override
          public void run() {
            view.onWhitelabelLoaded(whitelabel);
          }
        });
  }

  private void postError(final String code) {
    mainThread.post(
        new Runnable() {
          @Override
          public void run() {
            view.onError(code);
          }
        });
  }
}
