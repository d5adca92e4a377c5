/*
 * Lets the user set a four-character PIN and then moves on to the home screen. The PIN is written
 * to the private "security_prefs" file under "user_pin", and the biometric button is switched off
 * when the screen is created.
 */
package com.example.brokingapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.brokingapp.R;

public class SetupSecurityActivity extends AppCompatActivity {
    private static final String PREF_NAME = "security_prefs";
    private EditText pinInput;
    private Button savePinButton, setupBiometricButton;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_security);

        pinInput = findViewById(R.id.pinInput);
        savePinButton = findViewById(R.id.savePinButton);
        setupBiometricButton = findViewById(R.id.setupBiometricButton);
        preferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        savePinButton.setOnClickListener(v -> {
            String pin = pinInput.getText().toString().trim();
            // Only the trimmed length is checked: " 1234 " is saved as "1234", while any other
            // length shows the error toast and keeps the user on this screen.
            if (pin.length() == 4) {
                // apply writes in the background, so the screen moves on without waiting for the
                // save to finish.
                preferences.edit().putString("user_pin", pin).apply();
                Toast.makeText(this, "PIN saved successfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, HomeActivity.class));
                // Finishing removes this screen from the back stack, so Back from the home screen
                // does not return here.
                finish();
            } else {
                Toast.makeText(this, "Enter a valid 4-digit PIN", Toast.LENGTH_SHORT).show();
            }
        });

        // Biometric setup is disabled
        setupBiometricButton.setEnabled(false);
        setupBiometricButton.setText("Biometric (Disabled)");
    }
}
