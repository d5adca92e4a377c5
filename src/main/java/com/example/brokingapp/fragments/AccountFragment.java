/*
 * Shows the signed-in user's profile and funds, and starts the funding, withdrawal, support and
 * logout actions. The user id is read from the "user_session" preferences when the view is
 * created. fetchUserProfile then loads the user through ApiService, and updateUI copies the fields
 * into the views and keeps the email for the payment prefill. The profile reloads on the swipe
 * gesture, after each withdrawal answer, and once about a minute after resume through the
 * main-thread handler, which onPause cancels. initViews must run before setupClickListeners and
 * before any fetch, because both use the view fields it fills.
 */
package com.example.brokingapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.brokingapp.R;
import com.example.brokingapp.activities.LoginActivity;
import com.example.brokingapp.models.ApiResponse;
import com.example.brokingapp.models.UserEntity;
import com.example.brokingapp.models.UserEntityResponse;
import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.network.ApiService;
import com.google.android.material.button.MaterialButton;
import com.razorpay.Checkout;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountFragment extends Fragment {

    /**
     * The user id is read from this preference file and key. A missing key reads as -1, which the
     * fragment treats as no user being logged in.
     */
    private static final String PREF_NAME = "user_session";
    private static final String KEY_USER_ID = "user_id";

    private TextView tvName, tvEmail, tvPhone, tvCountry, tvBalance, tvmtfmargin, tvpledgedamount, tvsubscriptionplan;
    private MaterialButton btnLogout, btnaddfunds, btnwithdrawfunds, callsupportbutton, emailsupportbutton,
            btnEditProfile, btnProfitLoss, btnCharges;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView imgProfile;

    private ApiService apiService;
    private int userId;
    /**
     * Used as the checkout email prefill until a profile load replaces it with the server's value.
     */
    private String userEmail = "user@default.com";

    /**
     * The handler is bound to the main looper, so the posted reload runs on the UI thread. Keeping
     * the runnable in one field lets onPause remove exactly the callback that onResume posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refreshRunnable = this::fetchUserProfile;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        initViews(view);
        apiService = ApiClient.getApi();

        SharedPreferences prefs = requireContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        userId = prefs.getInt(KEY_USER_ID, -1);
        
        // With no stored id no request is made, but the listeners below are still set, so logout
        // and support keep working.
        if (userId != -1) {
            fetchUserProfile();
        } else {
            Toast.makeText(getContext(), "No user logged in", Toast.LENGTH_SHORT).show();
        }

        setupClickListeners(prefs);
        return view;
    }

    private void initViews(View view) {
        tvName = view.findViewById(R.id.tvName);
        tvEmail = view.findViewById(R.id.tvEmail);
        tvPhone = view.findViewById(R.id.tvPhone);
        tvCountry = view.findViewById(R.id.tvCountry);
        tvBalance = view.findViewById(R.id.tvBalance);
        tvmtfmargin = view.findViewById(R.id.tvmtfmargin);
        tvpledgedamount = view.findViewById(R.id.tvpledgedamount);
        tvsubscriptionplan = view.findViewById(R.id.tvsubscriptionplan);
        btnLogout = view.findViewById(R.id.btnLogout);
        btnaddfunds = view.findViewById(R.id.btnaddfunds);
        btnwithdrawfunds = view.findViewById(R.id.btnwithdrawfunds);
        callsupportbutton = view.findViewById(R.id.callsupportbutton);
        emailsupportbutton = view.findViewById(R.id.emailsupportbutton);
        btnEditProfile = view.findViewById(R.id.btnEditProfile);
        btnProfitLoss = view.findViewById(R.id.ProfitLoss);
        btnCharges = view.findViewById(R.id.Charges);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        imgProfile = view.findViewById(R.id.img_profile);

        if (swipeRefreshLayout != null) {
            // Pull-to-refresh runs the same load as the first fetch in onCreateView.
            swipeRefreshLayout.setOnRefreshListener(this::fetchUserProfile);
        }
    }

    private void setupClickListeners(SharedPreferences prefs) {
        btnaddfunds.setOnClickListener(v -> showAddFundsOptions());
        btnwithdrawfunds.setOnClickListener(v -> showWithdrawDialog());

        btnLogout.setOnClickListener(v -> {
            // Clearing the whole file drops the stored id, so the next AccountFragment reads -1.
            // Finishing the activity means Back does not return to this screen.
            prefs.edit().clear().apply();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            requireActivity().finish();
        });

        callsupportbutton.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and the user places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"));
            startActivity(intent);
        });

        emailsupportbutton.setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps. createChooser
            // shows the picker even when a default app is set.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@broker.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Support Request");
            startActivity(Intent.createChooser(intent, "Send Email"));
        });

        btnCharges.setOnClickListener(v -> showChargesDialog());
    }

    /**
     * The spinner is turned on here and turned off in both callbacks. An error status, an empty
     * body, success=false or a null user leaves the views unchanged and shows no message.
     */
    private void fetchUserProfile() {
        swipeRefreshLayout.setRefreshing(true);
        apiService.getUserById(userId).enqueue(new Callback<UserEntityResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserEntityResponse> call, @NonNull Response<UserEntityResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    UserEntity user = response.body().getUser();
                    if (user != null) {
                        updateUI(user);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserEntityResponse> call, @NonNull Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // The screen may have been left while the request was out; then nothing is shown.
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Network Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateUI(UserEntity user) {
        // The email is kept before the views are filled, so a later checkout prefills the address
        // that was just loaded.
        userEmail = user.getEmail();
        tvName.setText(user.getName());
        tvEmail.setText(user.getEmail());
        tvPhone.setText(user.getPhone());
        tvCountry.setText(user.getCountry());
        
        double balance = user.getBalance();
        // %.2f rounds to two decimals, so 1234.567 shows "Balance: $1234.57". Zero or more is
        // shown in green and anything below zero in red.
        tvBalance.setText(String.format("Balance: $%.2f", balance));
        tvBalance.setTextColor(balance >= 0 ? Color.parseColor("#2E7D32") : Color.RED);
        
        // Margin and pledge are joined as the server returns them, without rounding.
        tvmtfmargin.setText("MTF Margin: $" + user.getMargin());
        tvpledgedamount.setText("Pledged: $" + user.getPledge());
        tvsubscriptionplan.setText("Plan: " + user.getSubscription());
    }

    private void showAddFundsOptions() {
        String[] methods = {"Razorpay", "Google Pay (UPI)", "Bank Transfer"};
        new AlertDialog.Builder(requireContext())
                .setTitle("Select Payment Method")
                .setItems(methods, (dialog, which) -> {
                    // Only the first two items act, each with a fixed 500; choosing "Bank
                    // Transfer" (index 2) just closes the dialog.
                    if (which == 0) launchRazorpay(500);
                    else if (which == 1) launchUPI();
                })
                .show();
    }

    private void launchRazorpay(double amount) {
        Checkout checkout = new Checkout();
        checkout.setKeyID("rzp_test_YourKey");
        try {
            JSONObject options = new JSONObject();
            options.put("name", "BrokingApp");
            options.put("currency", "INR");
            // Razorpay takes the amount in the smallest currency unit, so 500 becomes 50000. The
            // int cast drops any fraction below one unit.
            options.put("amount", (int)(amount * 100));
            options.put("prefill.email", userEmail);
            checkout.open(requireActivity(), options);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), "Could not start payment", Toast.LENGTH_SHORT).show();
        }
    }

    private void launchUPI() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The UPI URI carries a fixed 500 INR amount that does not depend on user input.
        intent.setData(Uri.parse("upi://pay?pa=merchant@upi&pn=BrokingApp&am=500&cu=INR"));
        startActivity(intent);
    }

    private void showChargesDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Charges & Brokerage")
                .setMessage("• Brokerage: $0.25/trade\n" +
                        "• MTF: 0.05% daily")
                .setPositiveButton("OK", null)
                .show();
    }

    private void showWithdrawDialog() {
        EditText amountInput = new EditText(requireContext());
        // The numeric keyboard with the decimal flag allows one decimal point; requestWithdrawal
        // still parses the text.
        amountInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        
        new AlertDialog.Builder(requireContext())
                .setTitle("Withdraw Funds")
                .setView(amountInput)
                .setPositiveButton("Withdraw", (d, w) -> requestWithdrawal(amountInput.getText().toString().trim()))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Sends the typed amount with the signed-in user's id, shows the server's message and reloads
     * the profile so the new balance shows. An empty amount sends nothing, nor does one that is not
     * a number.
     */
    private void requestWithdrawal(String amountText) {
        if (amountText.isEmpty()) return;
        float amount;
        try {
            // For example, "12.5" becomes 12.5f; text such as "1e3" also parses, as 1000.
            amount = Float.parseFloat(amountText);
        } catch (NumberFormatException e) {
            Toast.makeText(requireContext(), "Invalid amount", Toast.LENGTH_SHORT).show();
            return;
        }
        // The amount is sent as a float and the user id as its decimal string.
        apiService.requestWithdrawal(amount, String.valueOf(userId)).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                // The answer may arrive after the fragment has left its activity, and
                // requireContext would then throw, so it returns early.
                if (!isAdded()) return;
                // For a non-2xx status Retrofit leaves the body null, so the toast reads
                // "Withdrawal failed". For a 2xx body, the server's message is shown whatever it
                // says.
                Toast.makeText(requireContext(), response.body() != null ? response.body().getMessage()
                        : "Withdrawal failed", Toast.LENGTH_SHORT).show();
                // The profile reloads after either kind of answer, so the shown balance follows
                // the server.
                fetchUserProfile();
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(requireContext(), "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Schedules one profile reload a minute after resume, when a user is logged in. The
        // runnable does not repost itself.
        if (userId != -1) handler.postDelayed(refreshRunnable, 60000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending reload stops it from firing while paused; the next onResume posts a
        // fresh one.
        handler.removeCallbacks(refreshRunnable);
    }
}
