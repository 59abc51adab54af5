/*
 * Runs the sign-in screen. On creation it reads the saved user status from PreferencesManager and
 * jumps straight to MainActivity when the status equals the logged constant; otherwise it prefills
 * the stored user name. A sign-in click first checks that both fields are non-empty, then, if the
 * network is available, sends the credentials through the Retrofit login call asynchronously. A
 * successful body is parsed as JSON for "access_token", which is saved with the user name and
 * logged status before MainActivity starts. An unsuccessful HTTP status shows an error dialog, and
 * a transport failure is only logged. showProgress swaps the form for the spinner while the
 * request is outstanding.
 */
package com.talsarel.mpalliative.activities.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.MainActivity;
import com.talsarel.mpalliative.activities.dialog.ErrorDialogFragment;
import com.talsarel.mpalliative.activities.dialog.MessageDialogFragment;
import com.talsarel.mpalliative.api.RestApi;
import com.talsarel.mpalliative.api.RestServiceBuilder;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.helper.ConnectivityUtils;
import com.talsarel.mpalliative.helper.PreferencesManager;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
  /**
   * Log tag used when the request itself fails in onFailure.
   */
  private static final String TAG = "LoginActivity";
  // UI references.
  @BindView(R.id.username) TextInputEditText usernameView;
  @BindView(R.id.password) TextInputEditText mPasswordView;
  @BindView(R.id.login_progress) View mProgressView;
  @BindView(R.id.login_form) View mLoginFormView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // requestWindowFeature has to run before setContentView, or the framework throws; the
    // fullscreen flag also hides the status bar.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_login);
    // Binding must follow setContentView so the views exist, and must precede checkLoggedUser,
    // which writes into usernameView.
    ButterKnife.bind(this);

    checkLoggedUser();
  }

  private void checkLoggedUser() {
    PreferencesManager preferencesManager = new PreferencesManager();
    // equals is called on the returned value, so a null status would throw NullPointerException
    // here.
    String userStatus = preferencesManager.getUserPreference(this, PreferencesManager.USER_STATUS);

    if (userStatus.equals(ApplicationConstants.UserStatus.LOGGED)) {
      startMainActivity();
    } else {
      // Not logged in: the last saved name is shown so only the password needs typing; after
      // logout this is the empty string.
      usernameView.setText(
          preferencesManager.getUserPreference(this, PreferencesManager.USER_NAME));
    }
  }

  /**
   * Reached through the generated binding's debouncing click listener, not by direct calls.
   */
  @OnClick(R.id.sign_in_button) protected void attemptLogin(View view) {
    if (!validateFields()) return;

    // Declared final because the anonymous callback reads it later to save the logged user.
    final String username = usernameView.getText().toString();
    String password = mPasswordView.getText().toString();

    if (ConnectivityUtils.isNetworkAvailable(getApplicationContext())) {
      // Progress goes on before the request is queued; both callback paths turn it off first.
      showProgress(true);

      RestApi restService = RestServiceBuilder.createService(RestApi.class);
      Call<ResponseBody> call = restService.login(username, password);

      // enqueue runs the request off the main thread, and Retrofit on Android delivers these
      // callbacks on the main thread, so the view and dialog calls inside them run on the UI
      // thread.
      call.enqueue(new retrofit2.Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          showProgress(false);
          if (response.isSuccessful()) {
            try {
              // A body that is not JSON or lacks "access_token" makes the parsing throw; the catch
              // only prints the trace, so the user stays here with the form visible again.
              String result = response.body().string();
              JSONObject jObject = new JSONObject(result);
              String accessToken = jObject.getString("access_token");

              // Preferences are written before the switch so that the next checkLoggedUser sees
              // the logged status and skips this screen.
              saveLoggedUser(username, accessToken);
              startMainActivity();
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            // For a non-2xx status such as 401, the HTTP reason phrase becomes the dialog text; a
            // null phrase becomes an empty message.
            String message = response.message() != null ? response.message() : "";
            ErrorDialogFragment dialog = new ErrorDialogFragment();
            dialog.setTitle(R.string.error);
            dialog.setMessage(message);
            dialog.setPossitiveButton(android.R.string.ok);
            dialog.setListener(new ErrorDialogFragment.ErrorDialogListener() {
              @Override public void onPositiveClick() {
                dialog.dismiss();
              }
            });
            dialog.show(getFragmentManager(), "ERROR_DIALOG");
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          showProgress(false);
          // String.valueOf turns a null exception message into the text "null" before logging.
          Log.d(TAG, String.valueOf(t.getMessage()));
        }
      });
    } else {
      // No network: no request is made and the progress view is never shown.
      MessageDialogFragment dialog = new MessageDialogFragment();
      dialog.setTitle(R.string.error);
      dialog.setMessage(R.string.no_network);
      dialog.setPossitiveButton(android.R.string.ok);
      dialog.setListener(new MessageDialogFragment.MessageDialogListener() {
        @Override public void onPositiveClick() {
          dialog.dismiss();
        }
      });
      dialog.show(getFragmentManager(), "ERROR_DIALOG");
    }
  }

  /**
   * show=true fades the form out and the spinner in; show=false does the reverse.
   */
  private void showProgress(final boolean show) {
    // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
    // for very easy animations. If available, use these APIs to fade-in
    // the progress spinner.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
      // The system short animation duration is used for both fades so they run in step.
      int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

      // Visibility is set at the start and again in onAnimationEnd, so the final state matches
      // show once the alpha fade completes.
      mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
      mLoginFormView.animate()
          .setDuration(shortAnimTime)
          .alpha(show ? 0 : 1)
          .setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
              mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
          });

      mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
      mProgressView.animate()
          .setDuration(shortAnimTime)
          .alpha(show ? 1 : 0)
          .setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
              mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
          });
    } else {
      // The ViewPropertyAnimator APIs are not available, so simply show
      // and hide the relevant UI components.
      mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
      mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
    }
  }

  private void startMainActivity() {
    // Finishing first removes this screen from the back stack, so Back from MainActivity does not
    // return to login.
    finish();
    startActivity(new Intent(this, MainActivity.class));
  }

  /**
   * Stores the three values that checkLoggedUser and the profile screen read back later.
   */
  private void saveLoggedUser(String username, String accessToken) {
    PreferencesManager preferencesManager = new PreferencesManager();
    preferencesManager.saveUserName(this, username);
    preferencesManager.saveUserStatus(this, ApplicationConstants.UserStatus.LOGGED);
    preferencesManager.saveUserToken(this, accessToken);
  }

  /**
   * Fields are checked in order and the method returns at the first empty one, so with both empty
   * only the username gets focus and the error.
   */
  private boolean validateFields() {
    // Check for a non-empty username.
    if (TextUtils.isEmpty(usernameView.getText())) {
      usernameView.requestFocus();
      usernameView.setError(getResources().getString(R.string.error_empty_username));
      return false;
    }

    // Check for a non-empty password.
    if (TextUtils.isEmpty(mPasswordView.getText())) {
      mPasswordView.requestFocus();
      mPasswordView.setError(getResources().getString(R.string.error_empty_password));
      return false;
    }

    return true;
  }
}
