/*
 * Builds the bottom-navigation home screen and swaps one tab fragment at a time into a single
 * container. The listener maps each menu id to a fresh fragment and tag and passes it to show,
 * which replaces whatever the container holds.
 */
package com.example.brokingapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.brokingapp.R;
import com.example.brokingapp.databinding.ActivityHomeBinding;
import com.example.brokingapp.fragments.AccountFragment;
import com.example.brokingapp.fragments.HomeFragment;
import com.example.brokingapp.fragments.InvestmentFragment;
import com.example.brokingapp.fragments.PortfolioFragment;
import com.example.brokingapp.fragments.TradesFragment;

/**
 * The home shell: the bottom navigation switches the Home, Invest, Portfolio, Trades and Account
 * tabs in nav_host_fragment. The account tab carries the tag "account".
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHomeBinding binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Returning true marks the tapped item as selected; an unknown id returns false and leaves
        // the selection as it was.
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.nav_home) {
                show(new HomeFragment(), "home");
            } else if (id == R.id.nav_invest) {
                show(new InvestmentFragment(), "invest");
            } else if (id == R.id.nav_portfolio) {
                show(new PortfolioFragment(), "portfolio");
            } else if (id == R.id.nav_trades) {
                show(new TradesFragment(), "trades");
            } else if (id == R.id.nav_account) {
                show(new AccountFragment(), "account");
            } else {
                return false;
            }
            return true;
        });

        // On recreation the fragment manager restores the shown tab itself, so the home tab is
        // added only on a first start.
        if (savedInstanceState == null) {
            show(new HomeFragment(), "home");
        }
    }

    /**
     * Each call builds a new fragment and adds no back-stack entry, so Back leaves the activity
     * instead of stepping through earlier tabs.
     */
    private void show(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, fragment, tag)
                .commit();
    }
}
