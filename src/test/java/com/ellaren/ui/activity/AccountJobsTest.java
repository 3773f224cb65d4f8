package com.ellaren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import br.com.virtualcamera.R;

import com.ellaren.JobTestBase;
import com.ellaren.auth.VejoAoVivoAuthService;
import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.service.LoginService;
import com.ellaren.sync.VejoAoVivoSyncService;
import com.ellaren.ui.fragment.LoginFragment;
import com.ellaren.ui.fragment.RegisterFragment;
import com.ellaren.ui.renderers.viewholder.ViewHolderConfig;
import com.ellaren.util.AccountHelper;
import com.ellaren.util.ModelMapper;
import com.facebook.login.LoginManager;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import appserver.AppServer;

/**
 * The account and session jobs, each from its own screen through the presenters, use cases and
 * services to the local replacement of the app's server and back to the device account and the
 * stored user.
 */
public class AccountJobsTest extends JobTestBase {

    // From the launcher with no account to the drawer showing the signed-in user.
    @Test
    public void logInFromTheLauncherShowsTheUserInTheDrawer() throws Exception {
        ActivityController<BaseActivity> launcher = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity main = launcher.pause().get();
        FragmentActivity noAccount =
                open(NoAccountStreamActivity.class, systemAddAccount(nextAddAccountOptions(), new ArrayList<>()));
        assertTrue(noAccount.isFinishing());
        AuthActivity auth = open(AuthActivity.class, systemAddAccount(nextAddAccountOptions(), new ArrayList<>()));
        View form = find(auth, LoginFragment.class).getView();

        type(form, R.id.edittext_email, "");
        type(form, R.id.edittext_password, "secret1");
        click(form.findViewById(R.id.login));
        assertTrue(shows(auth, auth.getString(R.string.empty_edittext)));
        type(form, R.id.edittext_email, "ana@example.com");
        type(form, R.id.edittext_password, "wrong");
        click(form.findViewById(R.id.login));
        await(() -> shows(auth, auth.getString(R.string.password_invalid)));
        type(form, R.id.edittext_password, "secret1");
        click(form.findViewById(R.id.login));
        await(auth::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("ana@example.com", UserQuery.getUser(context).getEmail());
        assertEquals(1, AccountManager.get(context).getAccountsByType(AccountHelper.ACCOUNT_TYPE).length);
        launcher.resume();
        await(() -> shows(main, "Ana Souza"));
    }

    @Test
    public void registerCreatesTheAccountAndRefusesAnEmailInUse() throws Exception {
        AuthActivity auth = open(AuthActivity.class, null);
        View form = find(auth, RegisterFragment.class).getView();
        type(form, R.id.edittext_name, "Bia");
        type(form, R.id.edittext_email, "ana@example.com");
        type(form, R.id.edittext_password, "secret3");

        click(form.findViewById(R.id.register));
        await(() -> shows(auth, auth.getString(R.string.email_used)));
        type(form, R.id.edittext_email, "bia@example.com");
        click(form.findViewById(R.id.register));
        await(auth::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("Bia", UserQuery.getUser(context).getName());
        assertTrue(LoginService.login(context, "bia@example.com", "secret3").get("success").asBoolean());
    }

    // The Facebook button is hidden by the flavour, its code still runs.
    @Test
    public void facebookLoginSignsInWithTheProfileTheSignInGives() throws Exception {
        AuthActivity auth = open(AuthActivity.class, null);
        click(find(auth, LoginFragment.class).getView().findViewById(R.id.facebook_login));

        Intent signIn = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(LoginManager.ACTION_LOGIN, signIn.getAction());
        shadowOf(auth).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "fb-token").putExtra("user_id", "fb-77")
                .putExtra("name", "Caio").putExtra("email", "caio@example.com"));
        await(auth::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertTrue(UserQuery.getUser(context).isFromFacebook());
        assertEquals("Caio", AccountManager.get(context).getAccountsByType(AccountHelper.ACCOUNT_TYPE)[0].name);
    }

    @Test
    public void passwordRecoveryIsRequestedFromLoginAndFromSettings() throws Exception {
        AuthActivity auth = open(AuthActivity.class, null);
        View recovery = find(auth, LoginFragment.class).getView().findViewById(R.id.recovery_password);
        click(recovery);
        answerRecoveryDialog(auth, "nobody@example.com");
        await(() -> shows(auth, auth.getString(R.string.error_recover)));
        click(recovery);
        answerRecoveryDialog(auth, "ana@example.com");
        await(() -> shows(auth, auth.getString(R.string.password_recover_success)));

        ConfigActivity config = open(ConfigActivity.class, null);
        clickRow(config, 1);
        answerRecoveryDialog(config, "ana@example.com");
        await(() -> shows(config, config.getString(R.string.password_recover_success)));
    }

    // Nothing opens this screen; its form tints and enables the change button as it is typed.
    @Test
    public void forgotAccountFormEnablesItsButtonWhileTheEmailIsFilled() {
        ForgotAccountActivity forgot = open(ForgotAccountActivity.class,
                new Intent(context, ForgotAccountActivity.class).putExtra("email", "ana@example.com"));
        assertEquals("ana@example.com", forgot.mEmail.getText().toString());
        TextView change = forgot.toolbar.getMenu().findItem(R.id.action_login).getActionView()
                .findViewById(R.id.icon_title);

        forgot.mEmail.setText("");
        assertFalse(change.isEnabled());
        forgot.mEmail.setText("a");
        assertTrue(change.isEnabled());

        // asked to show loading again while it shows, the screen keeps a loading dialog up
        forgot.showLoading();
        idle();
        forgot.showLoading();
        idle();
        assertTrue(forgot.isLoadingShowing());
    }

    @Test
    public void anUnknownTokenOnStartExpiresTheSession() throws Exception {
        storeSignIn("ana@example.com", "secret1");
        server.stop();
        server = AppServer.start(0);
        setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());

        Robolectric.buildActivity(BaseActivity.class).setup();
        await(() -> UserQuery.getUser(context) == null);

        assertEquals(context.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AccountManager.get(context).getAccountsByType(AccountHelper.ACCOUNT_TYPE).length);
        assertEquals("NoAccountStreamActivity", nextAddAccountOptions().getString("tag"));
    }

    @Test
    public void theDrawerListsTheUserAndItsRowsOpenTheirScreens() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        await(() -> shows(main, "Ana Souza") && shows(main, main.getString(R.string.menu_dashboard)));
        assertEquals(4, main.recyclerViewMenu.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.viewPagerSecondary.getVisibility());

        clickText(main, main.getString(R.string.menu_videos));

        assertEquals(View.VISIBLE, main.viewPager.getVisibility());
        assertEquals(View.GONE, main.viewPagerSecondary.getVisibility());
    }

    // The drawer's user header opens the settings, whose last row logs out.
    @Test
    public void theUserHeaderOpensSettingsAndLogOutClearsTheSession() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        await(() -> shows(main, "Ana Souza"));

        clickText(main, "Ana Souza");
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfigActivity.class.getName(), settings.getComponent().getClassName());
        ConfigActivity config = open(ConfigActivity.class, settings);
        await(() -> shows(config, "ana@example.com"));

        clickRow(config, 4);
        await(config::isFinishing);

        assertNull(UserQuery.getUser(context));
        assertEquals(0, AccountManager.get(context).getAccountsByType(AccountHelper.ACCOUNT_TYPE).length);
        await(() -> shows(main, context.getString(R.string.logout_success)));
    }

    // Android's account settings bind the authenticator service and ask it to add an account.
    @Test
    public void theAuthenticatorAddsAnAccountAndHandsOutItsToken() throws Exception {
        Bundle options = new Bundle();
        options.putString("tag", "AuthActivity");
        options.putBoolean("IsLogin", true);
        List<Bundle> answers = new ArrayList<>();
        AuthActivity auth = open(AuthActivity.class, systemAddAccount(options, answers));
        View form = find(auth, LoginFragment.class).getView();
        type(form, R.id.edittext_email, "bruno@example.com");
        type(form, R.id.edittext_password, "secret2");
        click(form.findViewById(R.id.login));
        await(() -> !answers.isEmpty());
        assertEquals("Bruno Lima", answers.get(0).getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals(AccountHelper.ACCOUNT_TYPE, answers.get(0).getString(AccountManager.KEY_ACCOUNT_TYPE));

        Account account = AccountManager.get(context).getAccountsByType(AccountHelper.ACCOUNT_TYPE)[0];
        AccountManager.get(context).setAuthToken(account, "Full Access", "cached");
        authenticator().getAuthToken(responseTo(answers), account, "Full Access", new Bundle());
        assertEquals("cached", answers.get(1).getString(AccountManager.KEY_AUTHTOKEN));
    }

    // The sync the login registers runs through the sync service.
    @Test
    public void theAccountSyncRegisteredAtLoginRuns() throws Exception {
        storeSignIn("ana@example.com", "secret1");
        Account account = AccountManager.get(context).getAccountsByType(AccountHelper.ACCOUNT_TYPE)[0];
        assertEquals(1, ContentResolver.getIsSyncable(account, "br.com.virtualcamera.provider"));
        assertEquals(86400, ContentResolver.getPeriodicSyncs(account, "br.com.virtualcamera.provider").get(0).period);

        IBinder binder = Robolectric.setupService(VejoAoVivoSyncService.class)
                .onBind(new Intent("android.content.SyncAdapter"));
        AtomicReference<SyncResult> finished = new AtomicReference<>();
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        ISyncAdapter.Stub.asInterface(binder).startSync(new ISyncContext.Stub() {
            @Override public void sendHeartbeat() {
            }

            @Override public void onFinished(SyncResult result) {
                finished.set(result);
            }
        }, "br.com.virtualcamera.provider", account, new Bundle());
        await(() -> finished.get() != null);
        assertFalse(finished.get().hasError());
    }

    @Test
    public void editedProfileIsSavedOnTheServerAndLocally() throws Exception {
        ConfigActivity config = openSettingsSignedIn();
        EditText name = config.findViewById(R.id.name);
        name.setText("Ana Maria");
        idle();
        click(config.findViewById(R.id.save));
        await(() -> shows(config, config.getString(R.string.updated_user)));

        assertEquals("Ana Maria", UserQuery.getUser(context).getName());
        JsonNode saved = LoginService.login(context, "ana@example.com", "secret1");
        assertEquals("Ana Maria", saved.get("name").asText());
        // the nickname field is hidden in this build, so her nickname stays
        assertEquals("ana", saved.get("nickname").asText());
    }

    @Test
    public void changePasswordNeedsTheCurrentOne() throws Exception {
        ConfigActivity config = openSettingsSignedIn();
        clickRow(config, 1);
        answerPasswordDialog(config, "wrong", "secret9");
        await(() -> shows(config, config.getString(R.string.invalid_actual_password)));
        clickRow(config, 1);
        answerPasswordDialog(config, "secret1", "secret9");
        await(() -> shows(config, config.getString(R.string.password_updated)));

        assertTrue(LoginService.login(context, "ana@example.com", "secret9").get("success").asBoolean());
    }

    // The rows are hidden by the flavour; their actions still run.
    @Test
    public void termsAndRateRowsOpenTheTermsAndTheStore() throws Exception {
        ConfigActivity config = openSettingsSignedIn();
        config.handleMenuAction(3);
        assertEquals("market://details?id=com.ellaren", shadowOf(config).getNextStartedActivity().getDataString());

        config.handleMenuAction(2);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent terms = shadowOf(config).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        assertNotNull(open(TermsActivity.class, terms).toolbar);
    }

    // ------------------------------------------------------------------------------------------

    private ConfigActivity openSettingsSignedIn() throws Exception {
        storeSignIn("ana@example.com", "secret1");
        Intent intent = new Intent(context, ConfigActivity.class).putExtra("User",
                Parcels.wrap(ModelMapper.toUser(UserQuery.getUser(context))));
        ConfigActivity config = open(ConfigActivity.class, intent);
        await(() -> shows(config, "ana@example.com"));
        return config;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private Bundle nextAddAccountOptions() {
        Bundle options = shadowOf(AccountManager.get(context)).getNextAddAccountOptions();
        assertNotNull("nothing asked AccountManager to add an account", options);
        return options;
    }

    /** What Android does with AccountManager.addAccount: binds the authenticator service and hands it the options. */
    private static Intent systemAddAccount(Bundle options, List<Bundle> answers) throws Exception {
        authenticator().addAccount(responseTo(answers), AccountHelper.ACCOUNT_TYPE, "Full Access", null, options);
        return answers.remove(0).getParcelable(AccountManager.KEY_INTENT);
    }

    private static IAccountAuthenticator authenticator() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        return IAccountAuthenticator.Stub.asInterface(Robolectric.setupService(VejoAoVivoAuthService.class)
                .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
    }

    /** The AccountManager side of a request: the answers in the order they come. */
    private static IAccountAuthenticatorResponse responseTo(final List<Bundle> answers) {
        return new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle result) {
                answers.add(result);
            }

            @Override public void onRequestContinued() {
            }

            @Override public void onError(int errorCode, String errorMessage) {
            }
        };
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** True when the screen or one of its dialogs shows a view with that text. */
    private static boolean shows(FragmentActivity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null || findInDialogs(activity, text) != null;
    }

    private static View findInDialogs(FragmentActivity activity, String text) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View found = findText(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the list row (or drawer row) that shows the text, as the user taps it. */
    private static void clickText(FragmentActivity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " is not shown", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Clicks the settings row of the given action (1: password, 4: log out), as the user taps it. */
    private static void clickRow(ConfigActivity config, int action) {
        for (int i = 0; i < config.recyclerView.getAdapter().getItemCount(); i++) {
            config.recyclerView.scrollToPosition(i);
            idle();
            Object holder = config.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof ViewHolderConfig && ((ViewHolderConfig) holder).getItem().getAction() == action) {
                click(((ViewHolderConfig) holder).itemView);
                return;
            }
        }
        throw new AssertionError("no settings row " + action);
    }

    private static void answerRecoveryDialog(FragmentActivity activity, String email) {
        idle();
        View dialog = dialogView(activity);
        ((EditText) dialog.findViewById(R.id.edittext_email)).setText(email);
        click(dialog.findViewById(R.id.dialog_button_ok));
        idle();
    }

    private static void answerPasswordDialog(ConfigActivity config, String current, String next) {
        idle();
        View dialog = dialogView(config);
        ((EditText) dialog.findViewById(R.id.edittext_password_old)).setText(current);
        ((EditText) dialog.findViewById(R.id.edittext_password_new)).setText(next);
        ((EditText) dialog.findViewById(R.id.edittext_password_confirm)).setText(next);
        click(dialog.findViewById(R.id.dialog_button_ok));
        idle();
    }

    private static View dialogView(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View view = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                if (view.findViewById(R.id.dialog_button_ok) != null) return view;
            }
        }
        throw new AssertionError("no dialog is shown");
    }
}
