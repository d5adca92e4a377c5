/*
 * Collects the registration form and submits it to the broker's register call. Only username,
 * email and password are required. They are checked in that order, and only the first empty one
 * gets an error. Phone, country and KYC text go as they are, even when empty. The reply's message
 * is shown as a toast, and the screen closes only when the server reports success.
 */
package com.example.brokingapp.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.brokingapp.R;
import com.example.brokingapp.models.RegisterResponse;
import com.example.brokingapp.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new account on the broker server and returns to the login screen on success.
 */
public class RegisterActivity extends AppCompatActivity {
    /**
     * The views are looked up once in onCreate and read on every register tap.
     */
    private EditText usernameInput, emailInput, passwordInput, phoneInput, kycInput;
    private Spinner countrySpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // The ids must match activity_register; a missing id leaves a field null, and register
        // would throw when it reads that field.
        usernameInput = findViewById(R.id.UsernameInput);
        emailInput = findViewById(R.id.emailInput);
        passwordInput = findViewById(R.id.passwordInput);
        phoneInput = findViewById(R.id.phoneInput);
        kycInput = findViewById(R.id.edittext_nationality_proof);
        countrySpinner = findViewById(R.id.spinner_country);
        Button registerButton = findViewById(R.id.registerButton);

        registerButton.setOnClickListener(v -> register());
    }

    private void register() {
        String username = usernameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (username.isEmpty()) {
            usernameInput.setError("Enter username");
            return;
        }
        if (email.isEmpty()) {
            emailInput.setError("Enter email");
            return;
        }
        if (password.isEmpty()) {
            passwordInput.setError("Enter password");
            return;
        }

        // The argument order must match ApiService.registerUser: username, email, password, phone,
        // country, KYC.
        ApiClient.getApi().registerUser(username, email, password,
                phoneInput.getText().toString().trim(),
                String.valueOf(countrySpinner.getSelectedItem()),
                kycInput.getText().toString().trim()).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegisterResponse> call, @NonNull Response<RegisterResponse> response) {
                RegisterResponse body = response.body();
                // Retrofit leaves the body null for non-2xx replies and for empty bodies, and both
                // cases get the generic message.
                if (body == null) {
                    Toast.makeText(RegisterActivity.this, "Registration failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's message is shown both on success and on refusal.
                Toast.makeText(RegisterActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                if (body.isSuccess()) {
                    // Closing returns to the LoginActivity that started this screen, which is
                    // still on the back stack.
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RegisterResponse> call, @NonNull Throwable t) {
                // Shown for transport or parsing failures; the form keeps its input so the user
                // can retry.
                Toast.makeText(RegisterActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
