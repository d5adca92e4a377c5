/*
 * Shows a bottom sheet to buy or sell a quantity of one investment, pricing it in USD and, for a
 * buy, checking the total against the user's balance. The constructor packs the item and side into
 * the fragment arguments, and onCreateView reads them back, so a sheet the framework recreates
 * from its arguments keeps both. onCreateView starts the balance request, converts the price with
 * a fixed per-country rate, then wires the quantity field to a live total and the confirm button
 * to validation. The balance callback writes userUSD, which the confirm check reads later; a
 * passing confirm shows a toast and dismisses the sheet.
 */
package com.example.brokingapp.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.brokingapp.R;
import com.example.brokingapp.models.InvestmentItem;
import com.example.brokingapp.models.UserEntityResponse;
import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.network.SharedPrefManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuySellBottomSheet extends BottomSheetDialogFragment {
    private boolean isBuy;
    private InvestmentItem item;
    private float userUSD; // The signed-in user's balance; 0 until the broker server's answer arrives.

    /** For the framework, which recreates the sheet from its arguments. */
    public BuySellBottomSheet() {
    }

    /**
     * Writes nothing to the fields; item and isBuy are set in onCreateView from these arguments,
     * which is why the item goes in as a Serializable.
     */
    public BuySellBottomSheet(InvestmentItem item, boolean isBuy) {
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        args.putBoolean("isBuy", isBuy);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        item = (InvestmentItem) requireArguments().getSerializable("item");
        isBuy = requireArguments().getBoolean("isBuy");
        View view = inflater.inflate(R.layout.dialog_buy_sell, container, false);

        TextView title = view.findViewById(R.id.titleText);
        TextView balanceText = view.findViewById(R.id.textBalance);
        TextView priceText = view.findViewById(R.id.priceText);
        TextView totalText = view.findViewById(R.id.textTotal);
        EditText qtyInput = view.findViewById(R.id.quantityInput);
        Button confirmBtn = view.findViewById(R.id.confirmBtn);

        title.setText((isBuy ? "Buy " : "Sell ") + item.getName());

        // The rate is read once per view creation, so totals below use it even if it changes while
        // the sheet is open. The balance is fetched then and shown and checked once it arrives.
        fetchUserUSD(balanceText);
        // Example: a price of 1000 with country India gives 1000 × 0.012 = 12.00 USD; USA and
        // every other country keep the price unchanged.
        float rate = getConversionRateToUSD(item.getCountry());
        float priceUSD = item.getPrice() * rate;

        balanceText.setText(String.format("Available: $%.2f USD", userUSD));
        priceText.setText(String.format("Price: %.2f × %.2f = $%.2f USD", item.getPrice(), rate, priceUSD));
        totalText.setText("Total: $0.00");

        qtyInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty or non-numeric text, and numbers outside the int range, make parseInt
                    // throw, which resets the total; a quantity of 3 at 12.00 USD shows Total:
                    // $36.00.
                    int qty = Integer.parseInt(s.toString());
                    float total = qty * priceUSD;
                    totalText.setText(String.format("Total: $%.2f", total));
                } catch (Exception e) {
                    totalText.setText("Total: $0.00");
                }
            }
            public void afterTextChanged(Editable s) {}
        });

        confirmBtn.setOnClickListener(v -> {
            try {
                int qty = Integer.parseInt(qtyInput.getText().toString());
                float total = qty * priceUSD;

                // Only a buy is checked against the balance; a sell succeeds once the quantity
                // parses and is positive.
                if (qty <= 0) {
                    Toast.makeText(getContext(), "Enter valid quantity", Toast.LENGTH_SHORT).show();
                } else if (isBuy && total > userUSD) {
                    Toast.makeText(getContext(), "Insufficient balance", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), (isBuy ? "Bought " : "Sold ") + qty + " of " + item.getSymbol(), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            } catch (NumberFormatException e) {
                // Reached for empty text, non-digits or a quantity beyond the int range, giving
                // the same message as a zero or negative quantity.
                Toast.makeText(getContext(), "Enter valid quantity", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    /**
     * Maps a country name to a fixed multiplier into USD; unlisted countries fall through to 1,
     * the same as USA.
     */
    private float getConversionRateToUSD(String country) {
        switch (country) {
            case "India": return 0.012f;
            case "USA": return 1f;
            default: return 1f;
        }
    }

    /**
     * Reads the stored user id and asks the API for that user asynchronously; Retrofit on Android
     * delivers the callback on the main thread, so the text view is updated directly.
     */
    private void fetchUserUSD(TextView balanceText) {
        int userId = SharedPrefManager.getInstance(requireContext()).getUserId();
        ApiClient.getApi().getUserById(userId).enqueue(new Callback<UserEntityResponse>() {
            @Override
            public void onResponse(Call<UserEntityResponse> call, Response<UserEntityResponse> response) {
                // A non-success status, empty body or missing user leaves userUSD and the shown
                // balance as they were, with no message.
                if (response.isSuccessful() && response.body() != null && response.body().getUser() != null) {
                    userUSD = (float) response.body().getUser().getBalance();
                    balanceText.setText(String.format("Available: $%.2f USD", userUSD));
                }
            }

            @Override
            public void onFailure(Call<UserEntityResponse> call, Throwable t) {
                Toast.makeText(getContext(), "Network Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
