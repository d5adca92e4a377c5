/*
 * Wraps the loginactivity layout, a ScrollView holding two TextInputEditText fields and two
 * MaterialButtons, in a holder with fixed references to each. inflate builds the tree, and bind
 * checks the four ids in order, creating the holder only if every one resolves. Any missing child
 * stops binding with an exception that names it. getRoot returns the ScrollView for use as the
 * screen's content.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginactivityBinding implements ViewBinding {
  /**
   * Root view, available only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialButton registerButton;

  /**
   * Called solely by bind, after both input fields and both buttons have been found.
   */
  private LoginactivityBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText emailInput, @NonNull MaterialButton loginButton,
      @NonNull TextInputEditText passwordInput, @NonNull MaterialButton registerButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so the flag below controls it; requesting attach with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.loginactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to the view just sought. With emailInput and
    // loginButton found but passwordInput absent, the error names passwordInput and registerButton
    // is never looked up.
    missingId: {
      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ScrollView.
      return new LoginactivityBinding((ScrollView) rootView, emailInput, loginButton, passwordInput,
          registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
