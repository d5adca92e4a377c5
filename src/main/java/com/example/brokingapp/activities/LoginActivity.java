/*
 * Reads and checks the email and password, sends them to the broker's login call, and routes the
 * user by the reply. A successful reply stores the user id in two places. It then opens either PIN
 * setup or the home screen and closes itself. Any other reply or a network failure only shows a
 * toast and leaves the form in place.
 */
package com.example.brokingapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.brokingapp.databinding.LoginactivityBinding;
import com.example.brokingapp.models.LoginResponse;
import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.network.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs in on the broker server. The user id goes to "user_session" (read by the account and
 * portfolio tabs) and to SharedPrefManager (read by the trades), then PIN setup follows when no PIN
 * is saved yet, else the home screen.
 */
public class LoginActivity extends AppCompatActivity {
    private LoginactivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.loginButton.setOnClickListener(v -> login());
        binding.registerButton.setOnClickListener(v ->
                startActivity(new Intent(this, RegisterActivity.class)));
    }

    private void login() {
        // Both fields are trimmed, so input of only spaces counts as empty and is refused before
        // any request.
        String email = binding.emailInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString().trim();
        if (email.isEmpty()) {
            binding.emailInput.setError("Enter email");
            return;
        }
        if (password.isEmpty()) {
            binding.passwordInput.setError("Enter password");
            return;
        }

        // The call runs asynchronously, and ApiClient's executor delivers both callbacks on the
        // main thread, so they can show toasts and start activities.
        ApiClient.getApi().loginUser(email, password).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                LoginResponse body = response.body();
                // An HTTP success with a missing body, or a body whose success flag is false,
                // takes the failure branch.
                if (response.isSuccessful() && body != null && body.isSuccess()) {
                    getSharedPreferences("user_session", MODE_PRIVATE).edit()
                            .putInt("user_id", body.getUserId()).apply();
                    SharedPrefManager.getInstance(LoginActivity.this).setUserId(body.getUserId());
                    // Only the key's presence is checked, not its value, so any saved PIN routes
                    // straight to the home screen.
                    boolean hasPin = getSharedPreferences("security_prefs", MODE_PRIVATE)
                            .contains("user_pin");
                    startActivity(new Intent(LoginActivity.this,
                            hasPin ? HomeActivity.class : SetupSecurityActivity.class));
                    // Finishing removes the login screen from the back stack, so Back from the
                    // next screen does not return here.
                    finish();
                } else {
                    // When the server supplies a body, its own message is shown, even if the HTTP
                    // status was an error.
                    Toast.makeText(LoginActivity.this,
                            body != null ? body.getMessage() : "Login failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                // Reached when no usable reply arrives, such as an unreachable host or a body the
                // converter cannot parse.
                Toast.makeText(LoginActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
